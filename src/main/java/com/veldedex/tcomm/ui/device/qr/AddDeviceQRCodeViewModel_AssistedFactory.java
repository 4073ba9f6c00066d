/*
 * Builds each AddDeviceQRCodeViewModel from the SavedStateHandle that the caller passes to create.
 * The view model needs no other dependencies, so the injected constructor takes no arguments.
 */
package com.veldedex.tcomm.ui.device.qr;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class AddDeviceQRCodeViewModel_AssistedFactory implements ViewModelAssistedFactory<AddDeviceQRCodeViewModel> {
  @Inject
  AddDeviceQRCodeViewModel_AssistedFactory(
      ) {
  }

  @Override
  public AddDeviceQRCodeViewModel create(SavedStateHandle handle) {
    return new AddDeviceQRCodeViewModel(handle);
  }
}
