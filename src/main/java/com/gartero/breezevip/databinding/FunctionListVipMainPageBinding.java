/*
 * Wraps one inflated page layout whose root is a NestedScrollView and exposes its six
 * MainCardButton cards and two LinearLayout sections as final fields. The inflate methods build
 * the view tree and pass its root to bind. bind finds every child by ID and stops at the first
 * absent one. Only when all are found does it call the private constructor, so a returned binding
 * never holds a null child. Callers keep the binding and reach the whole page through getRoot.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.MainCardButton;

public final class FunctionListVipMainPageBinding implements ViewBinding {
  /**
   * The same view bind received, cast to NestedScrollView; getRoot hands it back unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MainCardButton cardCoupon;

  @NonNull
  public final MainCardButton cardName;

  @NonNull
  public final MainCardButton cardNews;

  @NonNull
  public final MainCardButton cardPoint;

  @NonNull
  public final MainCardButton cardRestaurant;

  @NonNull
  public final MainCardButton cardTakeout;

  @NonNull
  public final LinearLayout normalFeature;

  @NonNull
  public final LinearLayout normalList;

  private FunctionListVipMainPageBinding(@NonNull NestedScrollView rootView,
      @NonNull MainCardButton cardCoupon, @NonNull MainCardButton cardName,
      @NonNull MainCardButton cardNews, @NonNull MainCardButton cardPoint,
      @NonNull MainCardButton cardRestaurant, @NonNull MainCardButton cardTakeout,
      @NonNull LinearLayout normalFeature, @NonNull LinearLayout normalList) {
    this.rootView = rootView;
    this.cardCoupon = cardCoupon;
    this.cardName = cardName;
    this.cardNews = cardNews;
    this.cardPoint = cardPoint;
    this.cardRestaurant = cardRestaurant;
    this.cardTakeout = cardTakeout;
    this.normalFeature = normalFeature;
    this.normalList = normalList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionListVipMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and no container supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionListVipMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. That way inflate returns this layout's root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.function_list_vip_main_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionListVipMainPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID; the code
    // after the block runs only through such a break.
    missingId: {
      id = R.id.card_coupon;
      // Lookups run in field order. With card_coupon present and card_name missing, id stays at
      // card_name and the six later lookups never run.
      MainCardButton cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = R.id.card_name;
      MainCardButton cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_news;
      MainCardButton cardNews = ViewBindings.findChildViewById(rootView, id);
      if (cardNews == null) {
        break missingId;
      }

      id = R.id.card_point;
      MainCardButton cardPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardPoint == null) {
        break missingId;
      }

      id = R.id.card_restaurant;
      MainCardButton cardRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (cardRestaurant == null) {
        break missingId;
      }

      id = R.id.card_takeout;
      MainCardButton cardTakeout = ViewBindings.findChildViewById(rootView, id);
      if (cardTakeout == null) {
        break missingId;
      }

      id = R.id.normal_feature;
      LinearLayout normalFeature = ViewBindings.findChildViewById(rootView, id);
      if (normalFeature == null) {
        break missingId;
      }

      id = R.id.normal_list;
      LinearLayout normalList = ViewBindings.findChildViewById(rootView, id);
      if (normalList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FunctionListVipMainPageBinding((NestedScrollView) rootView, cardCoupon, cardName,
          cardNews, cardPoint, cardRestaurant, cardTakeout, normalFeature, normalList);
    }
    // Turns the numeric ID into its full resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
