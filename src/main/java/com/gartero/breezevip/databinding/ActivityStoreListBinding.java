/*
 * Keeps typed references to the views of the activity_store_list layout, whose root is a
 * CoordinatorLayout. The inflate overloads produce that tree and route its root through bind. bind
 * can also wrap a tree inflated elsewhere. It resolves fifteen required children one after another
 * and constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gartero.breezevip.R;
import com.gartero.breezevip.view.SpinnerWithTitleView;

public final class ActivityStoreListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, so callers can attach the whole tree at once.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbarView;

  @NonNull
  public final ImageView imageviewBack;

  @NonNull
  public final ImageView imageviewBackBg;

  @NonNull
  public final ImageView imageviewSearchBackground;

  @NonNull
  public final ImageView imageviewStoreSearchBg;

  /**
   * bind looks this up by R.id.layour_search with exactly this spelling. The layout must keep that
   * id for the lookup to succeed.
   */
  @NonNull
  public final CardView layourSearch;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * The three spinners share one type and differ only by id. If two ids were swapped in the
   * layout, bind would still succeed and quietly return each spinner under the other's field.
   */
  @NonNull
  public final SpinnerWithTitleView spinnerStoreBookingsSearchCategory;

  @NonNull
  public final SpinnerWithTitleView spinnerStoreBookingsSearchDate;

  @NonNull
  public final SpinnerWithTitleView spinnerStoreBookingsSearchMember;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewStoreServeBranchPicker;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoreListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapseToolbarView, @NonNull ImageView imageviewBack,
      @NonNull ImageView imageviewBackBg, @NonNull ImageView imageviewSearchBackground,
      @NonNull ImageView imageviewStoreSearchBg, @NonNull CardView layourSearch,
      @NonNull FrameLayout layoutContent,
      @NonNull SpinnerWithTitleView spinnerStoreBookingsSearchCategory,
      @NonNull SpinnerWithTitleView spinnerStoreBookingsSearchDate,
      @NonNull SpinnerWithTitleView spinnerStoreBookingsSearchMember,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textviewStoreServeBranchPicker, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseToolbarView = collapseToolbarView;
    this.imageviewBack = imageviewBack;
    this.imageviewBackBg = imageviewBackBg;
    this.imageviewSearchBackground = imageviewSearchBackground;
    this.imageviewStoreSearchBg = imageviewStoreSearchBg;
    this.layourSearch = layourSearch;
    this.layoutContent = layoutContent;
    this.spinnerStoreBookingsSearchCategory = spinnerStoreBookingsSearchCategory;
    this.spinnerStoreBookingsSearchDate = spinnerStoreBookingsSearchDate;
    this.spinnerStoreBookingsSearchMember = spinnerStoreBookingsSearchMember;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewStoreServeBranchPicker = textviewStoreServeBranchPicker;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, and attachToRoot is kept false so the
   * call returns the layout's own root. Attaching happens afterwards through addView, and only
   * when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // Set just before each lookup. After an early break, it holds the id of the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the exception.
    // The return inside is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A view of another class under the id fails the typed assignment with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar_view;
      CollapsingToolbarLayout collapseToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbarView == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      ImageView imageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.imageview_back_bg;
      ImageView imageviewBackBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackBg == null) {
        break missingId;
      }

      id = R.id.imageview_search_background;
      ImageView imageviewSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearchBackground == null) {
        break missingId;
      }

      id = R.id.imageview_store_search_bg;
      ImageView imageviewStoreSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStoreSearchBg == null) {
        break missingId;
      }

      id = R.id.layour_search;
      CardView layourSearch = ViewBindings.findChildViewById(rootView, id);
      if (layourSearch == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.spinner_store_bookings_search_category;
      SpinnerWithTitleView spinnerStoreBookingsSearchCategory =
          ViewBindings.findChildViewById(rootView, id);
      if (spinnerStoreBookingsSearchCategory == null) {
        break missingId;
      }

      id = R.id.spinner_store_bookings_search_date;
      SpinnerWithTitleView spinnerStoreBookingsSearchDate =
          ViewBindings.findChildViewById(rootView, id);
      if (spinnerStoreBookingsSearchDate == null) {
        break missingId;
      }

      id = R.id.spinner_store_bookings_search_member;
      SpinnerWithTitleView spinnerStoreBookingsSearchMember =
          ViewBindings.findChildViewById(rootView, id);
      if (spinnerStoreBookingsSearchMember == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_store_serve_branch_picker;
      TextView textviewStoreServeBranchPicker = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreServeBranchPicker == null) {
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

      // The cast needs the layout's root element to be a CoordinatorLayout. It runs only after
      // every child lookup has passed.
      return new ActivityStoreListBinding((CoordinatorLayout) rootView, appBarLayout,
          collapseToolbarView, imageviewBack, imageviewBackBg, imageviewSearchBackground,
          imageviewStoreSearchBg, layourSearch, layoutContent, spinnerStoreBookingsSearchCategory,
          spinnerStoreBookingsSearchDate, spinnerStoreBookingsSearchMember, swipeRefreshLayout,
          textviewStoreServeBranchPicker, textviewTitle, toolbar);
    }
    // getResourceName gives the package:type/entry form. An absent toolbar, for example, is
    // reported as the package followed by ":id/toolbar". Only the first missing view in lookup
    // order is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
