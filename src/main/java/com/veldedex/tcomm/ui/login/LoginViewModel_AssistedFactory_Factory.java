/*
 * Lets Dagger obtain LoginViewModel_AssistedFactory objects. The stored Providers are forwarded as
 * they are to each new assisted factory, so the Context, Repository and DataStoreManager are only
 * resolved later, when a LoginViewModel is actually created.
 */
package com.veldedex.tcomm.ui.login;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    return newInstance(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * A static shortcut for the constructor that takes the same three Providers.
   */
  public static LoginViewModel_AssistedFactory_Factory create(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LoginViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  public static LoginViewModel_AssistedFactory newInstance(Provider<Context> appContext,
      Provider<Repository> repository, Provider<DataStoreManager> dataStoreManager) {
    return new LoginViewModel_AssistedFactory(appContext, repository, dataStoreManager);
  }
}
