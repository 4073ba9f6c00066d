/*
 * Holds typed references to fragment_profile's picture and clickable rows, plus the view model
 * variable, and offers static entry points that inflate or bind that layout. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_profile,
 * and the data-binding library returns the implementation for that layout. Callers then hand over
 * a view model through setViewmodel, which the subclass stores in mViewmodel before it schedules a
 * rebind.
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

import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;

/**
 * Data-binding base for fragment_profile: the picture and the rows that open the setting screens.
 * The bindable variable is the activity-scoped MainViewModel.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout labelSettingLayout;

  @NonNull
  public final LinearLayout languageSettingLayout;

  @NonNull
  public final LinearLayout messageSettingLayout;

  @NonNull
  public final LinearLayout personalSettingLayout;

  @NonNull
  public final ImageView profilePicIv;

  /**
   * Only the subclass's setViewmodel writes this, and getViewmodel returns it; it stays null until
   * a view model is set.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  /**
   * Called only from the subclass, which passes the views it found. _localFieldCount is the number
   * of observables the subclass watches, and FragmentProfileBindingImpl passes 1.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLayout, LinearLayout labelSettingLayout,
      LinearLayout languageSettingLayout, LinearLayout messageSettingLayout,
      LinearLayout personalSettingLayout, ImageView profilePicIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.labelSettingLayout = labelSettingLayout;
    this.languageSettingLayout = languageSettingLayout;
    this.messageSettingLayout = messageSettingLayout;
    this.personalSettingLayout = personalSettingLayout;
    this.profilePicIv = profilePicIv;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and requests a rebind, so
   * the texts follow the new model.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root, so root must then be non-null.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the layout params of the root element are not
   * resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // The view must come from fragment_profile; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument bind called here is ViewDataBinding's static method, not one of these
   * overloads; it looks up the binding for fragment_profile, which is then cast.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
