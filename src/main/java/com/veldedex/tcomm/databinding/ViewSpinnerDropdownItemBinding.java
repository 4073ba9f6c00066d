/*
 * Inflates or wraps the spinner dropdown row layout and exposes its one text view as a typed
 * field, so callers skip lookups by ID. Both inflate overloads lead into bind, which finds the
 * text view or throws a NullPointerException that names the missing resource.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class ViewSpinnerDropdownItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemTv;

  private ViewSpinnerDropdownItemBinding(LinearLayout rootView, TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSpinnerDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSpinnerDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSpinnerDropdownItemBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the single error path below, and id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = (TextView) rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      return new ViewSpinnerDropdownItemBinding((LinearLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
