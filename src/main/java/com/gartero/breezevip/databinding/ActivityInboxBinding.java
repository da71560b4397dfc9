/*
 * Binds the activity_inbox layout to typed fields. inflate turns the layout resource into a view
 * tree, and bind searches that tree for six required ids, returning a holder whose public final
 * fields point at the views it found. Both inflate overloads end in bind, so every path through
 * this class runs the same checks. The holder keeps no state beyond those references, and getRoot
 * hands back the LinearLayout at the top of the tree.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayoutInbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpagerInbox;

  /**
   * Private, so instances come only from bind, after each of the six views has been found
   * non-null.
   */
  private ActivityInboxBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CoordinatorLayout layoutSnackbar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tablayoutInbox, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewpagerInbox) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutSnackbar = layoutSnackbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayoutInbox = tablayoutInbox;
    this.toolbar = toolbar;
    this.viewpagerInbox = viewpagerInbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree comes back on its own, not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout
    // parameters, but inflate then returns the layout's own root instead of the parent, which is
    // what bind needs to search.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. If
    // divider is found but layout_snackbar is not, the exception names layout_snackbar. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.swip_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tablayout_inbox;
      TabLayout tablayoutInbox = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutInbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager_inbox;
      ViewPager2 viewpagerInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerInbox == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not the missing-view exception.
      return new ActivityInboxBinding((LinearLayout) rootView, divider, layoutSnackbar,
          swipeRefreshLayout, tablayoutInbox, toolbar, viewpagerInbox);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
