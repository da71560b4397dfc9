/*
 * Holds typed references to the root ConstraintLayout of item_store_booking_list and its eleven
 * children: a Group, an ImageView, a LinearLayout, a HorizontalScrollView, six TextViews and a
 * plain View. inflate creates the tree, optionally attaches it, and passes the root to bind. bind
 * finds every child by id in a fixed order and calls the private constructor only when all eleven
 * are present. If any child is missing, bind throws a NullPointerException that names the first
 * missing id, so a returned binding never holds a null field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemStoreBookingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references. Here it is looked up and null-checked like any other child.
   */
  @NonNull
  public final Group groupWaitInfo;

  @NonNull
  public final ImageView imageviewStoreLoogo;

  @NonNull
  public final LinearLayout layoutOrderTime;

  @NonNull
  public final HorizontalScrollView scrollviewOrderTime;

  @NonNull
  public final TextView textviewNoTimeTip;

  @NonNull
  public final TextView textviewStoreDescription;

  @NonNull
  public final TextView textviewStoreName;

  @NonNull
  public final TextView textviewWaitBtn;

  @NonNull
  public final TextView textviewWaitPeople;

  @NonNull
  public final TextView textviewWaitState;

  /**
   * Typed as a plain View, so any widget class carrying view_bottom_divider passes the lookup.
   */
  @NonNull
  public final View viewBottomDivider;

  /**
   * Private; only bind supplies these arguments, each already checked against null.
   */
  private ItemStoreBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupWaitInfo, @NonNull ImageView imageviewStoreLoogo,
      @NonNull LinearLayout layoutOrderTime, @NonNull HorizontalScrollView scrollviewOrderTime,
      @NonNull TextView textviewNoTimeTip, @NonNull TextView textviewStoreDescription,
      @NonNull TextView textviewStoreName, @NonNull TextView textviewWaitBtn,
      @NonNull TextView textviewWaitPeople, @NonNull TextView textviewWaitState,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.groupWaitInfo = groupWaitInfo;
    this.imageviewStoreLoogo = imageviewStoreLoogo;
    this.layoutOrderTime = layoutOrderTime;
    this.scrollviewOrderTime = scrollviewOrderTime;
    this.textviewNoTimeTip = textviewNoTimeTip;
    this.textviewStoreDescription = textviewStoreDescription;
    this.textviewStoreName = textviewStoreName;
    this.textviewWaitBtn = textviewWaitBtn;
    this.textviewWaitPeople = textviewWaitPeople;
    this.textviewWaitState = textviewWaitState;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemStoreBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root and not parent. Attaching is
    // handled on the following lines.
    View root = inflater.inflate(R.layout.item_store_booking_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreBookingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups run in declared order. If both textview_wait_btn and view_bottom_divider are
    // missing, the block exits with id equal to R.id.textview_wait_btn, the earlier of the two.
    missingId: {
      id = R.id.group_wait_info;
      Group groupWaitInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupWaitInfo == null) {
        break missingId;
      }

      id = R.id.imageview_store_loogo;
      ImageView imageviewStoreLoogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStoreLoogo == null) {
        break missingId;
      }

      id = R.id.layout_order_time;
      LinearLayout layoutOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTime == null) {
        break missingId;
      }

      id = R.id.scrollview_order_time;
      HorizontalScrollView scrollviewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOrderTime == null) {
        break missingId;
      }

      id = R.id.textview_no_time_tip;
      TextView textviewNoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoTimeTip == null) {
        break missingId;
      }

      id = R.id.textview_store_description;
      TextView textviewStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreDescription == null) {
        break missingId;
      }

      id = R.id.textview_store_name;
      TextView textviewStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreName == null) {
        break missingId;
      }

      id = R.id.textview_wait_btn;
      TextView textviewWaitBtn = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitBtn == null) {
        break missingId;
      }

      id = R.id.textview_wait_people;
      TextView textviewWaitPeople = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitPeople == null) {
        break missingId;
      }

      id = R.id.textview_wait_state;
      TextView textviewWaitState = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitState == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemStoreBookingListBinding((ConstraintLayout) rootView, groupWaitInfo,
          imageviewStoreLoogo, layoutOrderTime, scrollviewOrderTime, textviewNoTimeTip,
          textviewStoreDescription, textviewStoreName, textviewWaitBtn, textviewWaitPeople,
          textviewWaitState, viewBottomDivider);
    }
    // Turns the int id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
