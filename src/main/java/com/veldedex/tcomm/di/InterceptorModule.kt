/*
 * Binds two concrete interceptors to the plain Interceptor type, each under its own qualifier, so
 * NetworkModule can request them separately without depending on their classes.
 */
package com.veldedex.tcomm.di

import com.veldedex.tcomm.api.ErrorStatusInterceptor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
interface InterceptorModule {

    @ErrorInterceptor
    @Binds
    fun bindErrorInterceptor(errorInterceptor: ErrorStatusInterceptor): Interceptor

    @LoggerInterceptor
    @Binds
    fun bindLoggerInterceptor(loggerInterceptor: HttpLoggingInterceptor): Interceptor
}
