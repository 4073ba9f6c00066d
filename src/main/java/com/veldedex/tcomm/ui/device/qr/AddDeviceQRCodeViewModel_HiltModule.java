/*
 * Registers AddDeviceQRCodeViewModel_AssistedFactory in Dagger's map of ViewModel factories within
 * the activity-retained component. The string key must stay equal to the ViewModel's fully
 * qualified class name, or the lookup will not find this factory.
 */
package com.veldedex.tcomm.ui.device.qr;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface AddDeviceQRCodeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.device.qr.AddDeviceQRCodeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AddDeviceQRCodeViewModel_AssistedFactory factory);
}
