/*
 * A Dagger factory that produces RegisterViewModel_AssistedFactory objects from three Providers.
 * Both get and the static newInstance wrap the same Provider objects in a new assisted factory.
 * Neither resolves them, which defers every dependency lookup to the assisted factory's create.
 * The static create method builds this factory from the providers.
 */
package com.veldedex.tcomm.ui.register;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory_Factory implements Factory<RegisterViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public RegisterViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RegisterViewModel_AssistedFactory get() {
    // Nothing is cached, so each get call yields a distinct assisted factory. Any sharing comes
    // from how the component scopes this binding.
    return newInstance(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  public static RegisterViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RegisterViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Hands over the Provider objects, not their values, because the assisted factory stores
   * Providers and resolves them only when a ViewModel is created.
   */
  public static RegisterViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RegisterViewModel_AssistedFactory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }
}
