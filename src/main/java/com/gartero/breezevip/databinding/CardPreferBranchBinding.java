/*
 * Binds the preferred branch card: a CardView root, an edit ImageView and a RecyclerView for the
 * branch list. bind reuses the root as cardView, then looks up editIcon and the list in that
 * order, so when both are missing the error names editIcon. No adapter or layout manager is set
 * here; the RecyclerView is returned as found.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class CardPreferBranchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RecyclerView recyclerViewBranchList;

  /**
   * cardView receives the same reference as rootView.
   */
  private CardPreferBranchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView editIcon, @NonNull RecyclerView recyclerViewBranchList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editIcon = editIcon;
    this.recyclerViewBranchList = recyclerViewBranchList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPreferBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPreferBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_prefer_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPreferBranchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    missingId: {
      // The cast runs before any ID is stored, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // The layout ID is the underscored recycler_view_branch_list; the field uses the camel-case
      // form.
      id = R.id.recycler_view_branch_list;
      RecyclerView recyclerViewBranchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBranchList == null) {
        break missingId;
      }

      // rootView fills both the root slot and the cardView slot.
      return new CardPreferBranchBinding((CardView) rootView, cardView, editIcon,
          recyclerViewBranchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
