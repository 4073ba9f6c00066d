/*
 * Creates ForgetViewModel instances. Each one gets an application Context, a Repository, a
 * DataStoreManager and the SavedStateHandle given to create.
 */
package com.veldedex.tcomm.ui.forget;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ForgetViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgetViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  private final Provider<DataStoreManager> dataStoreManager;

  @Inject
  ForgetViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository, Provider<DataStoreManager> dataStoreManager) {
    this.appContext = appContext;
    this.repository = repository;
    this.dataStoreManager = dataStoreManager;
  }

  @Override
  public ForgetViewModel create(SavedStateHandle handle) {
    return new ForgetViewModel(appContext.get(), repository.get(), dataStoreManager.get(), handle);
  }
}
