/*
 * Holds data binding adapters that show or hide views from bound booleans and locales, and refresh
 * a verify-code view when asked.
 */
package com.veldedex.tcomm.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.veldedex.tcomm.extension.hide
import com.veldedex.tcomm.extension.show
import com.veldedex.tcomm.view.VerifyCodeView
import java.util.Locale

object BindingAdapters {

    @BindingAdapter("shouldShow")
    @JvmStatic
    fun shouldShow(view: View, shouldShow: Boolean) {
        // A false value calls hide with false, while setLocale relies on hide's default argument.
        if (shouldShow) view.show() else view.hide(false)
    }

    @BindingAdapter("userLocale", "locale", requireAll = true)
    @JvmStatic
    fun setLocale(view: ImageView, userLocale: Locale?, locale: Locale) {
        // Only language codes are compared, so en-US and en-GB both show the view. A null
        // userLocale hides it.
        if (userLocale?.language == locale.language) view.show() else view.hide()
    }

    @BindingAdapter("needRefresh")
    @JvmStatic
    fun needRefresh(view: VerifyCodeView, needRefresh: Boolean) {
        // A refresh request is ignored while the view is invisible or gone.
        if (needRefresh && view.visibility == View.VISIBLE) {
            view.refresh()
        }
    }
}
