/*
 * Qualifier that separates the error-status Interceptor binding from other Interceptors.
 */
package com.veldedex.tcomm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ErrorInterceptor
