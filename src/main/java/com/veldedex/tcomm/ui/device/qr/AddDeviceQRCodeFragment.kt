/*
 * Shows a live back-camera preview, scans its frames for codes and hands the decoded text to the
 * activity-scoped AddDeviceViewModel through addQr. When the view is created, the fragment binds
 * its views, starts observing the flash state, and asks for the CAMERA permission. If the
 * permission is granted, it creates a single-thread executor and, once the view finder has been
 * laid out, builds Preview and ImageAnalysis use cases sized from the screen's aspect ratio. It
 * binds both use cases to the view lifecycle. The torch follows flashEnable from the
 * fragment-scoped view model, but only after a camera has been bound.
 */
package com.veldedex.tcomm.ui.device.qr

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentAddDeviceQrcodeBinding
import com.veldedex.tcomm.ui.device.AddDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AddDeviceQRCodeFragment : Hilt_AddDeviceQRCodeFragment(R.layout.fragment_add_device_qrcode) {

    private var _binding: FragmentAddDeviceQrcodeBinding? = null
    /**
     * Valid only between bind in onViewCreated and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private inline val binding get() = _binding!!

    private val activityViewModel: AddDeviceViewModel by activityViewModels()
    private val viewModel by viewModels<AddDeviceQRCodeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
        // The outcome arrives in cameraPermissionLauncher, which either starts the camera or calls
        // addQr.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The executor exists only if the permission was granted, hence the safe call.
        cameraExecutor?.shutdown()
    }

    private fun bind(view: View) {
        _binding = FragmentAddDeviceQrcodeBinding.bind(view)
        binding.backIv.setOnClickListener {
            activityViewModel.addQr("")
        }
        binding.macBtn.setOnClickListener {
            findNavController().navigate(R.id.action_qr_dest_to_mac_dest)
        }
        binding.flashlightBtn.setOnClickListener {
            viewModel.switchFlash()
        }
    }

    private fun observe() {
        // LiveData delivers the current value when the observer starts, but camera is still null
        // then, so a toggle made before binding is applied only on the next change.
        viewModel.flashEnable.observe(viewLifecycleOwner) {
            camera?.let { camera ->
                if (camera.cameraInfo.hasFlashUnit()) {
                    camera.cameraControl.enableTorch(it)
                }
            }
        }
    }


    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            setUpCameraX()
        } else {
            activityViewModel.addQr("")
        }
    }

    private var imageAnalyzer: ImageAnalysis? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    private var cameraExecutor: ExecutorService? = null
    private val lensFacing = CameraSelector.LENS_FACING_BACK

    private fun setUpCameraX() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Posting defers the binding until the view finder is attached and measured, so display
        // and measuredWidth are usable.
        binding.viewFinder.post {
            bindCameraUseCases()
        }
    }

    private fun bindCameraUseCases() {
        val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }
        // Halving both sides keeps the ratio; for example, 1080x2340 becomes 540x1170, a ratio of
        // about 2.17, which is nearer 16:9 (1.78) than 4:3 (1.33).
        val screenAspectRatio = aspectRatio(metrics.widthPixels / 2, metrics.heightPixels / 2)
        // Portrait target size: the width is the view finder width and the height is the width
        // times the chosen ratio, for example 1080 gives 1080x1920 for 16:9.
        val size =
            Size(
                binding.viewFinder.measuredWidth,
                (binding.viewFinder.measuredWidth * if (screenAspectRatio == AspectRatio.RATIO_16_9) RATIO_16_9_VALUE else RATIO_4_3_VALUE).toInt()
            )
        val rotation = binding.viewFinder.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // The listener runs only after the future completes, on the main executor, so get
                // does not block.
                val cameraProvider = cameraProviderFuture.get()
                preview = Preview.Builder()
                    .setTargetResolution(size)
                    .setTargetRotation(rotation)
                    .build()
                imageAnalyzer = ImageAnalysis.Builder()
                    .setTargetResolution(size)
                    .setTargetRotation(rotation)
                    .build()
                    .also {
                        // Frames are analysed on cameraExecutor, so the callback, and with it
                        // addQr, runs on that background thread.
                        it.setAnalyzer(cameraExecutor!!, ZXingCodeAnalyzer { qr -> activityViewModel.addQr(qr) })
                    }
                // Clears earlier bindings so that binding the same use cases again does not
                // conflict.
                cameraProvider.unbindAll()
                try {
                    camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalyzer)
                    // The surface provider is attached after binding, so the preview starts
                    // streaming into viewFinder.
                    preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                } catch (e: Exception) {
                }
            }, ContextCompat.getMainExecutor(requireContext())
        )
    }
    
    /**
     * Returns the CameraX ratio constant nearest the given dimensions, ignoring orientation, and a
     * tie goes to 4:3; for example, 1080x1440 gives exactly 1.33, so it returns RATIO_4_3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
