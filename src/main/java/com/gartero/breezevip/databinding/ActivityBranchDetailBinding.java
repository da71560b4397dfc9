/*
 * Binds the branch-detail layout to typed fields: a content ConstraintLayout, two separate
 * SwipeRefreshLayouts, a TabLayout paired with a ViewPager2, two text views and a Toolbar, all
 * under a ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.activity_branch_detail and hand the root to bind. bind resolves each id in constructor
 * order and returns a binding with every field non-null, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;

public final class ActivityBranchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDetailLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayoutBranchFloor;

  @NonNull
  public final TextView textviewBranchSpinner;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpagerBranchDetail;

  private ActivityBranchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent,
      @NonNull SwipeRefreshLayout swipeRefreshDetailLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayoutBranchFloor,
      @NonNull TextView textviewBranchSpinner, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpagerBranchDetail) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.swipeRefreshDetailLayout = swipeRefreshDetailLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayoutBranchFloor = tabLayoutBranchFloor;
    this.textviewBranchSpinner = textviewBranchSpinner;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.viewpagerBranchDetail = viewpagerBranchDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that only the parent's layout parameters are applied;
    // attaching is a separate addView, which fails with NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_branch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this layout layout_content resolves to a ConstraintLayout, while the branch-list
      // binding types the same id name as a FrameLayout; each binding's field type follows its own
      // layout, so the two fields are not interchangeable.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Two different ids map to two SwipeRefreshLayout fields. The detail one is checked first,
      // so if both are absent the exception names swipe_refresh_detail_layout.
      id = R.id.swipe_refresh_detail_layout;
      SwipeRefreshLayout swipeRefreshDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDetailLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_branch_floor;
      TabLayout tabLayoutBranchFloor = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBranchFloor == null) {
        break missingId;
      }

      // The field's type is TextView, so only TextView behavior is reachable through it, whatever
      // its id name suggests.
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

      // This is the last lookup; reaching the constructor call below means all eight child ids
      // were found.
      id = R.id.viewpager_branch_detail;
      ViewPager2 viewpagerBranchDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBranchDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a layout whose root is another type
      // fails here with ClassCastException after all the lookups have succeeded.
      return new ActivityBranchDetailBinding((ConstraintLayout) rootView, layoutContent,
          swipeRefreshDetailLayout, swipeRefreshLayout, tabLayoutBranchFloor, textviewBranchSpinner,
          textviewTitle, toolbar, viewpagerBranchDetail);
    }
    // The numeric id left by the failing check is turned into its resource name, for example one
    // ending in "id/viewpager_branch_detail", so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
