/*
 * Binds a history list card layout with a CardView root, five text views and one divider. inflate
 * builds the tree, and bind resolves each child by ID in order. A missing child ends binding with
 * a NullPointerException naming its ID; a complete set reaches the private constructor. The root
 * card doubles as cardviewBankGifItem, so that field and getRoot return one object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemBankGitHistoryBuyCouponBinding implements ViewBinding {
  /**
   * The same object as cardviewBankGifItem; see bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewBankGifItem;

  @NonNull
  public final TextView textviewBankGifDateTitle;

  @NonNull
  public final TextView textviewBankGifDescText;

  @NonNull
  public final TextView textviewBankGifPoint;

  @NonNull
  public final TextView textviewBankGifPointSymbol;

  @NonNull
  public final TextView textviewBankGifTransactionDate;

  @NonNull
  public final View viewBankGifDivider;

  private ItemBankGitHistoryBuyCouponBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankGifItem, @NonNull TextView textviewBankGifDateTitle,
      @NonNull TextView textviewBankGifDescText, @NonNull TextView textviewBankGifPoint,
      @NonNull TextView textviewBankGifPointSymbol,
      @NonNull TextView textviewBankGifTransactionDate, @NonNull View viewBankGifDivider) {
    this.rootView = rootView;
    this.cardviewBankGifItem = cardviewBankGifItem;
    this.textviewBankGifDateTitle = textviewBankGifDateTitle;
    this.textviewBankGifDescText = textviewBankGifDescText;
    this.textviewBankGifPoint = textviewBankGifPoint;
    this.textviewBankGifPointSymbol = textviewBankGifPointSymbol;
    this.textviewBankGifTransactionDate = textviewBankGifTransactionDate;
    this.viewBankGifDivider = viewBankGifDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankGitHistoryBuyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGitHistoryBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_bank_git_history_buy_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGitHistoryBuyCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root itself, not a child, fills the card field. A non-CardView root throws
      // ClassCastException before any ID is checked.
      CardView cardviewBankGifItem = (CardView) rootView;

      id = R.id.textview_bank_gif_date_title;
      TextView textviewBankGifDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifDateTitle == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_desc_text;
      TextView textviewBankGifDescText = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifDescText == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_point;
      // Example: with the date title and description present but the point text missing, id stays
      // at textview_bank_gif_point and the remaining three lookups are skipped.
      TextView textviewBankGifPoint = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifPoint == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_point_symbol;
      TextView textviewBankGifPointSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifPointSymbol == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_transaction_date;
      TextView textviewBankGifTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifTransactionDate == null) {
        break missingId;
      }

      id = R.id.view_bank_gif_divider;
      // Typed as View, so bind checks only that the divider is present.
      View viewBankGifDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBankGifDivider == null) {
        break missingId;
      }

      // Passes the one CardView twice, as the root and as the card field.
      return new ItemBankGitHistoryBuyCouponBinding(cardviewBankGifItem, cardviewBankGifItem,
          textviewBankGifDateTitle, textviewBankGifDescText, textviewBankGifPoint,
          textviewBankGifPointSymbol, textviewBankGifTransactionDate, viewBankGifDivider);
    }
    // Only reached by a break; the resource name of the failed ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
