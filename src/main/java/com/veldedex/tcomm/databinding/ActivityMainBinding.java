/*
 * Wraps the main activity layout, whose root is a LinearLayout holding one fragment container. A
 * binding is created either by inflating the layout through inflate, which delegates to bind, or
 * by passing an existing root straight to bind. bind returns only when the container is found and
 * otherwise throws with the resource name of the missing id.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is always the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookup searches the root and its descendants; a null result means the layout lacks
      // nav_host_fragment, and breaking out of the block skips the return.
      FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
      if (navHostFragment == null) {
        missingId = rootView.getResources().getResourceName(R.id.nav_host_fragment);
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; a layout with another root type throws
      // ClassCastException here instead of the missing-id error.
      return new ActivityMainBinding((LinearLayout) rootView, navHostFragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
