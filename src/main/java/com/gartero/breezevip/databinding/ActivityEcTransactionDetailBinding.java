/*
 * Wraps the view tree of the transaction detail layout so callers reach its views through typed
 * final fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required child id in a fixed order, wraps the included toolbar in its own
 * binding, and hands the results to the private constructor. A single absent id aborts the whole
 * binding with an exception, so a constructed instance has a non-null reference in every field.
 * The root is kept private and exposed only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Class for binding layout activity_ec_transaction_detail.xml into variables.
 */
public final class ActivityEcTransactionDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts whatever view it is given to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once in the constructor and never reassigned. Each one
   * points into the same tree as rootView, so changing text or visibility through a field changes
   * whatever screen currently shows that tree.
   */
  @NonNull
  public final TextView address;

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
  public final ImageView barShipType;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelInvoiceNumber;

  @NonNull
  public final TextView labelInvoicePrice;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelOrderStatus;

  @NonNull
  public final TextView labelOrderTime;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPiece;

  @NonNull
  public final TextView labelQTY;

  @NonNull
  public final TextView labelReceiveLocation;

  @NonNull
  public final TextView labelShipType;

  @NonNull
  public final TextView onlineTransaction;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView qty;

  @NonNull
  public final ImageView receiveArrow;

  /**
   * This field and shipTypeView are typed ConstraintLayout, and bind's generic lookup casts to
   * that type when it assigns the result. If the element type in the layout changes but this
   * declaration does not, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout receiveLocationView;

  @NonNull
  public final TextView refundButton;

  @NonNull
  public final TextView shipType;

  @NonNull
  public final ConstraintLayout shipTypeView;

  @NonNull
  public final TextView title;

  /**
   * Not a View but the nested binding for the included toolbar layout. It is built by
   * ToolbarGenericBinding.bind from the view found under R.id.toolbar, and its views are reached
   * through that object.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The argument
   * order must match the call in bind exactly: most parameters share the TextView type, so
   * swapping two would still compile and silently point fields at the wrong views.
   */
  private ActivityEcTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull ImageView bar4, @NonNull ImageView bar5,
      @NonNull ImageView barShipType, @NonNull TextView hint, @NonNull TextView invoiceNumber,
      @NonNull TextView invoicePrice, @NonNull TextView labelAddress,
      @NonNull TextView labelInvoiceNumber, @NonNull TextView labelInvoicePrice,
      @NonNull TextView labelOrderNumber, @NonNull TextView labelOrderStatus,
      @NonNull TextView labelOrderTime, @NonNull TextView labelPayPrice,
      @NonNull TextView labelPiece, @NonNull TextView labelQTY,
      @NonNull TextView labelReceiveLocation, @NonNull TextView labelShipType,
      @NonNull TextView onlineTransaction, @NonNull TextView orderNumber,
      @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView payPrice,
      @NonNull TextView piece, @NonNull TextView qty, @NonNull ImageView receiveArrow,
      @NonNull ConstraintLayout receiveLocationView, @NonNull TextView refundButton,
      @NonNull TextView shipType, @NonNull ConstraintLayout shipTypeView, @NonNull TextView title,
      @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.barShipType = barShipType;
    this.hint = hint;
    this.invoiceNumber = invoiceNumber;
    this.invoicePrice = invoicePrice;
    this.labelAddress = labelAddress;
    this.labelInvoiceNumber = labelInvoiceNumber;
    this.labelInvoicePrice = labelInvoicePrice;
    this.labelOrderNumber = labelOrderNumber;
    this.labelOrderStatus = labelOrderStatus;
    this.labelOrderTime = labelOrderTime;
    this.labelPayPrice = labelPayPrice;
    this.labelPiece = labelPiece;
    this.labelQTY = labelQTY;
    this.labelReceiveLocation = labelReceiveLocation;
    this.labelShipType = labelShipType;
    this.onlineTransaction = onlineTransaction;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.payPrice = payPrice;
    this.piece = piece;
    this.qty = qty;
    this.receiveArrow = receiveArrow;
    this.receiveLocationView = receiveLocationView;
    this.refundButton = refundButton;
    this.shipType = shipType;
    this.shipTypeView = shipTypeView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view that was given to bind, not a copy. This is the object to attach to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params for the root from its XML attributes, and the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityEcTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still used to build the root's layout params. Attaching is done by hand below because
    // inflate returns the parent, not the layout's own root, when it attaches, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_ec_transaction_detail, parent, false);
    // Passing attachToParent true requires a non-null parent. With null, addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so when a lookup returns null the break leaves id
   * naming that view for the report after the block. Lookups run in a fixed order, and only the
   * first missing view is reported: if both hint and title are absent, the message names hint
   * because its check runs earlier.
   */
  @NonNull
  public static ActivityEcTransactionDetailBinding bind(@NonNull View rootView) {
    // Needs no initial value: every path to the throw passes through at least one assignment
    // before a break.
    int id;
    // Success returns from inside this labelled block. Falling out of it through any break reaches
    // the throw below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.barShipType;
      ImageView barShipType = ViewBindings.findChildViewById(rootView, id);
      if (barShipType == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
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

      id = R.id.labelOrderStatus;
      TextView labelOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderStatus == null) {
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

      id = R.id.labelQTY;
      TextView labelQTY = ViewBindings.findChildViewById(rootView, id);
      if (labelQTY == null) {
        break missingId;
      }

      id = R.id.labelReceiveLocation;
      TextView labelReceiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveLocation == null) {
        break missingId;
      }

      id = R.id.labelShipType;
      TextView labelShipType = ViewBindings.findChildViewById(rootView, id);
      if (labelShipType == null) {
        break missingId;
      }

      id = R.id.onlineTransaction;
      TextView onlineTransaction = ViewBindings.findChildViewById(rootView, id);
      if (onlineTransaction == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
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

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.receiveArrow;
      ImageView receiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (receiveArrow == null) {
        break missingId;
      }

      id = R.id.receiveLocationView;
      ConstraintLayout receiveLocationView = ViewBindings.findChildViewById(rootView, id);
      if (receiveLocationView == null) {
        break missingId;
      }

      id = R.id.refundButton;
      TextView refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.shipType;
      TextView shipType = ViewBindings.findChildViewById(rootView, id);
      if (shipType == null) {
        break missingId;
      }

      id = R.id.shipTypeView;
      ConstraintLayout shipTypeView = ViewBindings.findChildViewById(rootView, id);
      if (shipTypeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar comes from an included layout, so it is looked up as a plain View and then
      // handed to ToolbarGenericBinding.bind. Nothing here catches an exception from that nested
      // bind, so any such exception propagates out of this method.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // Reached only after every lookup succeeds. A root of the wrong type with all of its
      // children present therefore throws ClassCastException here, not the missing-view exception.
      return new ActivityEcTransactionDetailBinding((ConstraintLayout) rootView, address, bar1,
          bar2, bar3, bar4, bar5, barShipType, hint, invoiceNumber, invoicePrice, labelAddress,
          labelInvoiceNumber, labelInvoicePrice, labelOrderNumber, labelOrderStatus, labelOrderTime,
          labelPayPrice, labelPiece, labelQTY, labelReceiveLocation, labelShipType,
          onlineTransaction, orderNumber, orderStatus, orderTime, payPrice, piece, qty,
          receiveArrow, receiveLocationView, refundButton, shipType, shipTypeView, title,
          binding_toolbar);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing address
    // view is reported as "com.gartero.breezevip:id/address". The failure surfaces as a
    // NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
