/*
 * Binds the screen for adding a device by MAC address: an EditText and an included title layout
 * under a LinearLayout root. inflate creates the tree and calls bind. bind finds mac_et and then
 * title_view, wrapping the latter in a ViewTitleBinding. A missing view aborts with a
 * NullPointerException naming its id, so a returned binding has every field set.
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

public final class FragmentAddDeviceMacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText macEt;

  @NonNull
  public final ViewTitleBinding titleView;

  private FragmentAddDeviceMacBinding(@NonNull LinearLayout rootView, @NonNull EditText macEt,
      @NonNull ViewTitleBinding titleView) {
    this.rootView = rootView;
    this.macEt = macEt;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached gives the root parent-derived layout params; addView
    // then attaches it only when requested, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.fragment_add_device_mac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceMacBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, mac_et before title_view; if both are missing only mac_et is
      // reported.
      id = R.id.mac_et;
      EditText macEt = rootView.findViewById(id);
      if (macEt == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // title_view is an included layout, so it is exposed as its own binding rather than a raw
      // view.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      // The cast requires a LinearLayout root.
      return new FragmentAddDeviceMacBinding((LinearLayout) rootView, macEt, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
