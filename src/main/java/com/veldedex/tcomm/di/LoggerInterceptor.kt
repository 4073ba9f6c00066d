/*
 * Qualifier that marks the HTTP logging Interceptor binding among several Interceptors.
 */
package com.veldedex.tcomm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoggerInterceptor
