/*
 * Binds the product confirm layout's thirteen child views and its ConstraintLayout root to final
 * fields, so callers use them without repeated lookups. inflate builds the layout and hands its
 * root to bind, which can also run alone on an existing tree. bind checks views in a fixed order
 * and throws at the first missing one, so the private constructor only ever receives a complete
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityProductConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPriceConfirm;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView title;

  /**
   * Here the toolbar is a plain Toolbar rather than a nested binding, and its title text is a
   * separate view, toolbarTitle, looked up on its own.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityProductConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bar1,
      @NonNull ImageView bar2, @NonNull TextView button, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView icon, @NonNull TextView labelPayPrice, @NonNull TextView labelPriceConfirm,
      @NonNull TextView labelProduct, @NonNull TextView price, @NonNull TextView product,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.button = button;
    this.constraintLayout4 = constraintLayout4;
    this.icon = icon;
    this.labelPayPrice = labelPayPrice;
    this.labelPriceConfirm = labelPriceConfirm;
    this.labelProduct = labelProduct;
    this.price = price;
    this.product = product;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent.
    // Attaching afterwards keeps that true when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_product_confirm, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path knows which view was not found.
    int id;
    // Any failed lookup breaks out here and reaches the throw below. The return is reached only
    // when all lookups succeed.
    missingId: {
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

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelPriceConfirm;
      TextView labelPriceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceConfirm == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning to Toolbar casts the found view, so a view of another class under this id throws
      // a ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ActivityProductConfirmBinding((ConstraintLayout) rootView, bar1, bar2, button,
          constraintLayout4, icon, labelPayPrice, labelPriceConfirm, labelProduct, price, product,
          title, toolbar, toolbarTitle);
    }
    // Turns the int id into its package:type/entry resource name. A missing toolbar_title, for
    // example, gives a message ending in id/toolbar_title, and only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
