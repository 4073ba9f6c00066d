/*
 * Binds the QR-code scanning screen for adding a device. Under a RelativeLayout root it exposes a
 * back ImageView, two LinearLayout buttons for flashlight and MAC entry, and a CameraX PreviewView
 * for the camera feed. inflate produces the tree and hands the root to bind. bind resolves the
 * four views in order and throws a NullPointerException naming the first missing id, so a returned
 * binding never carries a null view.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;

public final class FragmentAddDeviceQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout flashlightBtn;

  @NonNull
  public final LinearLayout macBtn;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentAddDeviceQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout flashlightBtn,
      @NonNull LinearLayout macBtn, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.flashlightBtn = flashlightBtn;
    this.macBtn = macBtn;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the root is returned as is; attaching happens only
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_device_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceQrcodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and names the failed one after a break, e.g. with
    // back_iv and flashlight_btn present but mac_btn absent, the error reports mac_btn and
    // viewFinder is never looked up.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.flashlight_btn;
      LinearLayout flashlightBtn = rootView.findViewById(id);
      if (flashlightBtn == null) {
        break missingId;
      }

      id = R.id.mac_btn;
      LinearLayout macBtn = rootView.findViewById(id);
      if (macBtn == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // findViewById infers PreviewView from the variable type; a view with this id of another
      // class fails here with ClassCastException, not the missing-id error.
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Unlike most layouts here, this root is a RelativeLayout, and the cast fails for any other
      // root type.
      return new FragmentAddDeviceQrcodeBinding((RelativeLayout) rootView, backIv, flashlightBtn,
          macBtn, viewFinder);
    }
    // Reached only through a break, when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
