/*
 * Adds the EditAgentViewModel assisted factory to a string-keyed map of view model factories in
 * the activity-retained component.
 */
package com.veldedex.tcomm.ui.profile.personal.agent;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface EditAgentViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.veldedex.tcomm.ui.profile.personal.agent.EditAgentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EditAgentViewModel_AssistedFactory factory);
}
