/*
 * Inflates fragment_register or wraps a view already inflated from it, exposing each required
 * child as a public final field. Both inflate overloads end in bind, which looks up the eleven
 * views by id in a fixed order, wraps the included title in its own ViewTitleBinding and passes
 * everything to the private constructor. Nothing is cached or shared between instances, so each
 * call to bind looks the views up again.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldedex.tcomm.R;

/**
 * View binding for fragment_register. All views are required, and a missing one throws
 * NullPointerException.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText accountEdit;

  @NonNull
  public final TextInputLayout languageTextField;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputEditText passwordConfirmEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final MaterialButton signUpBtn;

  /**
   * A nested binding rather than a View, so the title's own children are reached through it.
   */
  @NonNull
  public final ViewTitleBinding titleView;

  @NonNull
  public final TextView verificationCodeChangeTv;

  @NonNull
  public final TextInputEditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeIv;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accountEdit, @NonNull TextInputLayout languageTextField,
      @NonNull TextView loginTv, @NonNull TextInputEditText nameEdit,
      @NonNull TextInputEditText passwordConfirmEdit, @NonNull TextInputEditText passwordEdit,
      @NonNull MaterialButton signUpBtn, @NonNull ViewTitleBinding titleView,
      @NonNull TextView verificationCodeChangeTv, @NonNull TextInputEditText verificationCodeEt,
      @NonNull ImageView verificationCodeIv) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.languageTextField = languageTextField;
    this.loginTv = loginTv;
    this.nameEdit = nameEdit;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.passwordEdit = passwordEdit;
    this.signUpBtn = signUpBtn;
    this.titleView = titleView;
    this.verificationCodeChangeTv = verificationCodeChangeTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeIv = verificationCodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the root is added at most once; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break.
    int id;
    // Lookups run in a fixed order and id records the current one. The first missing view ends the
    // block and is reported by name.
    missingId: {
      id = R.id.account_edit;
      // findViewById searches rootView and all its descendants, not only its direct children.
      TextInputEditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.language_text_field;
      TextInputLayout languageTextField = rootView.findViewById(id);
      if (languageTextField == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.name_edit;
      TextInputEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.password_confirm_edit;
      TextInputEditText passwordConfirmEdit = rootView.findViewById(id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      TextInputEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Typed as View because the include's root can be any view type; its children are checked by
      // ViewTitleBinding.bind.
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by ViewTitleBinding.bind.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      id = R.id.verification_code_change_tv;
      TextView verificationCodeChangeTv = rootView.findViewById(id);
      if (verificationCodeChangeTv == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      TextInputEditText verificationCodeEt = rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_iv;
      ImageView verificationCodeIv = rootView.findViewById(id);
      if (verificationCodeIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout file's root element.
      return new FragmentRegisterBinding((LinearLayout) rootView, accountEdit, languageTextField,
          loginTv, nameEdit, passwordConfirmEdit, passwordEdit, signUpBtn, binding_titleView,
          verificationCodeChangeTv, verificationCodeEt, verificationCodeIv);
    }
    // getResourceName gives the id's full resource name, so the message names the view. For
    // example, if the first six lookups succeed and sign_up_btn returns null, id still holds
    // R.id.sign_up_btn and the message ends with id/sign_up_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
