/*
 * Wraps the action from the password screen to the start screen as NavDirections with no
 * arguments; instances come only from the companion.
 */
package com.veldedex.tcomm.ui.profile.personal.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

class EditPasswordFragmentDirections private constructor() {
    companion object {
        fun actionEditPasswordDestToStartDest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_edit_password_dest_to_start_dest)
    }
}
