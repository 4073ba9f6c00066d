/*
 * Supplies the navigation action from the start screen to the login screen, and the class itself
 * cannot be instantiated.
 */
package com.veldedex.tcomm.ui.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

class StartFragmentDirections private constructor() {
  companion object {
    public fun actionStartDestToLoginDest(): NavDirections = ActionOnlyNavDirections(R.id.action_start_dest_to_login_dest)
  }
}
