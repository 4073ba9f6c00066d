/*
 * Opens a web page named by the launching intent inside this activity's navigation host. The URL
 * comes from the intent's string extra, then from a query parameter of the intent's data URI, and
 * otherwise is an empty string. onCreate passes it as the start argument of the notify navigation
 * graph. onDestroy tells the shared view model to switch to the message page.
 */
package com.veldedex.tcomm.ui.notify

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.veldedex.tcomm.R
import com.veldedex.tcomm.SharedViewModel
import com.veldedex.tcomm.databinding.ActivityNotifyBinding
import com.veldedex.tcomm.extension.applicationViewModels
import com.veldedex.tcomm.ui.web.WebViewFragment
import com.veldedex.tcomm.ui.web.WebViewFragmentArgs
import com.veldedex.tcomm.util.Logger

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class NotifyActivity : Hilt_NotifyActivity() {
    companion object {
        private const val TAG = "NotifyActivity"
        const val KEY_URL = "dest_url"
    }

    private lateinit var binding: ActivityNotifyBinding
    private val destUrl: String by lazy {
        intent.getStringExtra(KEY_URL) ?: intent.data?.getQueryParameter(KEY_URL) ?: ""
    }
    private val sharedViewModel by applicationViewModels<SharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.i(TAG, "url: $destUrl")
        binding = ActivityNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        host?.let {
            val args = WebViewFragmentArgs(destUrl)
            it.navController.setGraph(R.navigation.notify_nav_graph, args.toBundle())
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the activity is still alive.
        sharedViewModel.updatePage(WebViewFragment.TAG_MESSAGE)
        super.onDestroy()
    }
}
