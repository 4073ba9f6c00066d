/*
 * Declares the data-binding view for the edit-agent screen. It exposes the agent EditText, the
 * edit and verification containers, the verification code input, image and change link, and an
 * included title binding. Alongside the views it holds a MainViewModel variable whose setter a
 * concrete subclass supplies. The static inflate and bind overloads route through ViewDataBinding,
 * which creates the concrete binding for the fragment_edit_agent layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(); the overloads that take a
 * component are marked deprecated.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;

public abstract class FragmentEditAgentBinding extends ViewDataBinding {
  @NonNull
  public final EditText agentEt;

  @NonNull
  public final LinearLayout editAgentLayout;

  @NonNull
  public final ViewTitleBinding titleView;

  @NonNull
  public final TextView verificationCodeChangeTv;

  @NonNull
  public final TextInputEditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeIv;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * The bound view model; it is protected so the subclass's setter can store it and read it during
   * binding, and it may be null.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  protected FragmentEditAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText agentEt, LinearLayout editAgentLayout, ViewTitleBinding titleView,
      TextView verificationCodeChangeTv, TextInputEditText verificationCodeEt,
      ImageView verificationCodeIv, LinearLayout verificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentEt = agentEt;
    this.editAgentLayout = editAgentLayout;
    this.titleView = titleView;
    this.verificationCodeChangeTv = verificationCodeChangeTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeIv = verificationCodeIv;
    this.verificationLayout = verificationLayout;
  }

  /**
   * Subclasses store the view model and schedule a rebind here; getViewmodel only reads the stored
   * field.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_edit_agent through the data-binding machinery, which
    // returns the concrete binding for this layout rather than a plain view.
    return ViewDataBinding.<FragmentEditAgentBinding>inflateInternal(inflater, R.layout.fragment_edit_agent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentEditAgentBinding>inflateInternal(inflater, R.layout.fragment_edit_agent, null, false, component);
  }

  @NonNull
  public static FragmentEditAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an already inflated view under the fragment_edit_agent layout id; the
    // cast assumes the view came from that layout.
    return (FragmentEditAgentBinding)bind(component, view, R.layout.fragment_edit_agent);
  }
}
