/*
 * Holds the fragment_webview root and its CustomWebView, built either by inflating the layout or
 * by binding a view that exists already. inflate always inflates unattached and then adds the root
 * to parent itself. bind looks the web view up by id and throws with the resource name when it is
 * absent.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldedex.tcomm.R;
import com.veldedex.tcomm.view.CustomWebView;

/**
 * Binds fragment_webview: a FrameLayout root holding the CustomWebView webview. The web view
 * removes itself from this parent when it is destroyed.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomWebView webview;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching here, so the caller adds getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.webview;
      CustomWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_webview's root is not a FrameLayout.
      return new FragmentWebviewBinding((FrameLayout) rootView, webview);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.veldedex.tcomm:id/webview, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
