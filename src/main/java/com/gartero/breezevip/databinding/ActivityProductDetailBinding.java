/*
 * Gives typed, final references to the 29 views of the product-detail layout, so callers reach
 * them without doing their own id lookups. Control runs from inflate to bind to the private
 * constructor. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands its root to bind. bind finds every view below that root by id and builds the
 * binding only once all of them are present; otherwise it throws, naming the first absent id. A
 * binding holds nothing but these references, so it stays valid only as long as the hierarchy it
 * was made from.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.AutoScrollViewPager;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this binding is for.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, whose return type is narrowed from the View
   * declared by ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allButton;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final TextView couponInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView labelRecommend;

  /**
   * Typed as the app's own AutoScrollViewPager, so whatever view carries R.id.photo must be that
   * class or a subclass.
   */
  @NonNull
  public final AutoScrollViewPager photo;

  @NonNull
  public final ConstraintLayout photoView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout recommendView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView spec;

  @NonNull
  public final ImageView specArrow;

  @NonNull
  public final TextView specLabel;

  @NonNull
  public final ConstraintLayout specView;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView viewBottomDivider;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; every other
   * field needs its exact declared type or a subclass.
   */
  @NonNull
  public final View viewSpecGoneDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no checks of its own.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allButton, @NonNull ImageView bar, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull TextView buyButton,
      @NonNull ConstraintLayout constraintLayoutBottomTable, @NonNull TextView couponInfo,
      @NonNull TextView date, @NonNull TextView description, @NonNull TextView discount,
      @NonNull ImageView gradient, @NonNull TextView info, @NonNull TextView labelRecommend,
      @NonNull AutoScrollViewPager photo, @NonNull ConstraintLayout photoView,
      @NonNull TextView price, @NonNull ConstraintLayout recommendView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView spec, @NonNull ImageView specArrow, @NonNull TextView specLabel,
      @NonNull ConstraintLayout specView, @NonNull TextView term, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView viewBottomDivider, @NonNull View viewSpecGoneDivider) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.bar = bar;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.buyButton = buyButton;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.couponInfo = couponInfo;
    this.date = date;
    this.description = description;
    this.discount = discount;
    this.gradient = gradient;
    this.info = info;
    this.labelRecommend = labelRecommend;
    this.photo = photo;
    this.photoView = photoView;
    this.price = price;
    this.recommendView = recommendView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spec = spec;
    this.specArrow = specArrow;
    this.specLabel = specLabel;
    this.specView = specView;
    this.term = term;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewSpecGoneDivider = viewSpecGoneDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent, which
    // bind needs. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the result, because bind searches only the views below root.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both allButton and title were absent,
      // only allButton would be named.
      id = R.id.allButton;
      // findChildViewById searches the descendants of rootView and returns a generic type.
      // Assigning the result to TextView inserts a cast, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      TextView allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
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

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.couponInfo;
      TextView couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.labelRecommend;
      TextView labelRecommend = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommend == null) {
        break missingId;
      }

      id = R.id.photo;
      AutoScrollViewPager photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoView;
      ConstraintLayout photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommendView;
      ConstraintLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.specArrow;
      ImageView specArrow = ViewBindings.findChildViewById(rootView, id);
      if (specArrow == null) {
        break missingId;
      }

      id = R.id.specLabel;
      TextView specLabel = ViewBindings.findChildViewById(rootView, id);
      if (specLabel == null) {
        break missingId;
      }

      id = R.id.specView;
      ConstraintLayout specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      ImageView viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all 29 lookups were
      // non-null.
      id = R.id.view_spec_gone_divider;
      View viewSpecGoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecGoneDivider == null) {
        break missingId;
      }

      // The cast here is the only check made on the root's own type.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, allButton, bar, bar2,
          bar3, buyButton, constraintLayoutBottomTable, couponInfo, date, description, discount,
          gradient, info, labelRecommend, photo, photoView, price, recommendView, recyclerView,
          scrollView, spec, specArrow, specLabel, specView, term, title, toolbar, toolbarTitle,
          viewBottomDivider, viewSpecGoneDivider);
    }
    // Turns the numeric id into its full resource name, so the message names the view as written
    // in the layout. For example, a failed spec lookup yields com.gartero.breezevip:id/spec.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of the fields: a binding is never constructed with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
