/*
 * Gives typed access to the activity_oobepage layout: a FrameLayout root with a button, a page
 * indicator and a ViewPager. Both inflate overloads end in bind, which finds the three children by
 * id in alphabetical order of the field names and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.gartero.breezevip.R;

public final class ActivityOobepageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button nextBtn;

  /**
   * A view class from the com.rd library, bound the same way as the platform views.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager pager;

  private ActivityOobepageBinding(@NonNull FrameLayout rootView, @NonNull Button nextBtn,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOobepageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given container layout params nor attached; the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOobepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_oobepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOobepageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If nextBtn is absent, id stays R.id.nextBtn and the indicator and pager are never looked up.
    missingId: {
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, R.id.page_indicator);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityOobepageBinding((FrameLayout) rootView, nextBtn, pageIndicator, pager);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
