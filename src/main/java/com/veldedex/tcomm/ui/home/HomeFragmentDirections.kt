/*
 * Builds the navigation actions that leave the home screen. Six of them carry only an action id
 * with no arguments. The web-view action also packs a path, a root flag and a tag into its
 * argument bundle.
 */
package com.veldedex.tcomm.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldedex.tcomm.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class HomeFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal path, isRoot and tag compare equal; being private,
     * callers only see it as NavDirections from actionHomeDestToWebviewDest.
     */
    private data class ActionHomeDestToWebviewDest(
        val path: String = "",
        val isRoot: Boolean = false,
        val tag: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_home_dest_to_webview_dest

        /**
         * A new Bundle is built on each call under the keys path, isRoot and tag, and the
         * receiving destination has to read those same names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("path", this.path)
            result.putBoolean("isRoot", this.isRoot)
            result.putString("tag", this.tag)
            return result
        }
    }

    companion object {
        fun actionHomeDestToPersonalSettingDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_personal_setting_dest)

        fun actionHomeDestToMessageSettingDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_message_setting_dest)

        fun actionHomeDestToLanguageSettingDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_language_setting_dest)

        fun actionHomeDestToAboutDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_about_dest)

        fun actionHomeDestToPickImageDialogDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_pick_image_dialog_dest)

        fun actionHomeDestToLabelManageDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_dest_to_label_manage_dest)

        /**
         * Every parameter has a default, so callers pass only what they need;
         * actionHomeDestToWebviewDest(path = url) leaves isRoot false.
         */
        fun actionHomeDestToWebviewDest(
            path: String = "",
            isRoot: Boolean = false,
            tag: String = ""
        ): NavDirections = ActionHomeDestToWebviewDest(path, isRoot, tag)
    }
}
