/*
 * Binds the wallet settings screen layout to typed references, so callers can reach its toolbar,
 * section containers and text rows without repeated ID lookups. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an already inflated root straight to
 * bind. bind resolves all nineteen child views in one fixed order and builds the object only when
 * every one is present. Otherwise it throws, naming the first ID it could not find. The fields are
 * final, so a binding stays tied to the view tree it was built from.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * The constructor is private, so instances only come from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivityWalletSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the more
   * specific ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breezeCoupon;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ConstraintLayout couponView;

  @NonNull
  public final TextView guide;

  @NonNull
  public final TextView invoiceSetting;

  @NonNull
  public final ConstraintLayout invoiceView;

  @NonNull
  public final TextView labelCard;

  @NonNull
  public final TextView labelCoupon;

  @NonNull
  public final TextView labelInvoice;

  @NonNull
  public final TextView labelOther;

  @NonNull
  public final TextView myCard;

  @NonNull
  public final TextView myCoupon;

  @NonNull
  public final TextView onlineOrder;

  @NonNull
  public final ConstraintLayout otherView;

  @NonNull
  public final TextView passCode;

  @NonNull
  public final TextView question;

  /**
   * The toolbar and its title text are separate lookups; toolbarTitle is found by its own ID, not
   * through the Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView transaction;

  /**
   * Stores the views exactly as bind found them. Many parameters share the TextView or
   * ConstraintLayout type, so a swapped argument would still compile but put the wrong view in a
   * field.
   */
  private ActivityWalletSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breezeCoupon, @NonNull ConstraintLayout cardView,
      @NonNull ConstraintLayout couponView, @NonNull TextView guide,
      @NonNull TextView invoiceSetting, @NonNull ConstraintLayout invoiceView,
      @NonNull TextView labelCard, @NonNull TextView labelCoupon, @NonNull TextView labelInvoice,
      @NonNull TextView labelOther, @NonNull TextView myCard, @NonNull TextView myCoupon,
      @NonNull TextView onlineOrder, @NonNull ConstraintLayout otherView,
      @NonNull TextView passCode, @NonNull TextView question, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView transaction) {
    this.rootView = rootView;
    this.breezeCoupon = breezeCoupon;
    this.cardView = cardView;
    this.couponView = couponView;
    this.guide = guide;
    this.invoiceSetting = invoiceSetting;
    this.invoiceView = invoiceView;
    this.labelCard = labelCard;
    this.labelCoupon = labelCoupon;
    this.labelInvoice = labelInvoice;
    this.labelOther = labelOther;
    this.myCard = myCard;
    this.myCoupon = myCoupon;
    this.onlineOrder = onlineOrder;
    this.otherView = otherView;
    this.passCode = passCode;
    this.question = question;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.transaction = transaction;
  }

  /**
   * Returns the same root that was inflated or passed to bind, never a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityWalletSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityWalletSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attaching happens separately below, so the returned View is always the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. rootView must be a ConstraintLayout or the cast
   * at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivityWalletSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    // id always holds the ID of the most recent lookup, so at a break it names the view that was
    // not found. For example, if breezeCoupon, cardView and couponView are found but guide is not,
    // id is R.id.guide when control leaves the block, and the fifteen later views are never
    // searched.
    missingId: {
      id = R.id.breezeCoupon;
      TextView breezeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (breezeCoupon == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.couponView;
      ConstraintLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.invoiceSetting;
      TextView invoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSetting == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      ConstraintLayout invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.labelCard;
      TextView labelCard = ViewBindings.findChildViewById(rootView, id);
      if (labelCard == null) {
        break missingId;
      }

      id = R.id.labelCoupon;
      TextView labelCoupon = ViewBindings.findChildViewById(rootView, id);
      if (labelCoupon == null) {
        break missingId;
      }

      id = R.id.labelInvoice;
      TextView labelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoice == null) {
        break missingId;
      }

      id = R.id.labelOther;
      TextView labelOther = ViewBindings.findChildViewById(rootView, id);
      if (labelOther == null) {
        break missingId;
      }

      id = R.id.myCard;
      TextView myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.myCoupon;
      TextView myCoupon = ViewBindings.findChildViewById(rootView, id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.onlineOrder;
      TextView onlineOrder = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrder == null) {
        break missingId;
      }

      id = R.id.otherView;
      ConstraintLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.passCode;
      TextView passCode = ViewBindings.findChildViewById(rootView, id);
      if (passCode == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout ID is the underscored toolbar_title, while the field uses the camel-case name
      // toolbarTitle.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transaction;
      TextView transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityWalletSettingBinding((ConstraintLayout) rootView, breezeCoupon, cardView,
          couponView, guide, invoiceSetting, invoiceView, labelCard, labelCoupon, labelInvoice,
          labelOther, myCard, myCoupon, onlineOrder, otherView, passCode, question, toolbar,
          toolbarTitle, transaction);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, in line with the non-null contract the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
