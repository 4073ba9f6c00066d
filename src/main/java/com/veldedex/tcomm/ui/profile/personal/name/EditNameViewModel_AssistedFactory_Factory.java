/*
 * Supplies EditNameViewModel_AssistedFactory to Dagger. create stores a Context provider and a
 * Repository provider, get passes them to newInstance, and newInstance calls the injectable
 * constructor. The providers are never resolved here, so neither dependency is fetched until a
 * view model is made.
 */
package com.veldedex.tcomm.ui.profile.personal.name;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNameViewModel_AssistedFactory_Factory implements Factory<EditNameViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  public EditNameViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditNameViewModel_AssistedFactory get() {
    // Nothing is cached here, so each get returns a new assisted factory that shares the same
    // providers.
    return newInstance(appContextProvider, repositoryProvider);
  }

  public static EditNameViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider) {
    return new EditNameViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider);
  }

  /**
   * Static so the assisted factory can be built directly from providers without a Factory
   * instance.
   */
  public static EditNameViewModel_AssistedFactory newInstance(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider) {
    return new EditNameViewModel_AssistedFactory(appContextProvider, repositoryProvider);
  }
}
