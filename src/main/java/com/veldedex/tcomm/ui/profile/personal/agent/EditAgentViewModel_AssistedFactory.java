/*
 * Builds EditAgentViewModel on request. It joins the caller's SavedStateHandle with a Context and
 * a Repository, which it takes from injected providers only when create is called.
 */
package com.veldedex.tcomm.ui.profile.personal.agent;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditAgentViewModel_AssistedFactory implements ViewModelAssistedFactory<EditAgentViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  @Inject
  EditAgentViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository) {
    this.appContext = appContext;
    this.repository = repository;
  }

  @Override
  public EditAgentViewModel create(SavedStateHandle handle) {
    // The constructor takes its arguments in the order context, repository, then handle. Both
    // providers are asked again on each call.
    return new EditAgentViewModel(appContext.get(), repository.get(), handle);
  }
}
