/*
 * Creates AddDeviceViewModel instances for Hilt's view model factory map, passing on only the
 * SavedStateHandle given at creation, since the view model takes nothing else.
 */
package com.veldedex.tcomm.ui.device;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class AddDeviceViewModel_AssistedFactory implements ViewModelAssistedFactory<AddDeviceViewModel> {
  @Inject
  AddDeviceViewModel_AssistedFactory() {
  }

  @Override
  public AddDeviceViewModel create(SavedStateHandle handle) {
    return new AddDeviceViewModel(handle);
  }
}
