/*
 * Dagger factory for AddDeviceViewModel_AssistedFactory. create returns one shared instance held
 * in a lazily loaded holder, while get and newInstance build a new assisted factory on every call.
 */
package com.veldedex.tcomm.ui.device;

import dagger.internal.Factory;

public final class AddDeviceViewModel_AssistedFactory_Factory implements Factory<AddDeviceViewModel_AssistedFactory> {
  @Override
  public AddDeviceViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AddDeviceViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddDeviceViewModel_AssistedFactory newInstance() {
    return new AddDeviceViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final AddDeviceViewModel_AssistedFactory_Factory INSTANCE = new AddDeviceViewModel_AssistedFactory_Factory();
  }
}
