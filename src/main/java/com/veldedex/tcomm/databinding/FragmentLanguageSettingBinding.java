/*
 * Declares the data-binding holder for the language setting layout. It holds the enLayout and
 * zhLayout rows, each with its selected image, the included title bar, and a @Bindable
 * LanguageSettingViewModel. Its inflate and bind factories resolve through ViewDataBinding with
 * the fragment_language_setting layout, so the subclass implementing setViewmodel comes from the
 * data binding library. Callers inflate or bind first and then set the view model.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.profile.language.LanguageSettingViewModel;

public abstract class FragmentLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout enLayout;

  @NonNull
  public final ImageView enSelectedIv;

  @NonNull
  public final ViewTitleBinding titleView;

  @NonNull
  public final LinearLayout zhLayout;

  @NonNull
  public final ImageView zhSelectedIv;

  /**
   * Null until setViewmodel is called, and getViewmodel returns it as is.
   */
  @Bindable
  protected LanguageSettingViewModel mViewmodel;

  protected FragmentLanguageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout enLayout, ImageView enSelectedIv,
      ViewTitleBinding titleView, LinearLayout zhLayout, ImageView zhSelectedIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enLayout = enLayout;
    this.enSelectedIv = enSelectedIv;
    this.titleView = titleView;
    this.zhLayout = zhLayout;
    this.zhSelectedIv = zhSelectedIv;
  }

  /**
   * Implementations store the view model and request a rebind of the layout's bound views.
   */
  public abstract void setViewmodel(@Nullable LanguageSettingViewModel viewmodel);

  @Nullable
  public LanguageSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is only added to when attachToRoot is true, though it still supplies layout params
    // either way.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, null, false, component);
  }

  public static FragmentLanguageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_language_setting layout id. The cast
    // relies on that layout mapping to this binding type.
    return (FragmentLanguageSettingBinding)bind(component, view, R.layout.fragment_language_setting);
  }
}
