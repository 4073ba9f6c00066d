package com.veldedex.tcomm.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // A new adapter for each view: a FragmentStateAdapter takes one pager only, and the new one
    // finds the pages' fragments again in the pager's saved state.
    private val pagerAdapter get() = HomeFragmentStateAdapter(this)

    private val viewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeBinding.bind(view)
        binding.pager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(onPageChangeListener)
            // Swiping is off, so pages change only through the bottom navigation.
            isUserInputEnabled = false
        }
        binding.bottomNavView.setOnNavigationItemSelectedListener {
            // The menu item's order is used as the page index, so menu order must match adapter
            // positions 0 to 2.
            binding.pager.currentItem = it.order
            true
        }
        viewModel.setPushToken()
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the nav selection in step with the page; position must stay below the menu's
            // item count.
            binding.bottomNavView.menu.getItem(position).isChecked = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here.
        _binding = null
    }

    companion object {
        const val TAB_SIZE = 3
    }
}
