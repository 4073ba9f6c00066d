/*
 * Creates LoginViewModel instances, giving each an application Context, a Repository, a
 * DataStoreManager and the caller's SavedStateHandle.
 */
package com.veldedex.tcomm.ui.login;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  private final Provider<DataStoreManager> dataStoreManager;

  @Inject
  LoginViewModel_AssistedFactory(Provider<Context> appContext, Provider<Repository> repository,
      Provider<DataStoreManager> dataStoreManager) {
    this.appContext = appContext;
    this.repository = repository;
    this.dataStoreManager = dataStoreManager;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    return new LoginViewModel(appContext.get(), repository.get(), dataStoreManager.get(), handle);
  }
}
