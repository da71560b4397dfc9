/*
 * Binds a history card layout with a CardView root and fifteen children: a ConstraintLayout Group,
 * an ImageView, twelve TextViews and a divider View. inflate creates the tree and passes its root
 * to bind. bind looks up every child in a fixed order and stops at the first absent one with a
 * NullPointerException naming its ID. If all are present, it builds the binding through the
 * private constructor. The root card is stored both as rootView and as cardviewBankGifItem, so
 * both fields hold the same object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemBankGitHistoryNormalBinding implements ViewBinding {
  /**
   * The same object as cardviewBankGifItem; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewBankGifItem;

  /**
   * A ConstraintLayout Group helper, which bind requires under the root just as strictly as the
   * visible children.
   */
  @NonNull
  public final Group groupBankGifThreshold;

  @NonNull
  public final ImageView imageviewBankGifNext;

  @NonNull
  public final TextView textviewBankGifAmount;

  @NonNull
  public final TextView textviewBankGifAmountTitle;

  @NonNull
  public final TextView textviewBankGifAmountUnit;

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
   * Called only from bind after every lookup has succeeded, so none of its arguments is null.
   */
  private ItemBankGitHistoryNormalBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankGifItem, @NonNull Group groupBankGifThreshold,
      @NonNull ImageView imageviewBankGifNext, @NonNull TextView textviewBankGifAmount,
      @NonNull TextView textviewBankGifAmountTitle, @NonNull TextView textviewBankGifAmountUnit,
      @NonNull TextView textviewBankGifCampaignName,
      @NonNull TextView textviewBankGifDateTitle, @NonNull TextView textviewBankGifDescText,
      @NonNull TextView textviewBankGifExpired, @NonNull TextView textviewBankGifPoint,
      @NonNull TextView textviewBankGifPointSymbol,
      @NonNull TextView textviewBankGifTransactionDate,
      @NonNull TextView textviewBankGifUseDate, @NonNull TextView textviewBankGifUseDateTitle,
      @NonNull View viewBankGifDivider) {
    this.rootView = rootView;
    this.cardviewBankGifItem = cardviewBankGifItem;
    this.groupBankGifThreshold = groupBankGifThreshold;
    this.imageviewBankGifNext = imageviewBankGifNext;
    this.textviewBankGifAmount = textviewBankGifAmount;
    this.textviewBankGifAmountTitle = textviewBankGifAmountTitle;
    this.textviewBankGifAmountUnit = textviewBankGifAmountUnit;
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
  public static ItemBankGitHistoryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGitHistoryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.item_bank_git_history_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGitHistoryNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root itself fills the card field. The cast throws ClassCastException if the layout
      // root is not a CardView, before any lookup.
      CardView cardviewBankGifItem = (CardView) rootView;

      id = R.id.group_bank_gif_threshold;
      // The Group is looked up first, so a layout lacking both the group and later views reports
      // the group.
      Group groupBankGifThreshold = ViewBindings.findChildViewById(rootView, id);
      if (groupBankGifThreshold == null) {
        break missingId;
      }

      id = R.id.imageview_bank_gif_next;
      // A view with this ID but a different type fails the assignment with ClassCastException
      // rather than taking the missing-view path.
      ImageView imageviewBankGifNext = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBankGifNext == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_amount;
      TextView textviewBankGifAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifAmount == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_amount_title;
      TextView textviewBankGifAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifAmountTitle == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_amount_unit;
      TextView textviewBankGifAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifAmountUnit == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_campaign_name;
      // Example: if campaign_name is the first absent view, the group, image and three amount
      // lookups succeed, id is left at textview_bank_gif_campaign_name, and the nine later lookups
      // never run.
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
      // Typed as View, so bind checks only that the divider is present.
      View viewBankGifDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBankGifDivider == null) {
        break missingId;
      }

      // The one CardView is passed twice, as the root and as the card field.
      return new ItemBankGitHistoryNormalBinding(cardviewBankGifItem, cardviewBankGifItem,
          groupBankGifThreshold, imageviewBankGifNext, textviewBankGifAmount,
          textviewBankGifAmountTitle, textviewBankGifAmountUnit, textviewBankGifCampaignName,
          textviewBankGifDateTitle, textviewBankGifDescText, textviewBankGifExpired,
          textviewBankGifPoint, textviewBankGifPointSymbol, textviewBankGifTransactionDate,
          textviewBankGifUseDate, textviewBankGifUseDateTitle, viewBankGifDivider);
    }
    // Reached only by a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, so it names exactly one
    // missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
