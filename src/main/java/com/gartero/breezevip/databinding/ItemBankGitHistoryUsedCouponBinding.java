/*
 * Holds the views of one inflated item_bank_git_history_used_coupon layout: a CardView root and
 * eight required children in final fields. Inflating goes through bind, which casts the root,
 * looks up each child by id in a fixed order and only then calls the private constructor. The
 * first id it cannot find ends the lookups with a NullPointerException that names it.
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

public final class ItemBankGitHistoryUsedCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewBankGifItem;

  @NonNull
  public final TextView textviewBankGifDateTitle;

  @NonNull
  public final TextView textviewBankGifDescText;

  @NonNull
  public final TextView textviewBankGifInvoice;

  @NonNull
  public final TextView textviewBankGifPoint;

  @NonNull
  public final TextView textviewBankGifPointSymbol;

  @NonNull
  public final TextView textviewBankGifShopName;

  @NonNull
  public final TextView textviewBankGifTransactionDate;

  @NonNull
  public final View viewBankGifDivider;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ItemBankGitHistoryUsedCouponBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankGifItem, @NonNull TextView textviewBankGifDateTitle,
      @NonNull TextView textviewBankGifDescText, @NonNull TextView textviewBankGifInvoice,
      @NonNull TextView textviewBankGifPoint, @NonNull TextView textviewBankGifPointSymbol,
      @NonNull TextView textviewBankGifShopName, @NonNull TextView textviewBankGifTransactionDate,
      @NonNull View viewBankGifDivider) {
    this.rootView = rootView;
    this.cardviewBankGifItem = cardviewBankGifItem;
    this.textviewBankGifDateTitle = textviewBankGifDateTitle;
    this.textviewBankGifDescText = textviewBankGifDescText;
    this.textviewBankGifInvoice = textviewBankGifInvoice;
    this.textviewBankGifPoint = textviewBankGifPoint;
    this.textviewBankGifPointSymbol = textviewBankGifPointSymbol;
    this.textviewBankGifShopName = textviewBankGifShopName;
    this.textviewBankGifTransactionDate = textviewBankGifTransactionDate;
    this.viewBankGifDivider = viewBankGifDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankGitHistoryUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGitHistoryUsedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_git_history_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGitHistoryUsedCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cardviewBankGifItem = (CardView) rootView;

    // Kept outside the labeled block so the id in hand at a break is still readable on the error
    // path; a root that is not a CardView has already failed the cast above with
    // ClassCastException.
    int id;
    missingId: {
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

      // textview_bank_gif_invoice and textview_bank_gif_shop_name are required here, so a layout
      // holding only the date, text, point and divider views fails at the invoice step.
      id = R.id.textview_bank_gif_invoice;
      TextView textviewBankGifInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifInvoice == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_point;
      TextView textviewBankGifPoint = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifPoint == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_point_symbol;
      TextView textviewBankGifPointSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifPointSymbol == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_shop_name;
      TextView textviewBankGifShopName = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifShopName == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_transaction_date;
      TextView textviewBankGifTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifTransactionDate == null) {
        break missingId;
      }

      id = R.id.view_bank_gif_divider;
      View viewBankGifDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBankGifDivider == null) {
        break missingId;
      }

      // All eight lookups succeeded; argument order must match the constructor, since several
      // parameters share the TextView type and a swap would still compile.
      return new ItemBankGitHistoryUsedCouponBinding((CardView) rootView, cardviewBankGifItem,
          textviewBankGifDateTitle, textviewBankGifDescText, textviewBankGifInvoice,
          textviewBankGifPoint, textviewBankGifPointSymbol, textviewBankGifShopName,
          textviewBankGifTransactionDate, viewBankGifDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing textview_bank_gif_shop_name gives a message ending in
    // :id/textview_bank_gif_shop_name, and lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
