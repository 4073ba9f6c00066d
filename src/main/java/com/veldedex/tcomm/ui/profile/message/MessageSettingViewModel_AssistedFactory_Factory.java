/*
 * Dagger Factory for MessageSettingViewModel_AssistedFactory: it keeps a Context Provider and a
 * Repository Provider, and get() passes both to newInstance. create() is the static entry point
 * that wraps the two Providers in this Factory.
 */
package com.veldedex.tcomm.ui.profile.message;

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
public final class MessageSettingViewModel_AssistedFactory_Factory implements Factory<MessageSettingViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<Repository> repositoryProvider;

  public MessageSettingViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<Repository> repositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageSettingViewModel_AssistedFactory get() {
    // The Providers are passed on unresolved, so no Context or Repository is fetched until a
    // ViewModel is created.
    return newInstance(appContextProvider, repositoryProvider);
  }

  public static MessageSettingViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider, Provider<Repository> repositoryProvider) {
    return new MessageSettingViewModel_AssistedFactory_Factory(appContextProvider, repositoryProvider);
  }

  // The argument order, Context then Repository, must match the assisted factory's constructor.
  public static MessageSettingViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider, Provider<Repository> repository) {
    return new MessageSettingViewModel_AssistedFactory(appContextProvider, repository);
  }
}
