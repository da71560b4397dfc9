/*
 * Binds the freeze account card: a CardView root, exposed both through getRoot and the cardView
 * field, and one required RelativeLayout child, activateItem. bind looks up activateItem beneath
 * the root and throws naming its ID if it is absent.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class CardFreezeAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout activateItem;

  /**
   * Aliases the private root rather than a separate child view.
   */
  @NonNull
  public final CardView cardView;

  private CardFreezeAccountBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout activateItem, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.activateItem = activateItem;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFreezeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFreezeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; an attach requested through attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_freeze_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFreezeAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    // Only activateItem is looked up, so a break always reports R.id.activateItem.
    missingId: {
      id = R.id.activateItem;
      RelativeLayout activateItem = ViewBindings.findChildViewById(rootView, id);
      if (activateItem == null) {
        break missingId;
      }

      // cardView aliases the root; a root that is not a CardView fails here with
      // ClassCastException before construction.
      CardView cardView = (CardView) rootView;

      return new CardFreezeAccountBinding((CardView) rootView, activateItem, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
