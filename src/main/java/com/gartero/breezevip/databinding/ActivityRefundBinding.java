/*
 * Holds typed references to the views of the refund layout, so callers reach each widget without
 * looking it up again. inflate builds the view tree from R.layout.activity_refund, optionally adds
 * it to a parent, and hands the root to bind. bind looks up every required child by id in a fixed
 * order and throws at the first one not found, naming that id; otherwise it builds the binding.
 * The toolbar child is wrapped in its own ToolbarGenericBinding built from that child view, and
 * getRoot returns the root view that bind was given.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps the views found at bind time for its whole life.
 */
public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * bar1 to bar8 are eight separate fields, each bound from its own id; adding a bar means a new
   * field, constructor parameter and lookup, not an array entry.
   */
  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final ImageView bar4;

  @NonNull
  public final ImageView bar5;

  @NonNull
  public final ImageView bar6;

  @NonNull
  public final ImageView bar7;

  @NonNull
  public final ImageView bar8;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  /**
   * A Guideline draws nothing, but it is still a required lookup, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoicePrice;

  /**
   * Each field prefixed label is bound from its own id, separate from the similarly named fields
   * such as invoiceNumber, and both must be present in the layout.
   */
  @NonNull
  public final TextView labelInvoiceNumber;

  @NonNull
  public final TextView labelInvoicePrice;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelOrderTime;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPiece;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView labelQTY;

  @NonNull
  public final TextView labelRefundDescription;

  @NonNull
  public final TextView labelRefundInfo;

  @NonNull
  public final TextView labelRefundReason;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView refundButton;

  @NonNull
  public final EditText refundEdit;

  /**
   * refundReason, labelRefundReason and refundReasonView are three distinct ids of three different
   * view types, so each must stay in the layout with its own type.
   */
  @NonNull
  public final Spinner refundReason;

  @NonNull
  public final ConstraintLayout refundReasonView;

  /**
   * Not a View but a nested binding; the toolbar's child views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Parameter order must match the call in bind exactly; most parameters share the type TextView,
   * so swapping two would still compile but bind the wrong views.
   */
  private ActivityRefundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView bar1, @NonNull ImageView bar2, @NonNull ImageView bar3,
      @NonNull ImageView bar4, @NonNull ImageView bar5, @NonNull ImageView bar6,
      @NonNull ImageView bar7, @NonNull ImageView bar8, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout constraintLayout15, @NonNull Guideline guideline7,
      @NonNull TextView invoiceNumber, @NonNull TextView invoicePrice,
      @NonNull TextView labelInvoiceNumber, @NonNull TextView labelInvoicePrice,
      @NonNull TextView labelOrderNumber, @NonNull TextView labelOrderTime,
      @NonNull TextView labelPayPrice, @NonNull TextView labelPiece, @NonNull TextView labelProduct,
      @NonNull TextView labelQTY, @NonNull TextView labelRefundDescription,
      @NonNull TextView labelRefundInfo, @NonNull TextView labelRefundReason,
      @NonNull TextView orderNumber, @NonNull TextView orderTime, @NonNull TextView payPrice,
      @NonNull TextView piece, @NonNull TextView product, @NonNull TextView qty,
      @NonNull TextView refundButton, @NonNull EditText refundEdit, @NonNull Spinner refundReason,
      @NonNull ConstraintLayout refundReasonView, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.cancelButton = cancelButton;
    this.constraintLayout15 = constraintLayout15;
    this.guideline7 = guideline7;
    this.invoiceNumber = invoiceNumber;
    this.invoicePrice = invoicePrice;
    this.labelInvoiceNumber = labelInvoiceNumber;
    this.labelInvoicePrice = labelInvoicePrice;
    this.labelOrderNumber = labelOrderNumber;
    this.labelOrderTime = labelOrderTime;
    this.labelPayPrice = labelPayPrice;
    this.labelPiece = labelPiece;
    this.labelProduct = labelProduct;
    this.labelQTY = labelQTY;
    this.labelRefundDescription = labelRefundDescription;
    this.labelRefundInfo = labelRefundInfo;
    this.labelRefundReason = labelRefundReason;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.payPrice = payPrice;
    this.piece = piece;
    this.product = product;
    this.qty = qty;
    this.refundButton = refundButton;
    this.refundEdit = refundEdit;
    this.refundReason = refundReason;
    this.refundReasonView = refundReasonView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that bind received, not a new view, and this is the view to display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the tree is inflated detached, and the layout_ attributes on
   * the XML root are not resolved against any parent.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params; this makes inflate return the layout's own root rather than the parent, and the tree
    // is added by the next step.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view; findChildViewById searches below rootView, so every id
   * must belong to a descendant of it.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and lands on the throw after the block, with id still holding the
    // failing lookup; for example if bar3 is absent, arrow, bar1 and bar2 succeed and the message
    // names bar3.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ImageView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      ImageView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar6;
      ImageView bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.bar7;
      ImageView bar7 = ViewBindings.findChildViewById(rootView, id);
      if (bar7 == null) {
        break missingId;
      }

      id = R.id.bar8;
      ImageView bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoicePrice;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.labelInvoiceNumber;
      TextView labelInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.labelInvoicePrice;
      TextView labelInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoicePrice == null) {
        break missingId;
      }

      id = R.id.labelOrderNumber;
      TextView labelOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.labelOrderTime;
      TextView labelOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTime == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelPiece;
      TextView labelPiece = ViewBindings.findChildViewById(rootView, id);
      if (labelPiece == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.labelQTY;
      TextView labelQTY = ViewBindings.findChildViewById(rootView, id);
      if (labelQTY == null) {
        break missingId;
      }

      id = R.id.labelRefundDescription;
      TextView labelRefundDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundDescription == null) {
        break missingId;
      }

      id = R.id.labelRefundInfo;
      TextView labelRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundInfo == null) {
        break missingId;
      }

      id = R.id.labelRefundReason;
      TextView labelRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundReason == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.refundButton;
      TextView refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.refundEdit;
      EditText refundEdit = ViewBindings.findChildViewById(rootView, id);
      if (refundEdit == null) {
        break missingId;
      }

      id = R.id.refundReason;
      Spinner refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundReasonView;
      ConstraintLayout refundReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonView == null) {
        break missingId;
      }

      // Looked up as a plain View because its concrete type is left to ToolbarGenericBinding.bind,
      // which receives this view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This method checks only that the toolbar view exists; anything missing inside it is
      // handled by ToolbarGenericBinding.bind.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityRefundBinding((ConstraintLayout) rootView, arrow, bar1, bar2, bar3, bar4,
          bar5, bar6, bar7, bar8, cancelButton, constraintLayout15, guideline7, invoiceNumber,
          invoicePrice, labelInvoiceNumber, labelInvoicePrice, labelOrderNumber, labelOrderTime,
          labelPayPrice, labelPiece, labelProduct, labelQTY, labelRefundDescription, labelRefundInfo,
          labelRefundReason, orderNumber, orderTime, payPrice, piece, product, qty, refundButton,
          refundEdit, refundReason, refundReasonView, binding_toolbar);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // for a missing bar3 the name ends in id/bar3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
