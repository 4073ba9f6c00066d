/*
 * Builds the single OkHttpClient and the Retrofit APIService on top of it, taking both
 * interceptors from InterceptorModule by qualifier. A request passes through the logger, then the
 * error interceptor, then the network, and JSON bodies are converted with Gson.
 */
package com.veldedex.tcomm.di

import com.veldedex.tcomm.NETWORK_TIMEOUT
import com.veldedex.tcomm.api.APIService
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideOkHttpClient(
        @LoggerInterceptor loggerInterceptor: Interceptor,
        @ErrorInterceptor errorInterceptor: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so the logger sees each request before
        // the error interceptor and each response after it; only the read timeout is set, counted
        // in seconds.
        return OkHttpClient.Builder()
            .addInterceptor(loggerInterceptor)
            .addInterceptor(errorInterceptor)
            .readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(okHttpClient: OkHttpClient): APIService {
        // Retrofit rejects a base URL that does not end in '/'. The system property tcomm.api.url
        // points the app at another server, such as the stand-in in stubs/.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("tcomm.api.url", "https://api.campus.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(APIService::class.java)
    }
}
