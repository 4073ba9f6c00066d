/*
 * Builds EditAccountViewModel on request. It combines the caller's SavedStateHandle with a
 * Context, a Repository and a DataStoreManager, each taken from an injected provider only when
 * create runs, so building this factory resolves none of them.
 */
package com.veldedex.tcomm.ui.profile.personal.account;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditAccountViewModel_AssistedFactory implements ViewModelAssistedFactory<EditAccountViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  private final Provider<DataStoreManager> dataStoreManager;

  @Inject
  EditAccountViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository, Provider<DataStoreManager> dataStoreManager) {
    this.appContext = appContext;
    this.repository = repository;
    this.dataStoreManager = dataStoreManager;
  }

  @Override
  public EditAccountViewModel create(SavedStateHandle handle) {
    // The arguments are passed in the order the constructor expects: context, repository, data
    // store manager, then handle. Each provider is asked again on every call.
    return new EditAccountViewModel(appContext.get(), repository.get(), dataStoreManager.get(), handle);
  }
}
