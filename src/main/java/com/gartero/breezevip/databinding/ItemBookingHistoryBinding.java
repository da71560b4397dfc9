/*
 * Holds the views of one inflated item_booking_history layout: a ConstraintLayout root and twelve
 * required children, among them a Button and an ImageView, in final fields. Inflation hands the
 * root to bind, which finds the children by id one after another and builds the holder through the
 * private constructor. A missing child stops bind with a NullPointerException naming that id. The
 * root's type is checked only at the very end, when it is cast for the constructor.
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

public final class ItemBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageviewShopLogo;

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

  @NonNull
  public final TextView textviewTime;

  @NonNull
  public final TextView textviewTimeLabel;

  @NonNull
  public final View viewTopDivider;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private ItemBookingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLink, @NonNull ImageView imageviewShopLogo,
      @NonNull TextView textviewDate, @NonNull TextView textviewDateLabel,
      @NonNull TextView textviewLocation, @NonNull TextView textviewLocationLabel,
      @NonNull TextView textviewPeopleCount, @NonNull TextView textviewPeopleCountLabel,
      @NonNull TextView textviewShopName, @NonNull TextView textviewTime,
      @NonNull TextView textviewTimeLabel, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.imageviewShopLogo = imageviewShopLogo;
    this.textviewDate = textviewDate;
    this.textviewDateLabel = textviewDateLabel;
    this.textviewLocation = textviewLocation;
    this.textviewLocationLabel = textviewLocationLabel;
    this.textviewPeopleCount = textviewPeopleCount;
    this.textviewPeopleCountLabel = textviewPeopleCountLabel;
    this.textviewShopName = textviewShopName;
    this.textviewTime = textviewTime;
    this.textviewTimeLabel = textviewTimeLabel;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.button_link;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // already fails and the message names button_link.
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.imageview_shop_logo;
      // The result is cast to the local's type, so a view of another class under
      // imageview_shop_logo throws ClassCastException, not the NullPointerException below.
      ImageView imageviewShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShopLogo == null) {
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

      id = R.id.textview_time;
      TextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      id = R.id.textview_time_label;
      TextView textviewTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      // The local is typed as plain View, so any view class under view_top_divider is accepted.
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a root of another ViewGroup type passes
      // all twelve lookups and then throws ClassCastException.
      return new ItemBookingHistoryBinding((ConstraintLayout) rootView, buttonLink, imageviewShopLogo,
          textviewDate, textviewDateLabel, textviewLocation, textviewLocationLabel,
          textviewPeopleCount, textviewPeopleCountLabel, textviewShopName, textviewTime,
          textviewTimeLabel, viewTopDivider);
    }
    // Only the first gap is reported: if textview_time and textview_time_label are both missing,
    // the message names textview_time.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name such as com.gartero.breezevip:id/textview_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
