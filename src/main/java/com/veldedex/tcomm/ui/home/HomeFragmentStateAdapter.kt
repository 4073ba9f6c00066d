/*
 * Supplies the pages of the home pager. Positions 0 and 1 are web views opened as root pages on
 * the device list and notice list addresses, each with its own tag. Any other position gives the
 * profile screen.
 */
package com.veldedex.tcomm.ui.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veldedex.tcomm.ui.profile.ProfileFragment
import com.veldedex.tcomm.ui.web.WebViewFragment

class HomeFragmentStateAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Tied to HomeFragment.TAB_SIZE, so the pager holds positions 0 to 2, and position 2 is the
     * profile page.
     */
    override fun getItemCount(): Int = HomeFragment.TAB_SIZE

    /**
     * The pager may ask again for a position, so each call returns a new fragment with its own
     * arguments.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WebViewFragment().apply {
                arguments = bundleOf(
                    WebViewFragment.ARG_KEY_PATH to "https://app.example/h5/index.html#/DeviceList",
                    WebViewFragment.ARG_KEY_IS_ROOT to true,
                    WebViewFragment.ARG_KEY_TAG to WebViewFragment.TAG_DEVICE
                )
            }
            1 -> WebViewFragment().apply {
                arguments = bundleOf(
                    WebViewFragment.ARG_KEY_PATH to "https://app.example/h5/index.html#/NoticeList",
                    WebViewFragment.ARG_KEY_IS_ROOT to true,
                    WebViewFragment.ARG_KEY_TAG to WebViewFragment.TAG_MESSAGE
                )
            }
            else -> ProfileFragment()
        }
    }
}
