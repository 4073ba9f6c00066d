/*
 * Gives typed access to view_label_item's delete icon and name text under a LinearLayout root.
 * inflate inflates unattached and adds the root to parent only when asked. bind finds each
 * required child by id, in a fixed order, and throws a NullPointerException that names the first
 * one it cannot find.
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

import com.veldedex.tcomm.R;

/**
 * Binds view_label_item: the label's name and its delete icon.
 */
public final class ViewLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView nameTv;

  private ViewLabelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params against parent without adding
    // the view, so the addView below cannot add it twice.
    View root = inflater.inflate(R.layout.view_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. delete_iv is
      // checked before name_tv, so when both are absent the message names delete_iv.
      id = R.id.delete_iv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of any other type throws ClassCastException.
      return new ViewLabelItemBinding((LinearLayout) rootView, deleteIv, nameTv);
    }
    // This is reached only through a break above, so id is always one of the two required ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
