/*
 * A Dagger factory that produces EditPasswordViewModel_AssistedFactory objects from three
 * Providers. Both get and the static newInstance build a fresh assisted factory around the same
 * Provider objects. Neither calls Provider.get, so resolving the dependencies is left to the
 * assisted factory's create. The static create method builds this factory from the three
 * providers.
 */
package com.veldedex.tcomm.ui.profile.personal.password;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPasswordViewModel_AssistedFactory_Factory implements Factory<EditPasswordViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public EditPasswordViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public EditPasswordViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, since nothing is cached here. Whether
    // instances are shared depends on how the component scopes this binding.
    return newInstance(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  public static EditPasswordViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new EditPasswordViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Passes the Providers themselves rather than their values, because the assisted factory's
   * constructor takes Provider parameters and resolves them later in its create method.
   */
  public static EditPasswordViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new EditPasswordViewModel_AssistedFactory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }
}
