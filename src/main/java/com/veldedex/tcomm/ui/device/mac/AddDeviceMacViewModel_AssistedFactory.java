/*
 * Builds AddDeviceMacViewModel instances from a SavedStateHandle plus an application Context. The
 * Context provider is kept, not resolved, so a Context is fetched only when create runs, once per
 * view model.
 */
package com.veldedex.tcomm.ui.device.mac;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddDeviceMacViewModel_AssistedFactory implements ViewModelAssistedFactory<AddDeviceMacViewModel> {
  private final Provider<Context> appContext;

  @Inject
  AddDeviceMacViewModel_AssistedFactory(Provider<Context> appContext) {
    this.appContext = appContext;
  }

  @Override
  public AddDeviceMacViewModel create(SavedStateHandle handle) {
    return new AddDeviceMacViewModel(appContext.get(), handle);
  }
}
