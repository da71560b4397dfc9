/*
 * Holds typed references to the root ConstraintLayout of item_point_record and its nine children,
 * eight TextViews and one plain View. inflate builds the tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all nine
 * exist. If any lookup fails, bind throws a NullPointerException that names that id, so a returned
 * instance never holds a null field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemPointRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewBranch;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewDollar;

  @NonNull
  public final TextView textviewInvoice;

  @NonNull
  public final TextView textviewPoints;

  @NonNull
  public final TextView textviewUsedCoupon;

  @NonNull
  public final TextView textviewUsedPoint;

  /**
   * Typed as a plain View, so a widget of any class with the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ItemPointRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewBranch, @NonNull TextView textviewDate,
      @NonNull TextView textviewDescription, @NonNull TextView textviewDollar,
      @NonNull TextView textviewInvoice, @NonNull TextView textviewPoints,
      @NonNull TextView textviewUsedCoupon, @NonNull TextView textviewUsedPoint,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textviewBranch = textviewBranch;
    this.textviewDate = textviewDate;
    this.textviewDescription = textviewDescription;
    this.textviewDollar = textviewDollar;
    this.textviewInvoice = textviewInvoice;
    this.textviewPoints = textviewPoints;
    this.textviewUsedCoupon = textviewUsedCoupon;
    this.textviewUsedPoint = textviewUsedPoint;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root instead of parent.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_point_record, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed. When several views are absent the message names the first,
    // so textview_branch is reported before textview_date.
    missingId: {
      id = R.id.textview_branch;
      TextView textviewBranch = ViewBindings.findChildViewById(rootView, id);
      if (textviewBranch == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_dollar;
      TextView textviewDollar = ViewBindings.findChildViewById(rootView, id);
      if (textviewDollar == null) {
        break missingId;
      }

      id = R.id.textview_invoice;
      TextView textviewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoice == null) {
        break missingId;
      }

      id = R.id.textview_points;
      TextView textviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textviewPoints == null) {
        break missingId;
      }

      id = R.id.textview_used_coupon;
      TextView textviewUsedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsedCoupon == null) {
        break missingId;
      }

      id = R.id.textview_used_point;
      TextView textviewUsedPoint = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsedPoint == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws a
      // ClassCastException here even though every child was found.
      return new ItemPointRecordBinding((ConstraintLayout) rootView, textviewBranch, textviewDate,
          textviewDescription, textviewDollar, textviewInvoice, textviewPoints, textviewUsedCoupon,
          textviewUsedPoint, viewDivider);
    }
    // Converts the last id tried into its resource name so the exception message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
