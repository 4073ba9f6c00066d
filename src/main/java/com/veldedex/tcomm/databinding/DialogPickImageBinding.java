/*
 * Holds the image-picking dialog's three text-view buttons for album, shoot and cancel, under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves the views in a
 * fixed order and either returns a binding with all three set or throws. The thrown
 * NullPointerException names the first id that could not be found.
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

public final class DialogPickImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView shootButton;

  private DialogPickImageBinding(@NonNull LinearLayout rootView, @NonNull TextView albumButton,
      @NonNull TextView cancelButton, @NonNull TextView shootButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.cancelButton = cancelButton;
    this.shootButton = shootButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickImageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that failed; for
    // example, if album_button is found but cancel_button is not, id is R.id.cancel_button and
    // shoot_button is never searched.
    int id;
    // Each failed lookup breaks here; reaching the code after the block means a required view is
    // missing, since success returns from inside.
    missingId: {
      id = R.id.album_button;
      TextView albumButton = rootView.findViewById(id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.shoot_button;
      TextView shootButton = rootView.findViewById(id);
      if (shootButton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; all three button references are non-null at
      // this point.
      return new DialogPickImageBinding((LinearLayout) rootView, albumButton, cancelButton,
          shootButton);
    }
    // Only the first missing id is reported even if later ones are also absent, because the
    // lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
