/*
 * Lets any push provider store its latest token and service in shared top-level state.
 */
package com.veldedex.tcomm.upush

interface PushTokenOwner {
    fun updatePushToken(newToken: String, service: PushService) {
        pushToken = newToken
        pushService = service
    }
}
