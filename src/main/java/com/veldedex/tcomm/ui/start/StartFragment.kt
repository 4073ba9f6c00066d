/*
 * Serves as the navigation start point, which opens the login screen at once. It reopens login
 * whenever the logout flag in its own back-stack entry's saved state becomes true.
 */
package com.veldedex.tcomm.ui.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R

class StartFragment : Fragment(R.layout.fragment_start) {

    companion object {
        const val KEY_LOGOUT = "key_logout"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        launchLogin()
    }

    private fun launchLogin() {
        // Navigates only while start_dest is the current destination, so a repeated trigger while
        // login is already showing does not push login a second time.
        if (findNavController().currentDestination?.id == R.id.start_dest) {
            findNavController()
                .navigate(R.id.action_start_dest_to_login_dest)
        }
    }

    /**
     * 监听登出标记，置位时重新打开登录页
     */
    private fun observe() {
        val backStackEntry = findNavController().getBackStackEntry(R.id.start_dest)
        val savedStateHandle = backStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Boolean>(KEY_LOGOUT).observe(viewLifecycleOwner) {
            if (it == true) {
                launchLogin()
            }
        }
    }
}
