/*
 * Shows the about screen: it binds the layout once the view exists, makes the title bar's back
 * arrow pop the navigation back stack, and builds the version line from the installed package
 * info.
 */
package com.veldedex.tcomm.ui.profile.about

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView, and the binding getter
     * throws if it is read outside that span.
     */
    private var _binding: FragmentAboutBinding? = null
    private val binding:FragmentAboutBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bind(view: View) {
        _binding = FragmentAboutBinding.bind(view)
        with(binding.titleView) {
            backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            titleTv.setText(R.string.mo_about_tcomm)
        }
        with(requireContext()) {
            // Joins the version label, one space and the package's versionName, so a label L and
            // versionName 1.2.0 give "L 1.2.0".
            binding.versionTv.text = resources.getString(R.string.de_version_number) +
                    ' ' + packageManager.getPackageInfo(packageName,0).versionName
        }
    }
}
