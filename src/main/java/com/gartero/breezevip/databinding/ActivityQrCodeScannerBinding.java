/*
 * Binds the six required views of the QR-code scanner layout to final typed fields, among them the
 * barcode library's DecoratedBarcodeView and a flash ToggleButton. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up each id under the root and builds the binding only when
 * all six are found; otherwise it throws, giving the missing view's resource name.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.gartero.breezevip.R;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  /**
   * A Guideline is a layout helper, but bind still requires it like any visible view, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBaseTop;

  @NonNull
  public final TextView textviewQrcodeHint;

  @NonNull
  public final ToggleButton toggleButtonFlash;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain View type, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewQrCodePosition;

  private ActivityQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull Guideline guidelineBaseTop,
      @NonNull TextView textviewQrcodeHint, @NonNull ToggleButton toggleButtonFlash,
      @NonNull Toolbar toolbar, @NonNull View viewQrCodePosition) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.guidelineBaseTop = guidelineBaseTop;
    this.textviewQrcodeHint = textviewQrcodeHint;
    this.toggleButtonFlash = toggleButtonFlash;
    this.toolbar = toolbar;
    this.viewQrCodePosition = viewQrCodePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Looked up first, so a layout missing several ids reports barcode_scanner ahead of the
      // others.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.guideline_base_top;
      Guideline guidelineBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBaseTop == null) {
        break missingId;
      }

      id = R.id.textview_qrcode_hint;
      TextView textviewQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewQrcodeHint == null) {
        break missingId;
      }

      id = R.id.toggle_button_flash;
      ToggleButton toggleButtonFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonFlash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_qr_code_position;
      View viewQrCodePosition = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCodePosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new ActivityQrCodeScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          guidelineBaseTop, textviewQrcodeHint, toggleButtonFlash, toolbar, viewQrCodePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
