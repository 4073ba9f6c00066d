package com.veldedex.tcomm

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.veldedex.tcomm.upush.Notifier
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App(), ViewModelStoreOwner {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }

    // Holds the ViewModels that applicationViewModels shares across activities and fragments.
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        context = this
        Notifier.init()
    }
}
