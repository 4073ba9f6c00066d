/*
 * Builds a LabelManageViewModel for Hilt from an application Context and a Repository, both taken
 * from injected Providers, plus the SavedStateHandle supplied for that ViewModel.
 */
package com.veldedex.tcomm.ui.profile.label;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LabelManageViewModel_AssistedFactory implements ViewModelAssistedFactory<LabelManageViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  @Inject
  LabelManageViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository) {
    this.appContext = appContext;
    this.repository = repository;
  }

  @Override
  public LabelManageViewModel create(SavedStateHandle per_vm_sshandle) {
    // Both Providers are resolved on each create, in the order the LabelManageViewModel
    // constructor takes them: Context, Repository, then the handle.
    return new LabelManageViewModel(appContext.get(), repository.get(), per_vm_sshandle);
  }
}
