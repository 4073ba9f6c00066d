/*
 * Builds RegisterViewModel instances by combining three injected dependencies with the
 * SavedStateHandle given at creation time. The constructor only stores Providers. Each create call
 * resolves them, so every ViewModel gets whatever instances the providers yield at that moment.
 */
package com.veldedex.tcomm.ui.register;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  private final Provider<DataStoreManager> dataStoreManager;

  @Inject
  RegisterViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository, Provider<DataStoreManager> dataStoreManager) {
    this.appContext = appContext;
    this.repository = repository;
    this.dataStoreManager = dataStoreManager;
  }

  @Override
  public RegisterViewModel create(SavedStateHandle handle) {
    // Dependencies are resolved here, once per ViewModel creation. The handle is forwarded
    // unchanged as the final constructor argument.
    return new RegisterViewModel(appContext.get(), repository.get(), dataStoreManager.get(), handle);
  }
}
