/*
 * Holds typed references to the views of the activity_take_out_list layout: a content frame, a
 * snackbar host, the shop list, a pull-to-refresh container, two text views and a toolbar. Either
 * inflate overload builds the view tree and passes it to bind, which resolves each child by id and
 * calls the private constructor. bind can also wrap a tree inflated elsewhere. An instance exists
 * only when all seven children were found.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityTakeOutListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final RecyclerView recyclerviewShopList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewBranchSpinner;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTakeOutListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull CoordinatorLayout layoutSnackBar,
      @NonNull RecyclerView recyclerviewShopList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textviewBranchSpinner, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSnackBar = layoutSnackBar;
    this.recyclerviewShopList = recyclerviewShopList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewBranchSpinner = textviewBranchSpinner;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeOutListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated with no container to derive layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own top view rather
    // than the parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_take_out_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeOutListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that was not found; falling through to the return means all seven lookups
    // succeeded.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_snack_bar;
      CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_shop_list;
      RecyclerView recyclerviewShopList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShopList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_branch_spinner;
      TextView textviewBranchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textviewBranchSpinner == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // children were already found.
      return new ActivityTakeOutListBinding((ConstraintLayout) rootView, layoutContent,
          layoutSnackBar, recyclerviewShopList, swipeRefreshLayout, textviewBranchSpinner,
          textviewTitle, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so a layout lacking the snackbar
    // host yields a message ending in com.gartero.breezevip:id/layout_snack_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
