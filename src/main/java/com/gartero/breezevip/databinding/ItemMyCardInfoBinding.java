/*
 * Gives typed access to the views of the item_my_card_info layout: a ConstraintLayout root holding
 * bank-name and card-number texts, a card image, an inner ConstraintLayout, a checkbox called
 * defaultCard and an image called deleteButton. inflate produces the root and passes it to bind.
 * bind resolves the six ids in a fixed order and builds an instance only if every one is found.
 * Otherwise it throws, naming the first missing resource.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemMyCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView card;

  @NonNull
  public final TextView cardNumber;

  /**
   * A child ConstraintLayout found by id, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CheckBox defaultCard;

  @NonNull
  public final ImageView deleteButton;

  private ItemMyCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankName,
      @NonNull ImageView card, @NonNull TextView cardNumber, @NonNull ConstraintLayout cardView,
      @NonNull CheckBox defaultCard, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.card = card;
    this.cardNumber = cardNumber;
    this.cardView = cardView;
    this.defaultCard = defaultCard;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to addView, so the
    // returned view is always the item root, not the parent.
    View root = inflater.inflate(R.layout.item_my_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path with id set to the id that was being
    // searched for. The constructor is reached only after all six succeed.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // Both the root and this child are ConstraintLayouts, so this search is by id only. It finds
      // the inner view, not the root.
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.default_card;
      CheckBox defaultCard = ViewBindings.findChildViewById(rootView, id);
      if (defaultCard == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast happens after every lookup. A wrongly typed root gives ClassCastException, while
      // a missing child gives the NullPointerException below.
      return new ItemMyCardInfoBinding((ConstraintLayout) rootView, bankName, card, cardNumber,
          cardView, defaultCard, deleteButton);
    }
    // Example: bank_name, card and card_number found, card_view missing: id holds the card_view
    // id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
