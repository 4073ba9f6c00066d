/*
 * Installs a Dagger binding in ActivityRetainedComponent that puts
 * LabelManageViewModel_AssistedFactory into a map of ViewModel factories.
 */
package com.veldedex.tcomm.ui.profile.label;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface LabelManageViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.profile.label.LabelManageViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LabelManageViewModel_AssistedFactory factory);
}
