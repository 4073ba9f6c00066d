/*
 * Dagger Factory for ProfileViewModel_AssistedFactory: it keeps the Repository Provider it was
 * given, and get() passes it to newInstance to build the assisted factory. create() is the static
 * entry point that wraps a Provider in this Factory.
 */
package com.veldedex.tcomm.ui.profile;

import com.veldedex.tcomm.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<Repository> repositoryProvider;

  public ProfileViewModel_AssistedFactory_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileViewModel_AssistedFactory get() {
    // The Provider itself is passed on unresolved, so building the assisted factory never creates
    // a Repository.
    return newInstance(repositoryProvider);
  }

  public static ProfileViewModel_AssistedFactory_Factory create(
      Provider<Repository> repositoryProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  // Static so callers can build the assisted factory directly from a Provider without a Factory
  // instance.
  public static ProfileViewModel_AssistedFactory newInstance(Provider<Repository> repository) {
    return new ProfileViewModel_AssistedFactory(repository);
  }
}
