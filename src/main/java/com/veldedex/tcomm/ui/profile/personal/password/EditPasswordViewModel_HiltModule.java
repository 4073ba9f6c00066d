/*
 * Registers EditPasswordViewModel_AssistedFactory in a Dagger map of ViewModel factories,
 * installed in the activity-retained component. The string key is the ViewModel's fully qualified
 * class name, so renaming or moving that class requires changing the key with it.
 */
package com.veldedex.tcomm.ui.profile.personal.password;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface EditPasswordViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.profile.personal.password.EditPasswordViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      EditPasswordViewModel_AssistedFactory factory);
}
