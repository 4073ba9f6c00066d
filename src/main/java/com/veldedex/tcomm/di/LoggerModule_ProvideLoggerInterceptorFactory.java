/*
 * Supplies the HTTP logging interceptor from LoggerModule to Dagger, and a null result from the
 * module becomes a NullPointerException via Preconditions.checkNotNull.
 */
package com.veldedex.tcomm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerModule_ProvideLoggerInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggerInterceptor();
  }

  public static LoggerModule_ProvideLoggerInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggerInterceptor() {
    return Preconditions.checkNotNull(LoggerModule.INSTANCE.provideLoggerInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class loads on the first create call, so every create call returns that same single
   * instance.
   */
  private static final class InstanceHolder {
    private static final LoggerModule_ProvideLoggerInterceptorFactory INSTANCE = new LoggerModule_ProvideLoggerInterceptorFactory();
  }
}
