/*
 * Binds the views of the fragment_store_waiting layout, whose top element is a
 * MySwipeRefreshLayout, to typed final fields. As in the other bindings here, both inflate
 * overloads go through bind, which looks up every child view by id in turn and throws, naming the
 * id, at the first one that is missing. Unlike those bindings, swipeRefreshLayout is not found by
 * a lookup: it is the root itself, so that field and getRoot return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.MySwipeRefreshLayout;
import com.gartero.breezevip.view.SpinnerWithTitleView;

/**
 * Each field name mirrors a resource id in fragment_store_waiting; changing an id in the layout
 * means updating both the field and its lookup in bind.
 */
public final class FragmentStoreWaitingBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout bottomActionLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText edittextWaitNote;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * A custom SpinnerWithTitleView, looked up by id the same way as the platform widgets.
   */
  @NonNull
  public final SpinnerWithTitleView peopleCount;

  /**
   * Set from the root in bind, not from a child lookup, so it is the same object as getRoot.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewPeopleCountHint;

  @NonNull
  public final TextView textviewTodayLabel;

  /**
   * The wait count is split across three TextViews, for digits, tens and hundreds, and all three
   * must exist in the layout.
   */
  @NonNull
  public final TextView textviewWaitCountDigits;

  @NonNull
  public final TextView textviewWaitCountHundreds;

  @NonNull
  public final TextView textviewWaitCountTens;

  @NonNull
  public final TextView textviewWaitDate;

  @NonNull
  public final TextView textviewWaitNoteLabel;

  @NonNull
  public final TextView textviewWaitState;

  @NonNull
  public final TextView textviewWaitTime;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views that were
   * found, which keeps the NonNull annotations true.
   */
  private FragmentStoreWaitingBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull FrameLayout bottomActionLayout, @NonNull Button buttonConfirm,
      @NonNull EditText edittextWaitNote, @NonNull ConstraintLayout layoutContent,
      @NonNull NestedScrollView nestedScrollview, @NonNull SpinnerWithTitleView peopleCount,
      @NonNull MySwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textviewPeopleCountHint, @NonNull TextView textviewTodayLabel,
      @NonNull TextView textviewWaitCountDigits, @NonNull TextView textviewWaitCountHundreds,
      @NonNull TextView textviewWaitCountTens, @NonNull TextView textviewWaitDate,
      @NonNull TextView textviewWaitNoteLabel, @NonNull TextView textviewWaitState,
      @NonNull TextView textviewWaitTime) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.buttonConfirm = buttonConfirm;
    this.edittextWaitNote = edittextWaitNote;
    this.layoutContent = layoutContent;
    this.nestedScrollview = nestedScrollview;
    this.peopleCount = peopleCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewPeopleCountHint = textviewPeopleCountHint;
    this.textviewTodayLabel = textviewTodayLabel;
    this.textviewWaitCountDigits = textviewWaitCountDigits;
    this.textviewWaitCountHundreds = textviewWaitCountHundreds;
    this.textviewWaitCountTens = textviewWaitCountTens;
    this.textviewWaitDate = textviewWaitDate;
    this.textviewWaitNoteLabel = textviewWaitNoteLabel;
    this.textviewWaitState = textviewWaitState;
    this.textviewWaitTime = textviewWaitTime;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no ViewGroup to build layout params
   * from.
   */
  @NonNull
  public static FragmentStoreWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_waiting, parent, false);
    // Attaching is done by hand, and only on request; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreWaitingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and control falls through
    // to the throw after the block.
    missingId: {
      id = R.id.bottom_action_layout;
      FrameLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_wait_note;
      EditText edittextWaitNote = ViewBindings.findChildViewById(rootView, id);
      if (edittextWaitNote == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.people_count;
      SpinnerWithTitleView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      // There is no null check because the root is always present; the cast runs in the middle of
      // the lookups, so a root of the wrong type throws ClassCastException here even if a later
      // child view is missing.
      MySwipeRefreshLayout swipeRefreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.textview_people_count_hint;
      TextView textviewPeopleCountHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeopleCountHint == null) {
        break missingId;
      }

      id = R.id.textview_today_label;
      TextView textviewTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTodayLabel == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_digits;
      TextView textviewWaitCountDigits = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountDigits == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_hundreds;
      TextView textviewWaitCountHundreds = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountHundreds == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_tens;
      TextView textviewWaitCountTens = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountTens == null) {
        break missingId;
      }

      id = R.id.textview_wait_date;
      TextView textviewWaitDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitDate == null) {
        break missingId;
      }

      id = R.id.textview_wait_note_label;
      TextView textviewWaitNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitNoteLabel == null) {
        break missingId;
      }

      id = R.id.textview_wait_state;
      TextView textviewWaitState = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitState == null) {
        break missingId;
      }

      id = R.id.textview_wait_time;
      TextView textviewWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitTime == null) {
        break missingId;
      }

      // The same root is cast a second time and passed as both the root and swipeRefreshLayout.
      return new FragmentStoreWaitingBinding((MySwipeRefreshLayout) rootView, bottomActionLayout,
          buttonConfirm, edittextWaitNote, layoutContent, nestedScrollview, peopleCount,
          swipeRefreshLayout, textviewPeopleCountHint, textviewTodayLabel, textviewWaitCountDigits,
          textviewWaitCountHundreds, textviewWaitCountTens, textviewWaitDate, textviewWaitNoteLabel,
          textviewWaitState, textviewWaitTime);
    }
    // Converts the failing int id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
