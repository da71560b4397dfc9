/*
 * Gives typed access to the views of the activity_my_card2 layout: a button and its frame, an
 * empty-state group with an image and a text, a snackbar container, a list, a swipe-refresh
 * container and a toolbar. Both inflate overloads end in bind, which is also the entry point for a
 * root that is already inflated. bind looks up each required child by id and throws as soon as one
 * is absent. The object it returns is immutable because each reference is final and set once by
 * the private constructor.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityMyCard2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageviewEmpty;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final RecyclerView recyclerCardList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found in the layout.
   */
  private ActivityMyCard2Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FrameLayout buttonView, @NonNull Group groupEmpty, @NonNull ImageView imageviewEmpty,
      @NonNull CoordinatorLayout layoutSnackbar, @NonNull RecyclerView recyclerCardList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewEmpty,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.buttonView = buttonView;
    this.groupEmpty = groupEmpty;
    this.imageviewEmpty = imageviewEmpty;
    this.layoutSnackbar = layoutSnackbar;
    this.recyclerCardList = recyclerCardList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewEmpty = textviewEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so that inflate returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_my_card2, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCard2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the field names, and that order decides which view is
    // reported. For example, if button is present but buttonView and toolbar are both absent, id
    // holds R.id.buttonView at the break, the later lookups are skipped, and only buttonView is
    // named. findChildViewById searches below the root's children and never matches the root
    // itself.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonView;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, R.id.buttonView);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, R.id.group_empty);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageview_empty;
      ImageView imageviewEmpty = ViewBindings.findChildViewById(rootView, R.id.imageview_empty);
      if (imageviewEmpty == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, R.id.layout_snackbar);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.recycler_card_list;
      RecyclerView recyclerCardList = ViewBindings.findChildViewById(rootView, R.id.recycler_card_list);
      if (recyclerCardList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, R.id.textview_empty);
      if (textviewEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityMyCard2Binding((LinearLayout) rootView, button, buttonView, groupEmpty,
          imageviewEmpty, layoutSnackbar, recyclerCardList, swipeRefreshLayout, textviewEmpty,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
