/*
 * Wraps the activity_register_detail layout, whose root FrameLayout is the only view it exposes,
 * both through getRoot and again through the swipeRefreshLayout field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartero.breezevip.R;

public final class ActivityRegisterDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, not a child, so changes made through it act on the root.
   */
  @NonNull
  public final FrameLayout swipeRefreshLayout;

  private ActivityRegisterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDetailBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so its only failures are this null check and a
    // ClassCastException when the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout swipeRefreshLayout = (FrameLayout) rootView;

    return new ActivityRegisterDetailBinding((FrameLayout) rootView, swipeRefreshLayout);
  }
}
