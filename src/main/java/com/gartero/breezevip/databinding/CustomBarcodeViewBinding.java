/*
 * Binds the custom_barcode_view layout, a ConstraintLayout holding a CustomBarcodePreview surface
 * and a CustomViewFinderView from the app's own view package. inflate builds the tree and bind
 * looks up both children by id. The constructor then stores them in final fields that callers read
 * directly.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.CustomBarcodePreview;
import com.gartero.breezevip.view.CustomViewFinderView;

public final class CustomBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBarcodePreview zxingBarcodeSurface;

  @NonNull
  public final CustomViewFinderView zxingViewfinderView;

  private CustomBarcodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBarcodePreview zxingBarcodeSurface,
      @NonNull CustomViewFinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the binding always wraps this layout's root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarcodeViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      CustomBarcodePreview zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      CustomViewFinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new CustomBarcodeViewBinding((ConstraintLayout) rootView, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
