/*
 * Keeps typed references to the function_list_freeze_main_page layout, a LinearLayout root holding
 * two MainCardButton views. bind finds both buttons by id, in order, and throws a
 * NullPointerException naming the first missing id. The root itself fills both rootView and
 * freezeList, so it needs no lookup. The inflate overloads only build the tree and delegate to
 * bind.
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

public final class FunctionListFreezeMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainCardButton cardFreezeDescription;

  @NonNull
  public final MainCardButton cardFreezeName;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout freezeList;

  private FunctionListFreezeMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull MainCardButton cardFreezeDescription, @NonNull MainCardButton cardFreezeName,
      @NonNull LinearLayout freezeList) {
    this.rootView = rootView;
    this.cardFreezeDescription = cardFreezeDescription;
    this.cardFreezeName = cardFreezeName;
    this.freezeList = freezeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionListFreezeMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionListFreezeMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the LinearLayout root; attaching to a non-null
    // parent happens separately when requested.
    View root = inflater.inflate(R.layout.function_list_freeze_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionListFreezeMainPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // card_freeze_description is checked first, so if both buttons are absent the exception
      // names it and card_freeze_name is not searched.
      id = R.id.card_freeze_description;
      MainCardButton cardFreezeDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeDescription == null) {
        break missingId;
      }

      id = R.id.card_freeze_name;
      MainCardButton cardFreezeName = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeName == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be the missing view; a root that is not a LinearLayout
      // fails with ClassCastException here.
      LinearLayout freezeList = (LinearLayout) rootView;

      return new FunctionListFreezeMainPageBinding((LinearLayout) rootView, cardFreezeDescription,
          cardFreezeName, freezeList);
    }
    // Turns the id left by the break into a name such as one ending in ":id/card_freeze_name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
