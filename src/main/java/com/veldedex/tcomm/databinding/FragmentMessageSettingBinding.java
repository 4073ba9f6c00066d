package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel;

/**
 * Abstract data binding for fragment_message_setting. It holds the six switches and the title;
 * the subclass keeps them in sync with the view model.
 */
public abstract class FragmentMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial appPushSwitch;

  @NonNull
  public final SwitchMaterial emailPushSwitch;

  @NonNull
  public final SwitchMaterial generalSwitch;

  @NonNull
  public final SwitchMaterial globalSwitch;

  @NonNull
  public final SwitchMaterial ignoreBatteryOptimizationsSwitch;

  @NonNull
  public final SwitchMaterial seriousSwitch;

  @NonNull
  public final ViewTitleBinding titleView;

  /**
   * The bound view model, which may be null; the subclass's bindings and its checked listeners
   * read it.
   */
  @Bindable
  protected MessageSettingViewModel mViewmodel;

  protected FragmentMessageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial appPushSwitch, SwitchMaterial emailPushSwitch,
      SwitchMaterial generalSwitch, SwitchMaterial globalSwitch,
      SwitchMaterial ignoreBatteryOptimizationsSwitch, SwitchMaterial seriousSwitch,
      ViewTitleBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPushSwitch = appPushSwitch;
    this.emailPushSwitch = emailPushSwitch;
    this.generalSwitch = generalSwitch;
    this.globalSwitch = globalSwitch;
    this.ignoreBatteryOptimizationsSwitch = ignoreBatteryOptimizationsSwitch;
    this.seriousSwitch = seriousSwitch;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the model and request a rebind so that the switches reflect it.
   */
  public abstract void setViewmodel(@Nullable MessageSettingViewModel viewmodel);

  @Nullable
  public MessageSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_message_setting; attachToRoot decides whether the result is added to
    // root.
    return ViewDataBinding.<FragmentMessageSettingBinding>inflateInternal(inflater, R.layout.fragment_message_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageSettingBinding>inflateInternal(inflater, R.layout.fragment_message_setting, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_message_setting.
   */
  public static FragmentMessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind looks up the binding for this layout id.
    return (FragmentMessageSettingBinding)bind(component, view, R.layout.fragment_message_setting);
  }
}
