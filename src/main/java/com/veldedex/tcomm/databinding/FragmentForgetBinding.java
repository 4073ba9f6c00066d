/*
 * Holds direct references to the views of the forget layout: the account and verification code
 * inputs, the code image and its change text, a tip text, the confirm button and the included
 * title bar. Inflating builds fragment_forget, optionally adds the root to the parent, then calls
 * bind. Bind finds the seven required views in a fixed order and builds the holder from them. If
 * any id is absent, bind stops at that id and throws a NullPointerException naming it, so a partly
 * filled holder is never returned.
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
import com.veldedex.tcomm.R;

public final class FragmentForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText accountEdit;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView tipTv;

  /**
   * Wraps the included title layout; its inner views are reached through this binding.
   */
  @NonNull
  public final ViewTitleBinding titleView;

  @NonNull
  public final TextView verificationCodeChangeTv;

  @NonNull
  public final TextInputEditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeIv;

  private FragmentForgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accountEdit, @NonNull MaterialButton confirmBtn,
      @NonNull TextView tipTv, @NonNull ViewTitleBinding titleView,
      @NonNull TextView verificationCodeChangeTv, @NonNull TextInputEditText verificationCodeEt,
      @NonNull ImageView verificationCodeIv) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.confirmBtn = confirmBtn;
    this.tipTv = tipTv;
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
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with a null parent and no attach, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds to parent only when asked, after inflation, so bind sees the inflated root. If
    // attachToParent is true and parent is null, this throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss. For example, if tip_tv is
    // absent, id still holds tip_tv when the break lands. The already found account_edit and
    // confirm_btn are then discarded.
    missingId: {
      id = R.id.account_edit;
      TextInputEditText accountEdit = rootView.findViewById(R.id.account_edit);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = rootView.findViewById(R.id.confirm_btn);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found. If ViewTitleBinding.bind throws, that
      // happens before the verification views are checked.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      id = R.id.verification_code_change_tv;
      TextView verificationCodeChangeTv = rootView.findViewById(R.id.verification_code_change_tv);
      if (verificationCodeChangeTv == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      TextInputEditText verificationCodeEt = rootView.findViewById(R.id.verification_code_et);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_iv;
      ImageView verificationCodeIv = rootView.findViewById(R.id.verification_code_iv);
      if (verificationCodeIv == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Arguments must follow the constructor's order, where the two
      // TextViews and the two TextInputEditTexts are told apart only by position.
      return new FragmentForgetBinding((LinearLayout) rootView, accountEdit, confirmBtn, tipTv,
          binding_titleView, verificationCodeChangeTv, verificationCodeEt, verificationCodeIv);
    }
    // Reached only through a break, and the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
