/*
 * Gives one factory per navigation action that leaves the personal-settings destination. Each one
 * wraps an action id in ActionOnlyNavDirections, with no arguments attached. The private
 * constructor leaves the companion as the only way in. The fragment passes these same action ids
 * straight to the navigation calls, not through these factories.
 */
package com.veldedex.tcomm.ui.profile.personal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

class PersonalSettingFragmentDirections private constructor() {
  companion object {
    fun actionPersonalSettingDestToEditNameDest(): NavDirections = ActionOnlyNavDirections(R.id.action_personal_setting_dest_to_edit_name_dest)

    fun actionPersonalSettingDestToEditAccountDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_setting_dest_to_edit_account_dest)

    fun actionPersonalSettingDestToEditPasswordDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_setting_dest_to_edit_password_dest)

    fun actionPersonalSettingDestToEditAgentDest(): NavDirections = ActionOnlyNavDirections(R.id.action_personal_setting_dest_to_edit_agent_dest)

    /**
     * This matches the action the fragment takes after a successful logout.
     */
    fun actionPersonalSettingDestToStartDest(): NavDirections = ActionOnlyNavDirections(R.id.action_personal_setting_dest_to_start_dest)
  }
}
