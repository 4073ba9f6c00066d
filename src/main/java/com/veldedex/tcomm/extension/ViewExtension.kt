/*
 * Toggles View visibility with optional 500 ms fade animations and decodes Base64 image strings
 * into ImageView bitmaps.
 */
package com.veldedex.tcomm.extension

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView

const val ANIMATOR_DURATION = 500L

/**
 * The getter builds a fresh animation on each access, so views never share one animation instance.
 */
val showAction: AlphaAnimation
    get() = AlphaAnimation(0f, 1f).apply { duration = ANIMATOR_DURATION }

val hideAction: AlphaAnimation
    get() = AlphaAnimation(1f, 0f).apply { duration = ANIMATOR_DURATION }

fun View.show(needAnimation: Boolean = true) {
    if (visibility != View.VISIBLE) {
        if (needAnimation) startAnimation(showAction)
        visibility = View.VISIBLE
    }
}

fun View.hide(hold: Boolean = true, needAnimation: Boolean = true) {
    if (visibility == View.VISIBLE) {
        if (needAnimation) startAnimation(hideAction)
        visibility = if (hold) View.INVISIBLE else View.GONE
    }
}

fun ImageView.setBase64(base64: String, flag: Int = Base64.DEFAULT) {
    // Only a JPEG data-URI prefix is stripped before decoding; any other prefix reaches the
    // decoder unchanged.
    Base64.decode(base64.replace("data:image/jpeg;base64,", ""), flag).run {
        setImageBitmap(BitmapFactory.decodeByteArray(this, 0, this.size))
    }
}
