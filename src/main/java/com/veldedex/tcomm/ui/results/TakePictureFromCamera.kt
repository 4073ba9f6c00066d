/*
 * Launches the camera so that it writes a photo into a timestamp-named file in the app's cache
 * directory, exposed through a FileProvider content URI, and hands back that URI on success. The
 * file and URI are created lazily on the first createIntent call, so one contract instance reuses
 * the same file for every launch.
 */
package com.veldedex.tcomm.ui.results

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import com.veldedex.tcomm.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class TakePictureFromCamera : ActivityResultContract<Unit, Uri?>() {
    private val uri by lazy {
        val fileName = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", App.context.resources.configuration.locales[0])
            .format(Date(System.currentTimeMillis()))
        return@lazy FileProvider.getUriForFile(
            App.context,
            "com.veldedex.tcomm.fileProvider",
            File(App.context.cacheDir, "${fileName}-pic.jpeg").apply {
                createNewFile()
            }
        )
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The camera app must be allowed to write to the content URI given in EXTRA_OUTPUT.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any code other than RESULT_OK returns null, and the intent is not read because the image
        // goes to the preset URI.
        return if (resultCode == RESULT_OK) uri else null
    }

}
