/*
 * Declares the typed views and the viewmodel slot of the fragment_login binding, plus the static
 * ways to create one. Every inflate and bind overload ends in the base class's inflateInternal or
 * bind with R.layout.fragment_login, and uses the default component when none is given. The
 * concrete subclass's constructor fills the final fields from the views it mapped. Callers read
 * the views through these fields and hand over the model through setViewmodel.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.login.LoginViewModel;

/**
 * Abstract data binding for fragment_login. It holds the account and password fields, the captcha
 * views, the login button and the register/forget links; the subclass implements the bindings.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountEdit;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView verificationCodeChangeTv;

  @NonNull
  public final TextInputEditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeIv;

  /**
   * Set only by the subclass's setViewmodel, which then calls notifyPropertyChanged with id 1, the
   * viewmodel id in BR. It may be null.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed LiveData slots; the subclass passes 4. The views
   * arrive already cast from the subclass's mapped bindings array and are stored as given.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accountEdit, TextView forgetTv, MaterialButton loginBtn,
      TextInputEditText passwordEdit, TextView registerTv, TextView verificationCodeChangeTv,
      TextInputEditText verificationCodeEt, ImageView verificationCodeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.forgetTv = forgetTv;
    this.loginBtn = loginBtn;
    this.passwordEdit = passwordEdit;
    this.registerTv = registerTv;
    this.verificationCodeChangeTv = verificationCodeChangeTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeIv = verificationCodeIv;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. With null, no LiveData is
   * read, so both fields get null text, the button is enabled and the captcha row gets false.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_login.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_login, because the result is cast to this
    // type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
