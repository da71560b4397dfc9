/*
 * Keeps typed references to the function_list_guest_main_page layout, a LinearLayout root holding
 * four MainCardButton views. bind finds the four buttons by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root itself serves as both
 * rootView and guestList. The inflate overloads build the tree and then delegate to bind.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.MainCardButton;

public final class FunctionListGuestMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainCardButton cardGuestDescription;

  @NonNull
  public final MainCardButton cardGuestLogin;

  @NonNull
  public final MainCardButton cardGuestNews;

  @NonNull
  public final MainCardButton cardGuestWelcome;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout guestList;

  /**
   * Private, so a binding is built only after bind has found all four buttons.
   */
  private FunctionListGuestMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull MainCardButton cardGuestDescription, @NonNull MainCardButton cardGuestLogin,
      @NonNull MainCardButton cardGuestNews, @NonNull MainCardButton cardGuestWelcome,
      @NonNull LinearLayout guestList) {
    this.rootView = rootView;
    this.cardGuestDescription = cardGuestDescription;
    this.cardGuestLogin = cardGuestLogin;
    this.cardGuestNews = cardGuestNews;
    this.cardGuestWelcome = cardGuestWelcome;
    this.guestList = guestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionListGuestMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionListGuestMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the LinearLayout root; a given parent only
    // supplies layout params, and a true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.function_list_guest_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionListGuestMainPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched for.
    missingId: {
      // Order decides the report: if card_guest_login and card_guest_welcome are both missing, the
      // exception names card_guest_login and card_guest_welcome is never checked.
      id = R.id.card_guest_description;
      MainCardButton cardGuestDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestDescription == null) {
        break missingId;
      }

      id = R.id.card_guest_login;
      MainCardButton cardGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestLogin == null) {
        break missingId;
      }

      id = R.id.card_guest_news;
      MainCardButton cardGuestNews = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestNews == null) {
        break missingId;
      }

      id = R.id.card_guest_welcome;
      MainCardButton cardGuestWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestWelcome == null) {
        break missingId;
      }

      // No lookup is needed for the root, so it cannot be the missing view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout guestList = (LinearLayout) rootView;

      return new FunctionListGuestMainPageBinding((LinearLayout) rootView, cardGuestDescription,
          cardGuestLogin, cardGuestNews, cardGuestWelcome, guestList);
    }
    // getResourceName turns the id into its package:type/entry form, so a missing card_guest_news
    // gives a message ending in ":id/card_guest_news".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
