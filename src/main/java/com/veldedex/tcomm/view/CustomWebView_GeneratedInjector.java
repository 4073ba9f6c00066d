/*
 * Declares the method through which a Hilt component injects a CustomWebView; Hilt_CustomWebView
 * casts its component to this type.
 */
package com.veldedex.tcomm.view;

public interface CustomWebView_GeneratedInjector {
  void injectCustomWebView(CustomWebView customWebView);
}
