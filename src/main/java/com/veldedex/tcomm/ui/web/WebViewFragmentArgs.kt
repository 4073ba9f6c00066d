/*
 * Carries the path, isRoot and tag navigation arguments and converts them to and from a Bundle
 * under those same keys.
 */
package com.veldedex.tcomm.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  public val path: String = "",
  public val isRoot: Boolean = false,
  public val tag: String = ""
) : NavArgs {
  /**
   * Writes all three values, defaults included, so that fromBundle on the result rebuilds an equal
   * object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("path", this.path)
    result.putBoolean("isRoot", this.isRoot)
    result.putString("tag", this.tag)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __path : String
      // A missing key falls back to the default value, empty string or false, but a key that is
      // present with a null string throws IllegalArgumentException.
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path") ?:
            throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
      } else {
        __path = ""
      }
      val __isRoot : Boolean
      if (bundle.containsKey("isRoot")) {
        __isRoot = bundle.getBoolean("isRoot")
      } else {
        __isRoot = false
      }
      val __tag : String
      if (bundle.containsKey("tag")) {
        __tag = bundle.getString("tag") ?:
            throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
      } else {
        __tag = ""
      }
      return WebViewFragmentArgs(__path, __isRoot, __tag)
    }
  }
}
