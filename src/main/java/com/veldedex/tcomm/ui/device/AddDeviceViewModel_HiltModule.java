/*
 * Registers AddDeviceViewModel_AssistedFactory in a map keyed by the view model's fully qualified
 * class name, installed in the activity-retained component, which lives across configuration
 * changes.
 */
package com.veldedex.tcomm.ui.device;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface AddDeviceViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.device.AddDeviceViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AddDeviceViewModel_AssistedFactory factory);
}
