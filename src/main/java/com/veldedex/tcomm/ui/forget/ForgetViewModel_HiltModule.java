/*
 * Registers ForgetViewModel_AssistedFactory in Dagger's ViewModel factory map for the
 * activity-retained component. The map is keyed by the ViewModel's fully qualified class name.
 */
package com.veldedex.tcomm.ui.forget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface ForgetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.forget.ForgetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ForgetViewModel_AssistedFactory factory);
}
