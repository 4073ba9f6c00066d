/*
 * Fragment versions of the snackbar, keyboard and application-scoped ViewModel helpers. The
 * keyboard call delegates to the activity extension, and the factory lookup walks context wrappers
 * to find the Application.
 */
package com.veldedex.tcomm.extension

import android.app.Application
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.snackbar.Snackbar
import com.veldedex.tcomm.App

fun Fragment.showSnackShort(msg: String) {
    // With no view, before onCreateView or after onDestroyView, no snackbar is shown.
    view?.let {
        Snackbar.make(it, msg, Snackbar.LENGTH_SHORT).show()
    }
}

fun Fragment.showSnackLong(msg: String) {
    view?.let {
        Snackbar.make(it, msg, Snackbar.LENGTH_LONG).show()
    }
}

fun Fragment.hideSoftKeyboard() {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    requireActivity().hideSoftKeyboard()
}

// ViewModels stored in the App-wide ViewModelStore, shared across fragments and activities
inline fun <reified VM : ViewModel> Fragment.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Resolved on first read through the host activity; the cast fails if the application is not
    // App.
    val applicationVMProducer: () -> ViewModelStore = {
        (requireActivity().applicationContext as App).viewModelStore
    }
    val factoryPromise = factoryProducer ?: {
        getApplicationViewModelProviderFactory()
    }
    return createViewModelLazy(VM::class, applicationVMProducer, factoryPromise)
}

fun Fragment.getApplicationViewModelProviderFactory(): ViewModelProvider.Factory {
    check(isAdded) { "Can't access ViewModels from detached fragment" }
    var applicationContext = requireContext().applicationContext
    // Unwrap context wrappers until the Application instance is found
    var application: Application? = null
    // Each step moves to baseContext; if a non-wrapper is reached first, application stays null
    // and checkNotNull below throws IllegalStateException.
    while (applicationContext is ContextWrapper) {
        if (applicationContext is Application) {
            application = applicationContext
            break
        }
        applicationContext = applicationContext.baseContext
    }
    checkNotNull(application) {
        "Could not find Application instance from Context ${requireContext().applicationContext}, you will not be able to use AndroidViewModel with the application ViewModelProvider.Factory"
    }
    // getInstance hands back one shared factory for the Application.
    return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
}
