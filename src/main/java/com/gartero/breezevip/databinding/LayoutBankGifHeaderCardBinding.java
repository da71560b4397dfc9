/*
 * Holds typed references to the views of the layout_bank_gif_header_card layout under a
 * FrameLayout root: a ConstraintLayout Group, an info image, seven TextViews and a divider. The
 * two inflate overloads build the view tree and pass it to bind. bind resolves all ten children in
 * a fixed order and returns the holder only if each is present. A missing child ends the search at
 * once and throws a NullPointerException, so partially bound holders never exist.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class LayoutBankGifHeaderCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * views it lists can be shown or hidden together.
   */
  @NonNull
  public final Group groupExpireTip;

  @NonNull
  public final ImageView imageviewBankGifInfo;

  /**
   * The coupon expiration hint and amount, and the overage tip and unit, are separate TextViews,
   * each looked up and required on its own.
   */
  @NonNull
  public final TextView textviewBankGifCouponExpirationHint;

  @NonNull
  public final TextView textviewBankGifCouponExpireAmount;

  @NonNull
  public final TextView textviewBankGifHint1;

  @NonNull
  public final TextView textviewBankGifHint2;

  @NonNull
  public final TextView textviewBankGifOverageTip;

  @NonNull
  public final TextView textviewBankGifOverageUnit;

  @NonNull
  public final TextView textviewBankGifTotalAmount;

  @NonNull
  public final View viewBankGifHeadDivider;

  private LayoutBankGifHeaderCardBinding(@NonNull FrameLayout rootView,
      @NonNull Group groupExpireTip, @NonNull ImageView imageviewBankGifInfo,
      @NonNull TextView textviewBankGifCouponExpirationHint,
      @NonNull TextView textviewBankGifCouponExpireAmount, @NonNull TextView textviewBankGifHint1,
      @NonNull TextView textviewBankGifHint2, @NonNull TextView textviewBankGifOverageTip,
      @NonNull TextView textviewBankGifOverageUnit, @NonNull TextView textviewBankGifTotalAmount,
      @NonNull View viewBankGifHeadDivider) {
    this.rootView = rootView;
    this.groupExpireTip = groupExpireTip;
    this.imageviewBankGifInfo = imageviewBankGifInfo;
    this.textviewBankGifCouponExpirationHint = textviewBankGifCouponExpirationHint;
    this.textviewBankGifCouponExpireAmount = textviewBankGifCouponExpireAmount;
    this.textviewBankGifHint1 = textviewBankGifHint1;
    this.textviewBankGifHint2 = textviewBankGifHint2;
    this.textviewBankGifOverageTip = textviewBankGifOverageTip;
    this.textviewBankGifOverageUnit = textviewBankGifOverageUnit;
    this.textviewBankGifTotalAmount = textviewBankGifTotalAmount;
    this.viewBankGifHeadDivider = viewBankGifHeadDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root captured at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static LayoutBankGifHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankGifHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets params come from parent, yet
    // attachment happens only through addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_bank_gif_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankGifHeaderCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Lookup order decides the reported ID: with both hint_1 and the divider missing, id is
    // R.id.textview_bank_gif_hint_1 when the break fires, since later lookups never run.
    missingId: {
      id = R.id.group_expire_tip;
      // The Group is found through the same child search as ordinary views, so it must carry this
      // ID in the layout like any other child.
      Group groupExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (groupExpireTip == null) {
        break missingId;
      }

      id = R.id.imageview_bank_gif_info;
      ImageView imageviewBankGifInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBankGifInfo == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_coupon_expiration_hint;
      TextView textviewBankGifCouponExpirationHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifCouponExpirationHint == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_coupon_expire_amount;
      TextView textviewBankGifCouponExpireAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifCouponExpireAmount == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_hint_1;
      TextView textviewBankGifHint1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifHint1 == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_hint_2;
      TextView textviewBankGifHint2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifHint2 == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_overage_tip;
      TextView textviewBankGifOverageTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifOverageTip == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_overage_unit;
      TextView textviewBankGifOverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifOverageUnit == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_total_amount;
      TextView textviewBankGifTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_bank_gif_head_divider;
      View viewBankGifHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBankGifHeadDivider == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; the cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new LayoutBankGifHeaderCardBinding((FrameLayout) rootView, groupExpireTip,
          imageviewBankGifInfo, textviewBankGifCouponExpirationHint,
          textviewBankGifCouponExpireAmount, textviewBankGifHint1, textviewBankGifHint2,
          textviewBankGifOverageTip, textviewBankGifOverageUnit, textviewBankGifTotalAmount,
          viewBankGifHeadDivider);
    }
    // Turns the failed int ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
