/*
 * Supplies EditAccountViewModel_AssistedFactory to Dagger. create captures three providers, get
 * forwards them unchanged to newInstance, and newInstance calls the package-private injectable
 * constructor. The providers are handed on without being resolved, so Context, Repository and
 * DataStoreManager are not fetched until the assisted factory builds a view model.
 */
package com.veldedex.tcomm.ui.profile.personal.account;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAccountViewModel_AssistedFactory_Factory implements Factory<EditAccountViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public EditAccountViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public EditAccountViewModel_AssistedFactory get() {
    // Nothing is cached here, so each get builds a new assisted factory that shares the same three
    // providers.
    return newInstance(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Static entry point that wraps the providers in this Factory so the assisted factory can be
   * built lazily through get.
   */
  public static EditAccountViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new EditAccountViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Builds the assisted factory at once from the given providers and skips the Factory wrapper.
   */
  public static EditAccountViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new EditAccountViewModel_AssistedFactory(appContextProvider, repositoryProvider, dataStoreManagerProvider);
  }
}
