/*
 * Inflates or wraps the spinner's selected-item layout, a LinearLayout root with one text view,
 * and keeps both as fields. Each inflate call ends in bind, which requires item_tv to be present
 * and throws a NullPointerException naming it otherwise.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class ViewSpinnerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemTv;

  private ViewSpinnerItemBinding(LinearLayout rootView, TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers a manual addView after inflation, so a null parent with true
    // throws here.
    View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSpinnerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = (TextView) rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout.
      return new ViewSpinnerItemBinding((LinearLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
