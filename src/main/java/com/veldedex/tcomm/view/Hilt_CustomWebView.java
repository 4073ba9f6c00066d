/*
 * A base class for CustomWebView that triggers field injection from every constructor, right after
 * the WebView superclass constructor returns. Injection goes through a ViewComponentManager
 * created lazily on first use. That manager supplies the component, which is cast to
 * CustomWebView_GeneratedInjector. Injected fields are therefore set for code that runs after
 * super returns in CustomWebView, but not during the WebView superclass constructor.
 */
package com.veldedex.tcomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomWebView extends WebView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Casts this to CustomWebView without a runtime check, so concrete instances are expected to be
   * CustomWebView objects.
   */
  protected void inject() {
    ((CustomWebView_GeneratedInjector) this.generatedComponent()).injectCustomWebView(UnsafeCasts.<CustomWebView>unsafeCast(this));
  }

  Hilt_CustomWebView(Context context) {
    super(context);
    // Each of the five constructors mirrors a WebView constructor and injects immediately after
    // it.
    this.inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyle,
      boolean privateBrowsing) {
    super(context, attrs, defStyle, privateBrowsing);
    this.inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // The true argument lets this view's component use fragment bindings, which the injected
    // Fragment field depends on. The view must then belong to a Hilt-enabled fragment.
    return new ViewComponentManager(this, true);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on the first call and reused afterward, so every call works against
    // one manager for this view.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }
}
