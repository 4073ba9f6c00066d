/*
 * Supplies the navigation action that leads from the QR scanning screen to the MAC entry screen.
 */
package com.veldedex.tcomm.ui.device.qr

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

class AddDeviceQRCodeFragmentDirections private constructor() {
  companion object {
    fun actionQrDestToMacDest(): NavDirections = ActionOnlyNavDirections(R.id.action_qr_dest_to_mac_dest)
  }
}
