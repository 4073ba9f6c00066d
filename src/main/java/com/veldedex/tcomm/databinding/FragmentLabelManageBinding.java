/*
 * Holds direct references to the label management layout's views under a ConstraintLayout root.
 * These are the add button laid out as a LinearLayout, a divider, hugeTitleTv and subTitleTv
 * texts, a current-label text, a label input, the label RecyclerView and the included title bar.
 * inflate builds fragment_label_manage and passes the root to bind. Bind looks up all eight views
 * in order and throws a NullPointerException naming the first id it cannot find. No data is
 * observed, so callers fill the list and read the input through these fields.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class FragmentLabelManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout rather than a Button, so click listeners go on the layout itself.
   */
  @NonNull
  public final LinearLayout addBtn;

  /**
   * Typed as a plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hugeTitleTv;

  @NonNull
  public final TextView labelCurrentTv;

  @NonNull
  public final EditText labelEt;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final ViewTitleBinding titleView;

  private FragmentLabelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBtn, @NonNull View divider, @NonNull TextView hugeTitleTv,
      @NonNull TextView labelCurrentTv, @NonNull EditText labelEt, @NonNull RecyclerView labelRv,
      @NonNull TextView subTitleTv, @NonNull ViewTitleBinding titleView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.divider = divider;
    this.hugeTitleTv = hugeTitleTv;
    this.labelCurrentTv = labelCurrentTv;
    this.labelEt = labelEt;
    this.labelRv = labelRv;
    this.subTitleTv = subTitleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds to parent only when asked, after inflation, so bind receives the inflated root. If
    // attachToParent is true and parent is null, this throws.
    View root = inflater.inflate(R.layout.fragment_label_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelManageBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported, from add_btn first to title_view last. For
    // example, a layout missing both divider and label_rv reports divider.
    missingId: {
      id = R.id.add_btn;
      LinearLayout addBtn = rootView.findViewById(R.id.add_btn);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.huge_title_tv;
      TextView hugeTitleTv = rootView.findViewById(R.id.huge_title_tv);
      if (hugeTitleTv == null) {
        break missingId;
      }

      id = R.id.label_current_tv;
      TextView labelCurrentTv = rootView.findViewById(R.id.label_current_tv);
      if (labelCurrentTv == null) {
        break missingId;
      }

      id = R.id.label_et;
      EditText labelEt = rootView.findViewById(R.id.label_et);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = rootView.findViewById(R.id.label_rv);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = rootView.findViewById(R.id.sub_title_tv);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after title_view is found, and wraps the include so its inner views are reached
      // through titleView.
      ViewTitleBinding binding_titleView = ViewTitleBinding.bind(titleView);

      // Requires a ConstraintLayout root. Several adjacent parameters share the TextView type, so
      // the argument order must match the constructor exactly.
      return new FragmentLabelManageBinding((ConstraintLayout) rootView, addBtn, divider,
          hugeTitleTv, labelCurrentTv, labelEt, labelRv, subTitleTv, binding_titleView);
    }
    // Reached only through a break, and the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
