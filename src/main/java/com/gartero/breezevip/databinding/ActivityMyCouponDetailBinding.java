/*
 * Gives typed access to the activity_my_coupon_detail layout: a ConstraintLayout with a photo, a
 * title, three description texts, several label/value rows each wrapped in its own constraint
 * layout, a row with an arrow icon, a bottom table, a divider, a button and an included toolbar.
 * inflate builds the tree and calls bind; bind resolves twenty-four children by id in alphabetical
 * order of the field names and wraps the toolbar in a nested ToolbarGenericBinding. If any id
 * cannot be found, bind stops at the first one and throws a NullPointerException naming it. The
 * resulting references are final and never change.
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

public final class ActivityMyCouponDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, not a Button, so the layout element under R.id.button must be a TextView
   * or a subclass of one.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView buyPiece;

  /**
   * The value views such as buyPiece are looked up separately from these wrapping layouts, so both
   * the text and its container must exist under their own ids.
   */
  @NonNull
  public final ConstraintLayout buyPieceView;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final ConstraintLayout buyTimeView;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView labelBuyDate;

  @NonNull
  public final TextView labelBuyPiece;

  @NonNull
  public final TextView labelQTY;

  @NonNull
  public final TextView labelUseDate;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView qty;

  @NonNull
  public final ConstraintLayout qtyView;

  @NonNull
  public final ImageView shipArrow;

  @NonNull
  public final TextView shipTitle;

  @NonNull
  public final ConstraintLayout shipView;

  @NonNull
  public final TextView title;

  /**
   * A nested binding for the included toolbar; its root is the view found under R.id.toolbar, and
   * its inner views are reached through it.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final ConstraintLayout useTimeView;

  @NonNull
  public final ImageView viewBottomDivider;

  /**
   * Twenty-five positional arguments, many of them TextView or ConstraintLayout. A swapped pair
   * such as desc1 and desc2, or qtyView and shipView, compiles without error and binds the wrong
   * view, so the order must match the call in bind.
   */
  private ActivityMyCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull TextView buyPiece,
      @NonNull ConstraintLayout buyPieceView, @NonNull TextView buyTime,
      @NonNull ConstraintLayout buyTimeView, @NonNull ConstraintLayout constraintLayoutBottomTable,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
      @NonNull TextView labelBuyDate, @NonNull TextView labelBuyPiece, @NonNull TextView labelQTY,
      @NonNull TextView labelUseDate, @NonNull ImageView photo, @NonNull TextView qty,
      @NonNull ConstraintLayout qtyView, @NonNull ImageView shipArrow, @NonNull TextView shipTitle,
      @NonNull ConstraintLayout shipView, @NonNull TextView title,
      @NonNull ToolbarGenericBinding toolbar, @NonNull TextView useTime,
      @NonNull ConstraintLayout useTimeView, @NonNull ImageView viewBottomDivider) {
    this.rootView = rootView;
    this.button = button;
    this.buyPiece = buyPiece;
    this.buyPieceView = buyPieceView;
    this.buyTime = buyTime;
    this.buyTimeView = buyTimeView;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.labelBuyDate = labelBuyDate;
    this.labelBuyPiece = labelBuyPiece;
    this.labelQTY = labelQTY;
    this.labelUseDate = labelUseDate;
    this.photo = photo;
    this.qty = qty;
    this.qtyView = qtyView;
    this.shipArrow = shipArrow;
    this.shipTitle = shipTitle;
    this.shipView = shipView;
    this.title = title;
    this.toolbar = toolbar;
    this.useTime = useTime;
    this.useTimeView = useTimeView;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root that bind expects. A
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_coupon_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the lookups follow alphabetical field order, a layout missing both qty and title
    // reports only R.id.qty: id is set to it just before its lookup fails, and every step after it
    // is skipped.
    missingId: {
      id = R.id.button;
      // findChildViewById casts its result without a check at the call, so an element of an
      // unexpected class fails at this assignment with ClassCastException, not through the
      // missing-id message.
      TextView button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.buyPiece;
      TextView buyPiece = ViewBindings.findChildViewById(rootView, R.id.buyPiece);
      if (buyPiece == null) {
        break missingId;
      }

      id = R.id.buyPieceView;
      ConstraintLayout buyPieceView = ViewBindings.findChildViewById(rootView, R.id.buyPieceView);
      if (buyPieceView == null) {
        break missingId;
      }

      id = R.id.buyTime;
      TextView buyTime = ViewBindings.findChildViewById(rootView, R.id.buyTime);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.buyTimeView;
      ConstraintLayout buyTimeView = ViewBindings.findChildViewById(rootView, R.id.buyTimeView);
      if (buyTimeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, R.id.constraintLayout_bottom_table);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, R.id.desc1);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, R.id.desc2);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, R.id.desc3);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.labelBuyDate;
      TextView labelBuyDate = ViewBindings.findChildViewById(rootView, R.id.labelBuyDate);
      if (labelBuyDate == null) {
        break missingId;
      }

      id = R.id.labelBuyPiece;
      TextView labelBuyPiece = ViewBindings.findChildViewById(rootView, R.id.labelBuyPiece);
      if (labelBuyPiece == null) {
        break missingId;
      }

      id = R.id.labelQTY;
      TextView labelQTY = ViewBindings.findChildViewById(rootView, R.id.labelQTY);
      if (labelQTY == null) {
        break missingId;
      }

      id = R.id.labelUseDate;
      TextView labelUseDate = ViewBindings.findChildViewById(rootView, R.id.labelUseDate);
      if (labelUseDate == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, R.id.qty);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyView;
      ConstraintLayout qtyView = ViewBindings.findChildViewById(rootView, R.id.qtyView);
      if (qtyView == null) {
        break missingId;
      }

      id = R.id.shipArrow;
      ImageView shipArrow = ViewBindings.findChildViewById(rootView, R.id.shipArrow);
      if (shipArrow == null) {
        break missingId;
      }

      id = R.id.shipTitle;
      TextView shipTitle = ViewBindings.findChildViewById(rootView, R.id.shipTitle);
      if (shipTitle == null) {
        break missingId;
      }

      id = R.id.shipView;
      ConstraintLayout shipView = ViewBindings.findChildViewById(rootView, R.id.shipView);
      if (shipView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only its presence is checked here, so it is typed as View; ToolbarGenericBinding.bind then
      // resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so a failure inside the included
      // toolbar escapes bind directly.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, R.id.useTime);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.useTimeView;
      ConstraintLayout useTimeView = ViewBindings.findChildViewById(rootView, R.id.useTimeView);
      if (useTimeView == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      ImageView viewBottomDivider = ViewBindings.findChildViewById(rootView, R.id.view_bottom_divider);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups and the nested bind succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMyCouponDetailBinding((ConstraintLayout) rootView, button, buyPiece,
          buyPieceView, buyTime, buyTimeView, constraintLayoutBottomTable, desc1, desc2, desc3,
          labelBuyDate, labelBuyPiece, labelQTY, labelUseDate, photo, qty, qtyView, shipArrow,
          shipTitle, shipView, title, binding_toolbar, useTime, useTimeView, viewBottomDivider);
    }
    // Turns the failing numeric id into a package:type/entry name, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
