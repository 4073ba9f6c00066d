/*
 * Dagger Factory for LabelManageViewModel_AssistedFactory: it keeps a Context Provider and a
 * Repository Provider, and get() passes both to newInstance. create() is the static entry point
 * that wraps the two Providers in this Factory.
 */
package com.veldedex.tcomm.ui.profile.label;

import android.content.Context;

import com.veldedex.tcomm.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LabelManageViewModel_AssistedFactory_Factory implements Factory<LabelManageViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  public LabelManageViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LabelManageViewModel_AssistedFactory get() {
    // The Providers are passed on unresolved, so no Context or Repository is fetched until a
    // ViewModel is created.
    return newInstance(appContextProvider, repositoryProvider);
  }

  public static LabelManageViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider) {
    return new LabelManageViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider);
  }

  // The argument order, Context then Repository, must match the assisted factory's constructor.
  public static LabelManageViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider, Provider<Repository> repository) {
    return new LabelManageViewModel_AssistedFactory(appContextProvider, repository);
  }
}
