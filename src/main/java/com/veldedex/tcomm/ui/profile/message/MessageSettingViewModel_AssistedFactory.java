/*
 * Builds a MessageSettingViewModel for Hilt from an application Context and a Repository, both
 * taken from injected Providers, plus the SavedStateHandle supplied for that ViewModel.
 */
package com.veldedex.tcomm.ui.profile.message;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MessageSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<MessageSettingViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  @Inject
  MessageSettingViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository) {
    this.appContext = appContext;
    this.repository = repository;
  }

  @Override
  public MessageSettingViewModel create(SavedStateHandle per_vm_sshandle) {
    // Both Providers are resolved on each create, in the order the MessageSettingViewModel
    // constructor takes them: Context, Repository, then the handle.
    return new MessageSettingViewModel(appContext.get(), repository.get(), per_vm_sshandle);
  }
}
