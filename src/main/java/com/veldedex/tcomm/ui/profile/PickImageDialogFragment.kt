/*
 * A dialog lets the user pick an image from the album or take one with the camera, and hands the
 * result to the screen below it in the navigation back stack. The camera path first asks for the
 * camera permission and launches the camera only if it is granted. Each result is written into the
 * previous back-stack entry's saved state under KEY_CAPTURE or KEY_ALBUM, and then the dialog
 * closes. The binding is valid only between onCreateView and onDestroyView.
 */
package com.veldedex.tcomm.ui.profile

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import com.veldedex.tcomm.databinding.DialogPickImageBinding
import com.veldedex.tcomm.ui.results.TakePictureFromAlbum
import com.veldedex.tcomm.ui.results.TakePictureFromCamera

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class PickImageDialogFragment : Hilt_PickImageDialogFragment() {
    private var _binding: DialogPickImageBinding? = null
    private val binding: DialogPickImageBinding get() = _binding!!
    /**
     * Launchers are registered as property initializers, so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The callback runs only after construction, so cameraLauncher, declared below, is already
        // set. On denial nothing happens and the dialog stays open.
        if (it) cameraLauncher.launch(Unit)
    }
    private val cameraLauncher = registerForActivityResult(TakePictureFromCamera()) {
        // With no previous entry, the result is dropped but the dialog still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            KEY_CAPTURE,
            it
        )
        dismiss()
    }
    private val albumLauncher = registerForActivityResult(TakePictureFromAlbum()) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            KEY_ALBUM,
            it
        )
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPickImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws, so the view is not held past its lifetime.
        _binding = null
    }

    private fun bind() {
        binding.albumButton.setOnClickListener {
            albumLauncher.launch(Unit)
        }
        binding.shootButton.setOnClickListener {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The screen below reads these keys from its own saved state handle.
     */
    companion object {
        const val KEY_CAPTURE = "capture"
        const val KEY_ALBUM = "album"
    }
}
