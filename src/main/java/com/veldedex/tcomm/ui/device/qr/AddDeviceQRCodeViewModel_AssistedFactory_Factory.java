/*
 * Supplies AddDeviceQRCodeViewModel_AssistedFactory objects to Dagger. The create method returns
 * one shared instance of this Factory, while get and newInstance build a new assisted factory on
 * every call.
 */
package com.veldedex.tcomm.ui.device.qr;

import dagger.internal.Factory;

public final class AddDeviceQRCodeViewModel_AssistedFactory_Factory implements Factory<AddDeviceQRCodeViewModel_AssistedFactory> {
  @Override
  public AddDeviceQRCodeViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AddDeviceQRCodeViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddDeviceQRCodeViewModel_AssistedFactory newInstance() {
    return new AddDeviceQRCodeViewModel_AssistedFactory();
  }

  /**
   * The JVM initializes this holder class only on first access, so INSTANCE is built once, the
   * first time create runs.
   */
  private static final class InstanceHolder {
    private static final AddDeviceQRCodeViewModel_AssistedFactory_Factory INSTANCE = new AddDeviceQRCodeViewModel_AssistedFactory_Factory();
  }
}
