/*
 * Adds AddDeviceMacViewModel_AssistedFactory to the multibound map of view model factories under
 * the key com.veldedex.tcomm.ui.device.mac.AddDeviceMacViewModel, in the activity-retained
 * component, which lives across configuration changes.
 */
package com.veldedex.tcomm.ui.device.mac;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface AddDeviceMacViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.device.mac.AddDeviceMacViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AddDeviceMacViewModel_AssistedFactory factory);
}
