/*
 * Installs a Dagger binding in ActivityRetainedComponent that puts
 * MessageSettingViewModel_AssistedFactory into a map of ViewModel factories.
 */
package com.veldedex.tcomm.ui.profile.message;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface MessageSettingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MessageSettingViewModel_AssistedFactory factory);
}
