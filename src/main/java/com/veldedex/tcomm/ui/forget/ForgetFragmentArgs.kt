/*
 * Carries the optional account string into ForgetFragment, stored under the key "account" in both
 * directions.
 */
package com.veldedex.tcomm.ui.forget

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetFragmentArgs(val account: String = "") : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putString("account", this@ForgetFragmentArgs.account)
    }

    companion object {

        @JvmStatic
        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun fromBundle(bundle: Bundle): ForgetFragmentArgs {
            bundle.classLoader = ForgetFragmentArgs::class.java.classLoader
            val account = with(bundle) {
                // A missing key yields an empty account, but a key present with a null value fails
                // requireNotNull with IllegalArgumentException.
                if (containsKey("account")) {
                    val account = getString("account")
                    requireNotNull(account) { "Argument \"account\" is marked as non-null but was passed a null value." }
                } else ""
            }
            return ForgetFragmentArgs(account)
        }
    }
}
