/*
 * Declares the hook through which Hilt injects dependencies into an AddDeviceMacFragment.
 */
package com.veldedex.tcomm.ui.device.mac;

public interface AddDeviceMacFragment_GeneratedInjector {
  void injectAddDeviceMacFragment(AddDeviceMacFragment addDeviceMacFragment);
}
