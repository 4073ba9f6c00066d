/*
 * Supplies PersonalSettingViewModel_AssistedFactory to Dagger. create stores two providers, get
 * passes them to newInstance, and newInstance calls the factory's injectable constructor. The
 * providers are passed through without being resolved, so Repository and DataStoreManager are not
 * fetched until a view model is actually created.
 */
package com.veldedex.tcomm.ui.profile.personal;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalSettingViewModel_AssistedFactory_Factory implements Factory<PersonalSettingViewModel_AssistedFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public PersonalSettingViewModel_AssistedFactory_Factory(Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public PersonalSettingViewModel_AssistedFactory get() {
    // No instance is cached, so each call to get builds a new assisted factory around the same two
    // providers.
    return newInstance(repositoryProvider, dataStoreManagerProvider);
  }

  public static PersonalSettingViewModel_AssistedFactory_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new PersonalSettingViewModel_AssistedFactory_Factory(repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Static so that other wiring code can build the assisted factory directly without first making
   * this Factory object.
   */
  public static PersonalSettingViewModel_AssistedFactory newInstance(
      Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new PersonalSettingViewModel_AssistedFactory(repositoryProvider, dataStoreManagerProvider);
  }
}
