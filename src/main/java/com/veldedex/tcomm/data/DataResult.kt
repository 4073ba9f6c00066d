/*
 * Carries an operation's success flag, a message and its payload.
 */
package com.veldedex.tcomm.data

data class DataResult<T>(
    val isSuccess: Boolean,
    val message: String,
    val data: T
)
