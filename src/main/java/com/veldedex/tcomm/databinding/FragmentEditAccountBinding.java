/*
 * Binds the edit-account form: two EditTexts for the new account and the password, plus an
 * included title layout, all under a LinearLayout root. inflate inflates the layout and delegates
 * to bind. bind checks the views in the order new_account_et, password_et, title_view, and wraps
 * the title in a ViewTitleBinding. The first missing id ends binding with a NullPointerException
 * carrying its resource name.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class FragmentEditAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newAccountEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ViewTitleBinding titleView;

  private FragmentEditAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newAccountEt, @NonNull EditText passwordEt,
      @NonNull ViewTitleBinding titleView) {
    this.rootView = rootView;
    this.newAccountEt = newAccountEt;
    this.passwordEt = passwordEt;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is added to it only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so that one throw at the end can report whichever view was
    // missing.
    int id;
    missingId: {
      // Order matters for the error only: if both EditTexts are missing, the message names
      // new_account_et because password_et is never reached.
      id = R.id.new_account_et;
      EditText newAccountEt = rootView.findViewById(id);
      if (newAccountEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The included title layout is wrapped after its lookup succeeds; the raw title view is not
      // kept.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentEditAccountBinding((LinearLayout) rootView, newAccountEt, passwordEt,
          binding_titleView);
    }
    // Only the first failed id is reported, since lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
