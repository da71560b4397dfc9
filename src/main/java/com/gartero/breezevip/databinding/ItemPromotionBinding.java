/*
 * Holds typed references to the root ConstraintLayout of item_promotion and its four children: an
 * ImageView, a RecyclerView and two TextViews. inflate creates the tree and passes its root to
 * bind. bind finds each child by id and builds an instance only when none is missing. Otherwise it
 * throws a NullPointerException carrying the resource name of the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPromotionsLogo;

  /**
   * Only the RecyclerView itself is bound here; this class sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewPromotionTag;

  @NonNull
  public final TextView textviewPromotionsDate;

  @NonNull
  public final TextView textviewPromotionsName;

  private ItemPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewPromotionsLogo,
      @NonNull RecyclerView recyclerviewPromotionTag, @NonNull TextView textviewPromotionsDate,
      @NonNull TextView textviewPromotionsName) {
    this.rootView = rootView;
    this.imageviewPromotionsLogo = imageviewPromotionsLogo;
    this.recyclerviewPromotionTag = recyclerviewPromotionTag;
    this.textviewPromotionsDate = textviewPromotionsDate;
    this.textviewPromotionsName = textviewPromotionsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root, not parent. parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four lookups run in a fixed order, and the first null result decides which id is reported.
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

      id = R.id.textview_promotions_name;
      TextView textviewPromotionsName = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromotionsName == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root is not a ConstraintLayout, even though all
      // four children were found.
      return new ItemPromotionBinding((ConstraintLayout) rootView, imageviewPromotionsLogo,
          recyclerviewPromotionTag, textviewPromotionsDate, textviewPromotionsName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
