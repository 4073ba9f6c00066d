/*
 * Activity helpers for short and long snackbars and toasts, for hiding the keyboard, and for
 * lazily getting ViewModels kept in the application's ViewModelStore rather than the activity's,
 * with AndroidViewModelFactory as the default factory.
 */
package com.veldedex.tcomm.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.snackbar.Snackbar
import com.veldedex.tcomm.App

fun Activity.showSnackShort(msg: String) {
    // The short snackbar anchors on the decor view's root, while the long one anchors on the decor
    // view itself.
    Snackbar.make(window.decorView.rootView, msg, Snackbar.LENGTH_SHORT).show()
}

fun Activity.showSnackLong(msg: String) {
    Snackbar.make(window.decorView, msg, Snackbar.LENGTH_LONG).show()
}

fun Activity.showToastShort(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Activity.showToastLong(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Activity.hideSoftKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { manager ->
        if (manager.isAcceptingText) {
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }
}

// ViewModels stored in the App-wide ViewModelStore, shared across activities
inline fun <reified VM : ViewModel> ComponentActivity.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Runs only when the Lazy is first read, and throws ClassCastException if the application is
    // not App.
    val applicationVMProducer: () -> ViewModelStore = {
        (applicationContext as App).viewModelStore
    }
    val factoryPromise = factoryProducer ?: {
        getApplicationViewModelProviderFactory()
    }
    // ViewModelLazy creates the ViewModel on first access and caches it, so neither lambda runs
    // before then.
    return ViewModelLazy(VM::class, applicationVMProducer, factoryPromise)
}

fun ComponentActivity.getApplicationViewModelProviderFactory(): ViewModelProvider.Factory {
    // Throws IllegalStateException if the Lazy is first read before the activity has an
    // application.
    check(application != null) {
        "Your activity is not yet attached to the " +
                "Application instance. You can't request ViewModel before onCreate call."
    }
    return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
}
