/*
 * Holds the QR and MAC strings returned by the add-device flow.
 */
package com.veldedex.tcomm.ui.results

data class DeviceIdentifier(val qr: String, val mac: String)
