/*
 * Binds the notify activity layout: a LinearLayout root with a single fragment container. inflate
 * produces the view tree and passes its root to bind, which is also usable alone on an inflated
 * view. bind resolves the container by id and throws a NullPointerException carrying the id's
 * resource name if it is absent, so no instance ever holds a null view.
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

public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityNotifyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to it afterwards and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
      if (navHostFragment == null) {
        // The resource name is looked up only on failure, so the common path costs a single
        // findViewById.
        missingId = rootView.getResources().getResourceName(R.id.nav_host_fragment);
        break missingId;
      }
      // Root must be a LinearLayout; the cast throws ClassCastException for any other root.
      return new ActivityNotifyBinding((LinearLayout) rootView, navHostFragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
