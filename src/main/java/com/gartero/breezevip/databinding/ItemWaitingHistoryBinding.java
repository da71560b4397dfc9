/*
 * Exposes the thirteen child views of the item_waiting_history layout: a ConstraintLayout with a
 * button, a logo, a shop name, four value/label TextView pairs and two dividers. Either inflate
 * overload creates the view tree and hands it to bind. bind searches for every child by ID in a
 * fixed order and constructs the holder only when all thirteen are found. A single missing child
 * stops the search and raises a NullPointerException, so a layout edit that drops or renames an ID
 * fails at bind time rather than when a field is first used.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemWaitingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the first lookup in bind, so a layout missing it is reported before any other child
   * is checked.
   */
  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageviewShopLogo;

  /**
   * Value/label pairs: each of the four value TextViews has a separate Label TextView, and bind
   * requires both halves of every pair.
   */
  @NonNull
  public final TextView textivewWaitingNumber;

  @NonNull
  public final TextView textivewWaitingNumberLabel;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDateLabel;

  @NonNull
  public final TextView textviewLocation;

  @NonNull
  public final TextView textviewLocationLabel;

  @NonNull
  public final TextView textviewPeopleCount;

  @NonNull
  public final TextView textviewPeopleCountLabel;

  @NonNull
  public final TextView textviewShopName;

  /**
   * Both dividers are typed as plain View, so any view class under these IDs satisfies the lookup.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewTopDivider;

  private ItemWaitingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLink, @NonNull ImageView imageviewShopLogo,
      @NonNull TextView textivewWaitingNumber, @NonNull TextView textivewWaitingNumberLabel,
      @NonNull TextView textviewDate, @NonNull TextView textviewDateLabel,
      @NonNull TextView textviewLocation, @NonNull TextView textviewLocationLabel,
      @NonNull TextView textviewPeopleCount, @NonNull TextView textviewPeopleCountLabel,
      @NonNull TextView textviewShopName, @NonNull View viewBottomDivider,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.imageviewShopLogo = imageviewShopLogo;
    this.textivewWaitingNumber = textivewWaitingNumber;
    this.textivewWaitingNumberLabel = textivewWaitingNumberLabel;
    this.textviewDate = textviewDate;
    this.textviewDateLabel = textviewDateLabel;
    this.textviewLocation = textviewLocation;
    this.textviewLocationLabel = textviewLocationLabel;
    this.textviewPeopleCount = textviewPeopleCount;
    this.textviewPeopleCountLabel = textviewPeopleCountLabel;
    this.textviewShopName = textviewShopName;
    this.viewBottomDivider = viewBottomDivider;
    this.viewTopDivider = viewTopDivider;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the parent's layout params while leaving
    // attachment to the flag below.
    View root = inflater.inflate(R.layout.item_waiting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitingHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the ID that failed; e.g.
    // if only view_top_divider is absent, twelve lookups succeed and the thirteenth sets the
    // reported ID.
    missingId: {
      id = R.id.button_link;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.imageview_shop_logo;
      ImageView imageviewShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShopLogo == null) {
        break missingId;
      }

      id = R.id.textivew_waiting_number;
      TextView textivewWaitingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textivewWaitingNumber == null) {
        break missingId;
      }

      id = R.id.textivew_waiting_number_label;
      TextView textivewWaitingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textivewWaitingNumberLabel == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_date_label;
      TextView textviewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateLabel == null) {
        break missingId;
      }

      id = R.id.textview_location;
      TextView textviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocation == null) {
        break missingId;
      }

      id = R.id.textview_location_label;
      TextView textviewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationLabel == null) {
        break missingId;
      }

      id = R.id.textview_people_count;
      TextView textviewPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeopleCount == null) {
        break missingId;
      }

      id = R.id.textview_people_count_label;
      TextView textviewPeopleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeopleCountLabel == null) {
        break missingId;
      }

      id = R.id.textview_shop_name;
      TextView textviewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textviewShopName == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root cast throws ClassCastException if the
      // top element is not a ConstraintLayout.
      return new ItemWaitingHistoryBinding((ConstraintLayout) rootView, buttonLink,
          imageviewShopLogo, textivewWaitingNumber, textivewWaitingNumberLabel, textviewDate,
          textviewDateLabel, textviewLocation, textviewLocationLabel, textviewPeopleCount,
          textviewPeopleCountLabel, textviewShopName, viewBottomDivider, viewTopDivider);
    }
    // getResourceName turns the int ID into a package:type/entry string such as
    // ...:id/view_top_divider for the message; it throws Resources.NotFoundException if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
