/*
 * Gives typed access to the activity_my_coupon layout, whose root is a ConstraintLayout holding
 * three images, a nested constraint layout, a pager, three text views, two guidelines, a tab
 * layout and an included toolbar. inflate creates the view tree and passes it to bind, and bind
 * resolves each child by id in alphabetical order of the field names. The included toolbar is
 * looked up as a plain view and then handed to ToolbarGenericBinding.bind, so this binding owns a
 * nested binding rather than a view. The first id that cannot be found ends the lookups with a
 * NullPointerException that names it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;

public final class ActivityMyCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final TextView couponButton;

  @NonNull
  public final TextView discountButton;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TabLayout tab;

  /**
   * A nested binding, not a view: callers reach the toolbar's inner views through it, and its root
   * is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final TextView voucherButton;

  /**
   * Arguments are positional, and several share a type (bar, bar1 and bar2, or the three text
   * views), so a swapped pair still compiles and silently binds the wrong view.
   */
  private ActivityMyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bar,
      @NonNull ImageView bar1, @NonNull ImageView bar2, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ViewPager container, @NonNull TextView couponButton,
      @NonNull TextView discountButton, @NonNull Guideline guideline5, @NonNull Guideline guideline9,
      @NonNull TabLayout tab, @NonNull ToolbarGenericBinding toolbar, @NonNull TextView voucherButton) {
    this.rootView = rootView;
    this.bar = bar;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.constraintLayout11 = constraintLayout11;
    this.container = container;
    this.couponButton = couponButton;
    this.discountButton = discountButton;
    this.guideline5 = guideline5;
    this.guideline9 = guideline9;
    this.tab = tab;
    this.toolbar = toolbar;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // The parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tab is missing, for example, id is R.id.tab when the block is left, and toolbar and
    // voucherButton are never looked up.
    missingId: {
      id = R.id.bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, R.id.bar);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, R.id.bar1);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, R.id.bar2);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout11);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponButton;
      TextView couponButton = ViewBindings.findChildViewById(rootView, R.id.couponButton);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.discountButton;
      TextView discountButton = ViewBindings.findChildViewById(rootView, R.id.discountButton);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, R.id.guideline9);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed only as View, because here it only has to exist; the typed views inside it are
      // resolved by ToolbarGenericBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so a failure inside the included
      // toolbar leaves this method directly, not through the missing-id message below.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.voucherButton;
      TextView voucherButton = ViewBindings.findChildViewById(rootView, R.id.voucherButton);
      if (voucherButton == null) {
        break missingId;
      }

      // Runs only after all twelve lookups and the nested bind have succeeded. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMyCouponBinding((ConstraintLayout) rootView, bar, bar1, bar2,
          constraintLayout11, container, couponButton, discountButton, guideline5, guideline9, tab,
          binding_toolbar, voucherButton);
    }
    // The resource name has the package:type/entry form, so the message points at the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
