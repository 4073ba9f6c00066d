/*
 * Declares the single method a Hilt component implements to inject a WebViewFragment.
 */
package com.veldedex.tcomm.ui.web;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
