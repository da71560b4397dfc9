/*
 * Binds a small layout with a ConstraintLayout root and one TextView, using the same
 * inflate-then-bind path. inflate creates the tree, and bind looks up the text view, throwing a
 * NullPointerException that names its ID if it is absent.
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

public final class ItemBankGifCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewItemCategory;

  private ItemBankGifCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewItemCategory) {
    this.rootView = rootView;
    this.textviewItemCategory = textviewItemCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankGifCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGifCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_bank_gif_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGifCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.textview_item_category;
      // A view with this ID but of another type fails here with ClassCastException, not with the
      // missing-view error.
      TextView textviewItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemCategory == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws.
      return new ItemBankGifCategoryBinding((ConstraintLayout) rootView, textviewItemCategory);
    }
    // Reached only when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
