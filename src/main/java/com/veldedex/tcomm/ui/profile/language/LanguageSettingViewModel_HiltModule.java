/*
 * Installs a Dagger binding in ActivityRetainedComponent that puts
 * LanguageSettingViewModel_AssistedFactory into a map of ViewModel factories.
 */
package com.veldedex.tcomm.ui.profile.language;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface LanguageSettingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.profile.language.LanguageSettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      LanguageSettingViewModel_AssistedFactory factory);
}
