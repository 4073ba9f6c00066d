/*
 * Binds the title bar layout, a ConstraintLayout holding an action text, a back image and a title
 * text, to typed fields. inflate delegates to bind, which looks the three views up in that order
 * and stops at the first one that is missing.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class ViewTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionTv;

  public final ImageView backIv;

  public final TextView titleTv;

  private ViewTitleBinding(ConstraintLayout rootView, TextView actionTv,
      ImageView backIv, TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.backIv = backIv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTitleBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed; for
    // example, if back_iv is missing the message names back_iv and title_tv is never searched.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = (TextView) rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewTitleBinding((ConstraintLayout) rootView, actionTv, backIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
