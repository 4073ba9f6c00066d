package com.veldedex.tcomm

/**
 * Read timeout of API calls, in seconds.
 */
const val NETWORK_TIMEOUT = 30L
