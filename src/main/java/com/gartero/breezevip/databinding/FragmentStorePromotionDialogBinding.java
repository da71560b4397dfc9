/*
 * Binds the fragment_store_promotion_dialog layout, whose root is a LinearLayout, to five typed
 * fields: a logo image, a tag list and three text views. inflate builds the tree and hands its
 * root to bind, which finds each descendant by id. bind throws a NullPointerException naming the
 * first view it cannot find, and the private constructor runs only after all five are found.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentStorePromotionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewPromotionsLogo;

  @NonNull
  public final RecyclerView recyclerviewPromotionTag;

  @NonNull
  public final TextView textviewPromotionsDate;

  @NonNull
  public final TextView textviewPromotionsDescription;

  @NonNull
  public final TextView textviewPromotionsName;

  private FragmentStorePromotionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewPromotionsLogo,
      @NonNull RecyclerView recyclerviewPromotionTag, @NonNull TextView textviewPromotionsDate,
      @NonNull TextView textviewPromotionsDescription, @NonNull TextView textviewPromotionsName) {
    this.rootView = rootView;
    this.imageviewPromotionsLogo = imageviewPromotionsLogo;
    this.recyclerviewPromotionTag = recyclerviewPromotionTag;
    this.textviewPromotionsDate = textviewPromotionsDate;
    this.textviewPromotionsDescription = textviewPromotionsDescription;
    this.textviewPromotionsName = textviewPromotionsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's root rather than the parent.
    // Attaching, when asked for, happens explicitly afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_store_promotion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePromotionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in field-name order and stop at the first failure: if both
    // imageview_promotions_logo and textview_promotions_name are missing, only the logo's id is
    // reported.
    missingId: {
      id = R.id.imageview_promotions_logo;
      ImageView imageviewPromotionsLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPromotionsLogo == null) {
        break missingId;
      }

      id = R.id.recyclerview_promotion_tag;
      RecyclerView recyclerviewPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPromotionTag == null) {
        break missingId;
      }

      id = R.id.textview_promotions_date;
      TextView textviewPromotionsDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromotionsDate == null) {
        break missingId;
      }

      id = R.id.textview_promotions_description;
      TextView textviewPromotionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromotionsDescription == null) {
        break missingId;
      }

      id = R.id.textview_promotions_name;
      TextView textviewPromotionsName = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromotionsName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all the lookups, so missing views are reported before
      // a root of the wrong class raises ClassCastException.
      return new FragmentStorePromotionDialogBinding((LinearLayout) rootView, imageviewPromotionsLogo,
          recyclerviewPromotionTag, textviewPromotionsDate, textviewPromotionsDescription,
          textviewPromotionsName);
    }
    // Resolves the numeric id of the failed lookup to its full resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
