/*
 * Binds the activity_main_page layout, whose root is a SwipeRefreshLayout, to typed fields. bind
 * finds five required ids under the root; one of them, button_bar, is handed on to
 * ButtonBarMainPageBinding.bind so the caller gets a nested binding in place of a bare view. Both
 * inflate overloads end in bind. The root fills two fields, rootView and swipeRefreshLayout, which
 * hold the same object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.gartero.breezevip.R;

public final class ActivityMainPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding for the button bar, not the bar view itself, so callers reach the bar's
   * children through this field.
   */
  @NonNull
  public final ButtonBarMainPageBinding buttonBar;

  @NonNull
  public final TextView logout;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerviewFloating;

  /**
   * The same object as rootView, since bind fills both from the root; a refresh listener set
   * through either one acts on the same layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMainPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ButtonBarMainPageBinding buttonBar, @NonNull TextView logout,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager2 pager,
      @NonNull RecyclerView recyclerviewFloating,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.logout = logout;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.recyclerviewFloating = recyclerviewFloating;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout root, which is what bind
    // casts to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in order and set id before each search; the first null breaks out with that id,
    // so only the earliest missing view is reported.
    missingId: {
      id = R.id.button_bar;
      // Kept as a plain View because it is only passed to the nested bind below, which finds and
      // checks its own children.
      View buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }
      // Any exception thrown from inside the nested bind passes straight out of this method; the
      // missingId label only reports ids searched directly here.
      ButtonBarMainPageBinding binding_buttonBar = ButtonBarMainPageBinding.bind(buttonBar);

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerview_floating;
      RecyclerView recyclerviewFloating = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFloating == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it is taken by casting rootView instead of by an
      // id lookup.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityMainPageBinding((SwipeRefreshLayout) rootView, binding_buttonBar, logout,
          pageIndicator, pager, recyclerviewFloating, swipeRefreshLayout);
    }
    // Only reached after a break, so id names one of the five directly searched views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
