/*
 * Declares the hook through which Hilt injects dependencies into an AddDeviceActivity.
 */
package com.veldedex.tcomm.ui.device;

public interface AddDeviceActivity_GeneratedInjector {
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}
