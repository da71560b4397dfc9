/*
 * Gives typed access to the views of the fragment_store_info layout, whose root is a
 * MySwipeRefreshLayout. The inflate overloads create the tree and pass its root to bind. bind
 * looks up nineteen required descendants by id, reuses the root as swipeRefreshLayout, and only
 * then runs the private constructor. Any id it cannot find aborts bind with a NullPointerException
 * naming that id's resource, so a binding never exists with a missing view, and its public final
 * fields do not change after construction.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.CustomHorizontalScrollBar;
import com.gartero.breezevip.view.MySwipeRefreshLayout;
import com.gartero.breezevip.view.NestedScrollableHost;

/**
 * With a private constructor, bind is the only source of instances, so every field can be read
 * without a null check.
 */
public final class FragmentStoreInfoBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final ImageView buttonCall;

  @NonNull
  public final ImageView buttonNavigation;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
   * references, which lets the menu or promotion section be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupMenu;

  @NonNull
  public final Group groupPromotion;

  @NonNull
  public final CustomHorizontalScrollBar horizontalScrollbar;

  @NonNull
  public final NestedScrollableHost hostMenu;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The name follows the id layout_snack_bar, so here it is layoutSnackBar while the booking
   * binding uses layoutSnackbar. Code that handles both bindings must use each spelling.
   */
  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerviewMenu;

  @NonNull
  public final RecyclerView recyclerviewPromotionInfo;

  /**
   * Holds the same object as rootView rather than a separate descendant.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewMenuTitle;

  @NonNull
  public final TextView textviewPhoneLabel;

  @NonNull
  public final TextView textviewStoreDate;

  @NonNull
  public final TextView textviewStoreDateLabel;

  @NonNull
  public final TextView textviewStoreDescription;

  @NonNull
  public final TextView textviewStorePhone;

  @NonNull
  public final TextView textviewStorePromotion;

  @NonNull
  public final TextView textviewStoreTitle;

  /**
   * Assigns references only; it is reachable solely from bind, after every lookup has returned a
   * view.
   */
  private FragmentStoreInfoBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull ImageView buttonCall, @NonNull ImageView buttonNavigation,
      @NonNull Group groupMenu, @NonNull Group groupPromotion,
      @NonNull CustomHorizontalScrollBar horizontalScrollbar,
      @NonNull NestedScrollableHost hostMenu, @NonNull ConstraintLayout layoutContent,
      @NonNull CoordinatorLayout layoutSnackBar, @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView recyclerviewMenu, @NonNull RecyclerView recyclerviewPromotionInfo,
      @NonNull MySwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewMenuTitle,
      @NonNull TextView textviewPhoneLabel, @NonNull TextView textviewStoreDate,
      @NonNull TextView textviewStoreDateLabel, @NonNull TextView textviewStoreDescription,
      @NonNull TextView textviewStorePhone, @NonNull TextView textviewStorePromotion,
      @NonNull TextView textviewStoreTitle) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonNavigation = buttonNavigation;
    this.groupMenu = groupMenu;
    this.groupPromotion = groupPromotion;
    this.horizontalScrollbar = horizontalScrollbar;
    this.hostMenu = hostMenu;
    this.layoutContent = layoutContent;
    this.layoutSnackBar = layoutSnackBar;
    this.nestedScrollview = nestedScrollview;
    this.recyclerviewMenu = recyclerviewMenu;
    this.recyclerviewPromotionInfo = recyclerviewPromotionInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewMenuTitle = textviewMenuTitle;
    this.textviewPhoneLabel = textviewPhoneLabel;
    this.textviewStoreDate = textviewStoreDate;
    this.textviewStoreDateLabel = textviewStoreDateLabel;
    this.textviewStoreDescription = textviewStoreDescription;
    this.textviewStorePhone = textviewStorePhone;
    this.textviewStorePromotion = textviewStorePromotion;
    this.textviewStoreTitle = textviewStoreTitle;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent LayoutParams;
    // the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with true returns the parent rather than the
    // layout's root. The parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A failed lookup breaks to the error path. Lookups follow field-name order, so if both
    // group_menu and textview_store_title are missing, only group_menu is reported.
    missingId: {
      id = R.id.button_call;
      ImageView buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_navigation;
      ImageView buttonNavigation = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigation == null) {
        break missingId;
      }

      id = R.id.group_menu;
      // Group is found like any other child because it is itself a View in the hierarchy, even
      // though it has no visible content.
      Group groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.group_promotion;
      Group groupPromotion = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotion == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollbar;
      // The returned view is cast to CustomHorizontalScrollBar on assignment, so a view of a
      // different class under this id throws ClassCastException here, not the missing-view
      // exception.
      CustomHorizontalScrollBar horizontalScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollbar == null) {
        break missingId;
      }

      id = R.id.host_menu;
      NestedScrollableHost hostMenu = ViewBindings.findChildViewById(rootView, id);
      if (hostMenu == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_snack_bar;
      CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerview_menu;
      RecyclerView recyclerviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMenu == null) {
        break missingId;
      }

      id = R.id.recyclerview_promotion_info;
      RecyclerView recyclerviewPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPromotionInfo == null) {
        break missingId;
      }

      // The root becomes this field with no lookup. A root of another class throws
      // ClassCastException here, after the first eleven lookups, so missing ids among those are
      // still reported first.
      MySwipeRefreshLayout swipeRefreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.textview_menu_title;
      TextView textviewMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMenuTitle == null) {
        break missingId;
      }

      id = R.id.textview_phone_label;
      TextView textviewPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneLabel == null) {
        break missingId;
      }

      id = R.id.textview_store_date;
      TextView textviewStoreDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreDate == null) {
        break missingId;
      }

      id = R.id.textview_store_date_label;
      TextView textviewStoreDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreDateLabel == null) {
        break missingId;
      }

      id = R.id.textview_store_description;
      TextView textviewStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreDescription == null) {
        break missingId;
      }

      id = R.id.textview_store_phone;
      TextView textviewStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewStorePhone == null) {
        break missingId;
      }

      id = R.id.textview_store_promotion;
      TextView textviewStorePromotion = ViewBindings.findChildViewById(rootView, id);
      if (textviewStorePromotion == null) {
        break missingId;
      }

      id = R.id.textview_store_title;
      TextView textviewStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoreTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views.
      return new FragmentStoreInfoBinding((MySwipeRefreshLayout) rootView, buttonCall,
          buttonNavigation, groupMenu, groupPromotion, horizontalScrollbar, hostMenu, layoutContent,
          layoutSnackBar, nestedScrollview, recyclerviewMenu, recyclerviewPromotionInfo,
          swipeRefreshLayout, textviewMenuTitle, textviewPhoneLabel, textviewStoreDate,
          textviewStoreDateLabel, textviewStoreDescription, textviewStorePhone,
          textviewStorePromotion, textviewStoreTitle);
    }
    // Converts the id of the last attempted lookup into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
