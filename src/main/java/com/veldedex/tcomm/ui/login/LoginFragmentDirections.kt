/*
 * Builds NavDirections for the three actions that leave the login destination. Only the forget
 * action carries data: a single "account" string in its arguments, which defaults to empty. The
 * constructor is private, so callers use only the companion factories.
 */
package com.veldedex.tcomm.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

class LoginFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same account are equal.
   */
  private data class ActionLoginDestToForgetDest(
    val account: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_login_dest_to_forget_dest

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Each call builds a new Bundle. An empty account still stores the key with an empty string.
      result.putString("account", this.account)
      return result
    }
  }

  companion object {
    fun actionLoginDestToRegisterDest(): NavDirections = ActionOnlyNavDirections(R.id.action_login_dest_to_register_dest)

    fun actionLoginDestToForgetDest(account: String = ""): NavDirections = ActionLoginDestToForgetDest(account)

    fun actionLoginDestToHomeDest(): NavDirections = ActionOnlyNavDirections(R.id.action_login_dest_to_home_dest)
  }
}
