/*
 * Wraps the views of the fragment_store_booking layout so callers reach each one through a typed
 * final field instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_store_booking and pass its root to bind, the only place the fields are filled.
 * bind finds thirteen required descendants by id, reuses the root as swipeRefreshLayout, and calls
 * the private constructor only when all of them exist. Any absent id ends bind with a
 * NullPointerException, so a binding never holds a missing view, and its final fields never change
 * afterwards.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;
import com.gartero.breezevip.view.MySwipeRefreshLayout;
import com.gartero.breezevip.view.NestedScrollableHost;
import com.gartero.breezevip.view.SpinnerWithTitleView;

/**
 * The constructor is private, so bind is the only way to get an instance and every field is
 * non-null once one exists.
 */
public final class FragmentStoreBookingBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind stores the same object in
   * swipeRefreshLayout, so both fields point at one view.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout bottomActionLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText edittextOrderNote;

  @NonNull
  public final NestedScrollableHost hostOrderTime;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final SpinnerWithTitleView spinnerPeopleCount;

  @NonNull
  public final SpinnerWithTitleView spinnerPeopleDate;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayoutOrderTime;

  @NonNull
  public final TextView textviewOrderNoteLabel;

  @NonNull
  public final TextView textviewPeopleCountHint;

  @NonNull
  public final ViewPager2 viewpagerOrderTime;

  /**
   * Only stores references; every lookup, null check and cast has already happened in bind before
   * this runs.
   */
  private FragmentStoreBookingBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull FrameLayout bottomActionLayout, @NonNull Button buttonConfirm,
      @NonNull EditText edittextOrderNote, @NonNull NestedScrollableHost hostOrderTime,
      @NonNull ConstraintLayout layoutContent, @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull NestedScrollView nestedScrollview, @NonNull SpinnerWithTitleView spinnerPeopleCount,
      @NonNull SpinnerWithTitleView spinnerPeopleDate, @NonNull MySwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tablayoutOrderTime, @NonNull TextView textviewOrderNoteLabel,
      @NonNull TextView textviewPeopleCountHint, @NonNull ViewPager2 viewpagerOrderTime) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.buttonConfirm = buttonConfirm;
    this.edittextOrderNote = edittextOrderNote;
    this.hostOrderTime = hostOrderTime;
    this.layoutContent = layoutContent;
    this.layoutSnackbar = layoutSnackbar;
    this.nestedScrollview = nestedScrollview;
    this.spinnerPeopleCount = spinnerPeopleCount;
    this.spinnerPeopleDate = spinnerPeopleDate;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayoutOrderTime = tablayoutOrderTime;
    this.textviewOrderNoteLabel = textviewOrderNoteLabel;
    this.textviewPeopleCountHint = textviewPeopleCountHint;
    this.viewpagerOrderTime = viewpagerOrderTime;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams and is not attached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when the caller asked to
    // attach, so the parent only supplies LayoutParams for the root. Attaching with true would
    // make inflate return the parent instead of the layout's root, and bind would then be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_store_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A failed lookup uses break to jump straight to the error path. Lookups run in field-name
    // order, so only the first absent view in this sequence is reported: if both button_confirm
    // and viewpager_order_time are missing, the message names button_confirm.
    missingId: {
      id = R.id.bottom_action_layout;
      // findChildViewById searches the views below rootView and returns null when no view has this
      // id. The result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view error.
      FrameLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_order_note;
      EditText edittextOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (edittextOrderNote == null) {
        break missingId;
      }

      id = R.id.host_order_time;
      NestedScrollableHost hostOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (hostOrderTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.spinner_people_count;
      SpinnerWithTitleView spinnerPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeopleCount == null) {
        break missingId;
      }

      id = R.id.spinner_people_date;
      SpinnerWithTitleView spinnerPeopleDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeopleDate == null) {
        break missingId;
      }

      // The swipe-refresh field is the root itself, so it needs no lookup or null check. Because
      // this cast sits between the lookups, a root of another class lets the missing ids checked
      // above be reported first, but it throws ClassCastException before the later ones, such as
      // tablayout_order_time, are checked.
      MySwipeRefreshLayout swipeRefreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.tablayout_order_time;
      TabLayout tablayoutOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutOrderTime == null) {
        break missingId;
      }

      id = R.id.textview_order_note_label;
      TextView textviewOrderNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderNoteLabel == null) {
        break missingId;
      }

      id = R.id.textview_people_count_hint;
      TextView textviewPeopleCountHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeopleCountHint == null) {
        break missingId;
      }

      id = R.id.viewpager_order_time;
      ViewPager2 viewpagerOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOrderTime == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so every argument passed here is non-null.
      return new FragmentStoreBookingBinding((MySwipeRefreshLayout) rootView, bottomActionLayout,
          buttonConfirm, edittextOrderNote, hostOrderTime, layoutContent, layoutSnackbar,
          nestedScrollview, spinnerPeopleCount, spinnerPeopleDate, swipeRefreshLayout,
          tablayoutOrderTime, textviewOrderNoteLabel, textviewPeopleCountHint, viewpagerOrderTime);
    }
    // getResourceName turns the numeric id left in id by the last attempted lookup into its
    // package:type/entry name, so the message points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
