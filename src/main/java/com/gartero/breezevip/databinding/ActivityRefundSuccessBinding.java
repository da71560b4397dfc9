/*
 * Holds typed references to the views of the refund success layout, built the same way as the
 * other bindings: inflate creates the tree from R.layout.activity_refund_success and optionally
 * adds it to a parent, then bind looks up nine required children in a fixed order. bind throws at
 * the first child not found, naming its id, and wraps the toolbar child in a nested
 * ToolbarGenericBinding.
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

public final class ActivityRefundSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTransactionButton;

  @NonNull
  public final TextView backWalletButton;

  @NonNull
  public final ImageView bar8;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Argument order must match the call in bind; four parameters are TextViews, so swapping two
   * would compile but bind the wrong views.
   */
  private ActivityRefundSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTransactionButton, @NonNull TextView backWalletButton,
      @NonNull ImageView bar8, @NonNull ConstraintLayout constraintLayoutBottomTable,
      @NonNull Guideline guideline7, @NonNull ImageView image, @NonNull TextView label,
      @NonNull TextView text, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.backTransactionButton = backTransactionButton;
    this.backWalletButton = backWalletButton;
    this.bar8 = bar8;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.guideline7 = guideline7;
    this.image = image;
    this.label = label;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; parent only supplies layout
    // params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_refund_success, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps straight to the throw below with id unchanged; for example if label is
    // missing, id holds R.id.label and the message names it.
    missingId: {
      id = R.id.backTransactionButton;
      TextView backTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (backTransactionButton == null) {
        break missingId;
      }

      id = R.id.backWalletButton;
      TextView backWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (backWalletButton == null) {
        break missingId;
      }

      id = R.id.bar8;
      ImageView bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so renaming the id in XML means
      // changing this lookup, not the field.
      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityRefundSuccessBinding((ConstraintLayout) rootView, backTransactionButton,
          backWalletButton, bar8, constraintLayoutBottomTable, guideline7, image, label, text,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind and inflate never return a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
