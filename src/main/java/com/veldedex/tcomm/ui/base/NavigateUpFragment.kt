/*
 * Fragment base class that handles the system back press by calling navigateUp on the fragment's
 * NavController instead of using the default back behaviour.
 */
package com.veldedex.tcomm.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

// navigate up 是返回按键的行为，所以这里使用 back pressed callback
abstract class NavigateUpFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed and stops handling back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
