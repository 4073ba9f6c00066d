/*
 * Supplies the OkHttpClient by passing a logging interceptor and an error interceptor to
 * NetworkModule.provideOkHttpClient, each taken from its own provider on every get call. The
 * static method takes ready interceptors and throws a NullPointerException if the module returns
 * null.
 */
package com.veldedex.tcomm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> loggerInterceptorProvider;

  private final Provider<Interceptor> errorInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<Interceptor> loggerInterceptorProvider,
      Provider<Interceptor> errorInterceptorProvider) {
    this.loggerInterceptorProvider = loggerInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logger goes first and the error interceptor second, matching the constructor's order, so
    // swapping the two providers there would swap their roles.
    return provideOkHttpClient(loggerInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Interceptor> loggerInterceptorProvider,
      Provider<Interceptor> errorInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggerInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Interceptor loggerInterceptor,
      Interceptor errorInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(loggerInterceptor, errorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
