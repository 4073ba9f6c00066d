/*
 * Application class that publishes itself as a global context, prepares notifications, registers
 * with one push provider and acts as an app-wide ViewModel store. onCreate stores the context
 * before Notifier.init and registerPush run, so code they reach can read App.context. Push
 * registration runs only when isMainThread() returns true. registerPush picks the provider from
 * the time zone and the device manufacturer, and each provider reports its token on its own.
 */
package com.veldedex.tcomm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.heytap.msp.push.HeytapPushManager
import com.google.firebase.FirebaseApp
import com.huawei.hms.aaid.HmsInstanceId
import com.veldedex.tcomm.extension.isMainThread
import com.veldedex.tcomm.upush.Notifier
import com.veldedex.tcomm.upush.firebase.FirebaseTokenOwner
import com.veldedex.tcomm.upush.oppo.OppoRegisterCallBackResultService
import com.veldedex.tcomm.upush.vivo.VivoTokenOwner
import com.veldedex.tcomm.util.isChinaTimeZone
import com.xiaomi.mipush.sdk.MiPushClient
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App(), ViewModelStoreOwner {
    companion object {
        /**
         * Set once in onCreate; reading it earlier throws, as with any unset lateinit property,
         * and the private setter stops other code from replacing it.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }

    // Holds the ViewModels that applicationViewModels shares across activities and fragments.
    private val appViewModelStore = ViewModelStore()

    /**
     * One store lives as long as the process, so ViewModels obtained with App as owner outlive any
     * single activity.
     */
    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Assigned before the calls below so that anything they reach can already use App.context.
        context = this
        Notifier.init()
        if (isMainThread()) registerPush()
    }

    /**
     * In the China time zone a Huawei, Xiaomi, Vivo or Oppo phone uses its maker's push, any other
     * phone FCM. Each provider hands its token to its PushTokenOwner (values/push.xml holds the ids).
     */
    private fun registerPush() {
        // Outside the China time zone the maker is set to a value no branch matches, so it falls
        // to the else branch. Lowercasing with Locale.ROOT makes "HUAWEI" match "huawei" whatever
        // the device locale.
        val maker = if (isChinaTimeZone()) Build.MANUFACTURER.toLowerCase(Locale.ROOT) else ""
        when (maker) {
            "huawei" -> HmsInstanceId.getInstance(this).getToken(getString(R.string.hms_app_id), "HCM")
            "xiaomi" -> MiPushClient.registerPush(this, getString(R.string.xiaomi_app_id), getString(R.string.xiaomi_app_key))
            "vivo" -> VivoTokenOwner.retrieveCurrentToken()
            "oppo" -> HeytapPushManager.register(
                this, getString(R.string.oppo_app_key), getString(R.string.oppo_app_secret), OppoRegisterCallBackResultService
            )
            else -> {
                // FirebaseApp is set up only on this branch, and ahead of the token lookup.
                FirebaseApp.initializeApp(this)
                FirebaseTokenOwner.retrieveCurrentToken()
            }
        }
    }
}
