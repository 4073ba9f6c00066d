/*
 * Declares the single method that injects dependencies into an AddDeviceQRCodeFragment.
 */
package com.veldedex.tcomm.ui.device.qr;

public interface AddDeviceQRCodeFragment_GeneratedInjector {
  void injectAddDeviceQRCodeFragment(AddDeviceQRCodeFragment addDeviceQRCodeFragment);
}
