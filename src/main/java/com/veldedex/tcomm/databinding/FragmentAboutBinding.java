/*
 * Binds the about screen: a LinearLayout root with an included title layout and a version text
 * view. inflate delegates to bind. bind looks up title_view first, wraps it as a nested
 * ViewTitleBinding, then looks up version_tv. If a lookup fails it throws a NullPointerException
 * naming that id.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBinding titleView;

  @NonNull
  public final TextView versionTv;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBinding titleView,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the shared throw below can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The nested binding is built as soon as title_view is found, before version_tv is looked
      // up; the title view itself is not stored, only the binding wrapping it.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, binding_titleView, versionTv);
    }
    // The resource name of the failing id is resolved only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
