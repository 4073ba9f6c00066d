/*
 * Dagger factory for AddDeviceMacViewModel_AssistedFactory that hands the Context provider itself,
 * not a resolved Context, to each new assisted factory. get builds a new assisted factory every
 * time, and create builds a new Dagger factory per call because each one holds the provider it was
 * given.
 */
package com.veldedex.tcomm.ui.device.mac;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceMacViewModel_AssistedFactory_Factory implements Factory<AddDeviceMacViewModel_AssistedFactory> {
  private final Provider<Context> appContextProvider;

  public AddDeviceMacViewModel_AssistedFactory_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AddDeviceMacViewModel_AssistedFactory get() {
    return newInstance(appContextProvider);
  }

  public static AddDeviceMacViewModel_AssistedFactory_Factory create(
      Provider<Context> appContextProvider) {
    return new AddDeviceMacViewModel_AssistedFactory_Factory(appContextProvider);
  }

  public static AddDeviceMacViewModel_AssistedFactory newInstance(
      Provider<Context> appContextProvider) {
    return new AddDeviceMacViewModel_AssistedFactory(appContextProvider);
  }
}
