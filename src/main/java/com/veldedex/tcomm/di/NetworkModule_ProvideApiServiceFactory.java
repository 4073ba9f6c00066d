/*
 * Builds the APIService from NetworkModule, taking an OkHttpClient from its provider on every get
 * call. The static provideApiService lets a caller that already holds a client skip the provider;
 * both paths reject a null service.
 */
package com.veldedex.tcomm.di;

import com.veldedex.tcomm.api.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<APIService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public APIService get() {
    // Whether clients are shared across calls depends on the scope behind okHttpClientProvider.
    return provideApiService(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiServiceFactory(okHttpClientProvider);
  }

  public static APIService provideApiService(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
