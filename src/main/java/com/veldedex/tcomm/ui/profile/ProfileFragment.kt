/*
 * Shows the user's profile screen, binding its layout to the activity-wide MainViewModel and
 * turning each settings row into a navigation action. Tapping the picture opens an image picker
 * dialog, which hands back a camera or album Uri through the saved state of the back stack entry.
 * The fragment shows that Uri at once and uploads it through ProfileViewModel. A returned picture
 * URL is then pushed into MainViewModel, which feeds the loginUser observer that redraws the
 * picture.
 */
package com.veldedex.tcomm.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentProfileBinding
import com.veldedex.tcomm.extension.showSnackShort
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the activity, so the login user and picture update are shared with the activity
     * and the other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only from bind until onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind has to run first because the observers set up in observe read binding.
        bind(view);observe()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back sends the whole task to the background instead of popping this screen;
                    // the callback is dropped with the view lifecycle.
                    requireActivity().moveTaskToBack(true)
                }
            })
    }
    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view from being held while the fragment stays
        // on the back stack.
        super.onDestroyView();_binding=null
    }

    private fun bind(view: View) {
        // bind returns null for a view without a data-binding layout, and the next binding read
        // would then throw.
        _binding= DataBindingUtil.bind<FragmentProfileBinding>(view)?.apply {
            viewmodel=mainViewModel
            lifecycleOwner=viewLifecycleOwner
        }
        binding.profilePicIv.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_pick_image_dialog_dest))
        binding.personalSettingLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_personal_setting_dest,null))
        binding.labelSettingLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_label_manage_dest))
        binding.messageSettingLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_message_setting_dest,null))
        binding.languageSettingLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_language_setting_dest,null))
        binding.aboutLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_home_dest_to_about_dest,null))
    }

    private fun observe() {
        viewModel.pictureUrl.observe(viewLifecycleOwner) { picUrl ->
            if (picUrl.isNullOrEmpty())return@observe
            mainViewModel.updateUserPicture(picUrl)
            showSnackShort(getString(R.string.pr_saved_successfully))
            // Resetting means a re-attached observer does not save the picture or show the message
            // twice.
            viewModel.pictureApplied()
        }

        viewModel.error.observeInFragment(this) { if (it!=null)showSnackShort(it.msg) }

        // A null user or picture leaves the current image in place.
        mainViewModel.loginUser.observe(viewLifecycleOwner){user->
            user?.picture?.let {picUrl->
                binding.profilePicIv.load(picUrl){imageConfig(this)}
            }
        }

        // Picture taken with the camera, handed back by the image picker dialog
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Uri>(PickImageDialogFragment.KEY_CAPTURE)?.observe(viewLifecycleOwner) {uri->
                uri?:return@observe
                // The picked image shows right away, before the upload finishes.
                with(binding.profilePicIv){
                    load(uri){
                        imageConfig(this)
                    }
                }
                viewModel.uploadPicture(uri)
                val navBarEntry = findNavController().getBackStackEntry(R.id.home_dest)
                // Clearing the stored Uri keeps a recreated view from uploading the same picture
                // again.
                navBarEntry.savedStateHandle.getLiveData<Uri>(PickImageDialogFragment.KEY_CAPTURE).value=null
            }

        // Picture chosen from the album, handed back by the image picker dialog
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Uri>(PickImageDialogFragment.KEY_ALBUM)?.observe(viewLifecycleOwner) {uri->
                uri?:return@observe
                with(binding.profilePicIv){
                    load(uri){
                        imageConfig(this)
                    }
                }
                viewModel.uploadPicture(uri)
                val navBarEntry = findNavController().getBackStackEntry(R.id.home_dest)
                // Same clearing as for the camera Uri, under the album key.
                navBarEntry.savedStateHandle.getLiveData<Uri>(PickImageDialogFragment.KEY_ALBUM).value=null
            }


    }

    /**
     * Shared by every load into the picture: a crossfade, the default picture while loading and on
     * failure, and a circular crop.
     */
    private fun imageConfig(builder: ImageRequest.Builder) {
        builder.crossfade(true)
        builder.placeholder(R.drawable.ic_default_pic)
        builder.error(R.drawable.ic_default_pic)
        builder.transformations(CircleCropTransformation())
    }


}
