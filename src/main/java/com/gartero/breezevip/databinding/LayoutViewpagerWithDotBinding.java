/*
 * Wraps the layout_viewpager_with_dot tree, exposing a ViewPager2 and a PageIndicatorView under a
 * ConstraintLayout root. inflate creates the tree, and bind checks that both children exist before
 * building the binding.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.gartero.breezevip.R;

public final class LayoutViewpagerWithDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 viewpager2;

  private LayoutViewpagerWithDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. parent, if given, is used only for
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.layout_viewpager_with_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerWithDotBinding bind(@NonNull View rootView) {
    int id;
    // page_indicator is checked first, so if both children are missing the exception names
    // page_indicator.
    missingId: {
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails here with ClassCastException.
      return new LayoutViewpagerWithDotBinding((ConstraintLayout) rootView, pageIndicator, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
