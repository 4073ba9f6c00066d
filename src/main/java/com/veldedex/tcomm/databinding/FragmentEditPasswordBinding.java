/*
 * Holds direct references to the views of the change-password layout: the old, new and confirm
 * password fields and the included title bar. The inflate overloads inflate
 * fragment_edit_password, optionally add the root to the parent, and hand the root to bind. Bind
 * looks up each required id, then either builds the holder or throws naming the first id it could
 * not find. Nothing is observed here, so callers read and write the fields themselves.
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

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPasswordConfirmEt;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final EditText oldPasswordEt;

  @NonNull
  public final ViewTitleBinding titleView;

  private FragmentEditPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newPasswordConfirmEt, @NonNull EditText newPasswordEt,
      @NonNull EditText oldPasswordEt, @NonNull ViewTitleBinding titleView) {
    this.rootView = rootView;
    this.newPasswordConfirmEt = newPasswordConfirmEt;
    this.newPasswordEt = newPasswordEt;
    this.oldPasswordEt = oldPasswordEt;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. Parent still supplies layout
    // params, and bind always receives the inflated root rather than the parent. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. When a view is missing, the break then leaves id naming
    // exactly that view.
    missingId: {
      id = R.id.new_password_confirm_et;
      EditText newPasswordConfirmEt = rootView.findViewById(R.id.new_password_confirm_et);
      if (newPasswordConfirmEt == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = rootView.findViewById(R.id.new_password_et);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_password_et;
      EditText oldPasswordEt = rootView.findViewById(R.id.old_password_et);
      if (oldPasswordEt == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // The include's root is wrapped in its own ViewTitleBinding, so the title bar's inner views
      // are reached through titleView.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentEditPasswordBinding((LinearLayout) rootView, newPasswordConfirmEt,
          newPasswordEt, oldPasswordEt, binding_titleView);
    }
    // Reached only through a break. getResourceName turns the saved id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
