/*
 * Holds the latest push token and its provider: an empty token and a null service until a provider
 * reports.
 */
package com.veldedex.tcomm.upush

var pushService: PushService? = null
var pushToken: String = ""
