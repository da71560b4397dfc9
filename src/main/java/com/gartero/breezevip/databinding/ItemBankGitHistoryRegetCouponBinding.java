/*
 * Holds the views of one inflated item_bank_git_history_reget_coupon layout: a CardView root and
 * ten required children, kept in final fields. Both inflate methods inflate the layout and pass
 * the root to bind. bind casts the root, finds each child by id in a fixed order and builds the
 * holder through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a holder never exists with a null field.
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

public final class ItemBankGitHistoryRegetCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewBankGifItem;

  @NonNull
  public final TextView textviewBankGifCampaignName;

  @NonNull
  public final TextView textviewBankGifDateTitle;

  @NonNull
  public final TextView textviewBankGifDescText;

  @NonNull
  public final TextView textviewBankGifExpired;

  @NonNull
  public final TextView textviewBankGifPoint;

  @NonNull
  public final TextView textviewBankGifPointSymbol;

  @NonNull
  public final TextView textviewBankGifTransactionDate;

  @NonNull
  public final TextView textviewBankGifUseDate;

  @NonNull
  public final TextView textviewBankGifUseDateTitle;

  @NonNull
  public final View viewBankGifDivider;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private ItemBankGitHistoryRegetCouponBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankGifItem, @NonNull TextView textviewBankGifCampaignName,
      @NonNull TextView textviewBankGifDateTitle, @NonNull TextView textviewBankGifDescText,
      @NonNull TextView textviewBankGifExpired, @NonNull TextView textviewBankGifPoint,
      @NonNull TextView textviewBankGifPointSymbol,
      @NonNull TextView textviewBankGifTransactionDate, @NonNull TextView textviewBankGifUseDate,
      @NonNull TextView textviewBankGifUseDateTitle, @NonNull View viewBankGifDivider) {
    this.rootView = rootView;
    this.cardviewBankGifItem = cardviewBankGifItem;
    this.textviewBankGifCampaignName = textviewBankGifCampaignName;
    this.textviewBankGifDateTitle = textviewBankGifDateTitle;
    this.textviewBankGifDescText = textviewBankGifDescText;
    this.textviewBankGifExpired = textviewBankGifExpired;
    this.textviewBankGifPoint = textviewBankGifPoint;
    this.textviewBankGifPointSymbol = textviewBankGifPointSymbol;
    this.textviewBankGifTransactionDate = textviewBankGifTransactionDate;
    this.textviewBankGifUseDate = textviewBankGifUseDate;
    this.textviewBankGifUseDateTitle = textviewBankGifUseDateTitle;
    this.viewBankGifDivider = viewBankGifDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankGitHistoryRegetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGitHistoryRegetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // done by hand, so attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_bank_git_history_reget_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGitHistoryRegetCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cardviewBankGifItem = (CardView) rootView;

    // The cast above throws ClassCastException before any lookup when the root is not a CardView.
    // id lives outside the labeled block so that, after a break, it still holds the id that was
    // just tried.
    int id;
    // A break skips the return and lands on the error path; views already found are dropped, as
    // their locals end with the block.
    missingId: {
      id = R.id.textview_bank_gif_campaign_name;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; a view of another class under that id fails the implied cast with
      // ClassCastException instead.
      TextView textviewBankGifCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifCampaignName == null) {
        break missingId;
      }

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

      id = R.id.textview_bank_gif_expired;
      TextView textviewBankGifExpired = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifExpired == null) {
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

      id = R.id.textview_bank_gif_transaction_date;
      TextView textviewBankGifTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifTransactionDate == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_use_date;
      TextView textviewBankGifUseDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifUseDate == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_use_date_title;
      TextView textviewBankGifUseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifUseDateTitle == null) {
        break missingId;
      }

      id = R.id.view_bank_gif_divider;
      View viewBankGifDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBankGifDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed twice, once as itself and
      // once as cardviewBankGifItem.
      return new ItemBankGitHistoryRegetCouponBinding((CardView) rootView, cardviewBankGifItem,
          textviewBankGifCampaignName, textviewBankGifDateTitle, textviewBankGifDescText,
          textviewBankGifExpired, textviewBankGifPoint, textviewBankGifPointSymbol,
          textviewBankGifTransactionDate, textviewBankGifUseDate, textviewBankGifUseDateTitle,
          viewBankGifDivider);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.gartero.breezevip:id/textview_bank_gif_point.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so a layout missing both textview_bank_gif_expired and
    // view_bank_gif_divider reports only the expired one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
