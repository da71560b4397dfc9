/*
 * Gives typed access to the views of the fragment_show_coupon_qrcode_dialog layout: two TextViews
 * used as back and continue controls, the code and title text, two bar ImageViews, the qrCode
 * ImageView, a CircleImageView and a Guideline. Inflating and binding share one path. The inflate
 * overloads hand the new root to bind, and bind must find all nine ids before it calls the private
 * constructor. Otherwise it throws, naming the first id it could not find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.CircleImageView;

/**
 * A view binding for the layout file R.layout.fragment_show_coupon_qrcode_dialog.
 */
public final class FragmentShowCouponQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView continueButton;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  /**
   * bind requires the view under R.id.image to be this project's CircleImageView class.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all nine lookups have succeeded.
   */
  private FragmentShowCouponQrcodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull ImageView bar, @NonNull ImageView bar2,
      @NonNull TextView code, @NonNull TextView continueButton, @NonNull Guideline guideline6,
      @NonNull CircleImageView image, @NonNull ImageView qrCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bar = bar;
    this.bar2 = bar2;
    this.code = code;
    this.continueButton = continueButton;
    this.guideline6 = guideline6;
    this.image = image;
    this.qrCode = qrCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCouponQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCouponQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the call returns the layout's own root for bind. The
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_show_coupon_qrcode_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCouponQrcodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so when a break leaves this block, the code after it
    // can report exactly which view was absent.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShowCouponQrcodeDialogBinding((ConstraintLayout) rootView, backButton, bar,
          bar2, code, continueButton, guideline6, image, qrCode, title);
    }
    // Example: with backButton, bar and bar2 found but code missing, id is R.id.code and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
