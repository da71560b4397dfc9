/*
 * Holds typed references to the views of the item_store_takeout layout, a ConstraintLayout with a
 * logo image, three text views and a divider. Either inflate overload creates the layout and
 * passes it to bind. bind looks up every child by ID and builds the holder only when all five are
 * found; otherwise it throws. The references are final and resolved once, so later reads cost no
 * lookups.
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

public final class ItemStoreTakeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStoreLoogo;

  @NonNull
  public final TextView textviewPhoneBtn;

  @NonNull
  public final TextView textviewStoreDescription;

  @NonNull
  public final TextView textviewStoreName;

  @NonNull
  public final View viewBottomDivider;

  private ItemStoreTakeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStoreLoogo, @NonNull TextView textviewPhoneBtn,
      @NonNull TextView textviewStoreDescription, @NonNull TextView textviewStoreName,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.imageviewStoreLoogo = imageviewStoreLoogo;
    this.textviewPhoneBtn = textviewPhoneBtn;
    this.textviewStoreDescription = textviewStoreDescription;
    this.textviewStoreName = textviewStoreName;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view; the flag then decides whether addView runs, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_store_takeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTakeoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // break leaves the block with id still on the ID last tried; e.g. logo found but phone button
    // absent leaves id at R.id.textview_phone_btn, and the three later lookups never run.
    missingId: {
      id = R.id.imageview_store_loogo;
      ImageView imageviewStoreLoogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStoreLoogo == null) {
        break missingId;
      }

      id = R.id.textview_phone_btn;
      TextView textviewPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneBtn == null) {
        break missingId;
      }

      id = R.id.textview_store_description;
      TextView textviewStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreDescription == null) {
        break missingId;
      }

      id = R.id.textview_store_name;
      TextView textviewStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreName == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemStoreTakeoutBinding((ConstraintLayout) rootView, imageviewStoreLoogo,
          textviewPhoneBtn, textviewStoreDescription, textviewStoreName, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
