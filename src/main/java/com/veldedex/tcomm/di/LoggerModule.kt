/*
 * Supplies the HTTP logging interceptor used by the network client.
 */
package com.veldedex.tcomm.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object LoggerModule {

    /**
     * Unscoped, so each injection gets a new instance; BASIC logs only the request and response
     * lines, not headers or bodies.
     */
    @Provides
    fun provideLoggerInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }
}
