/*
 * Binds the fragment_booking_history layout, whose root is the app's own MySwipeRefreshLayout
 * containing a FrameLayout, a RecyclerView and a TextView. inflate and bind share one path that
 * ends in bind. bind finds the children by id and stores the root twice, as rootView and as
 * swipeLayout.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.MySwipeRefreshLayout;

public final class FragmentBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same object as the root, typed as MySwipeRefreshLayout.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textviewEmpty;

  private FragmentBookingHistoryBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerview,
      @NonNull MySwipeRefreshLayout swipeLayout, @NonNull TextView textviewEmpty) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerview = recyclerview;
    this.swipeLayout = swipeLayout;
    this.textviewEmpty = textviewEmpty;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only after inflation and only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingHistoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      MySwipeRefreshLayout swipeLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmpty == null) {
        break missingId;
      }

      return new FragmentBookingHistoryBinding((MySwipeRefreshLayout) rootView, layoutContent,
          recyclerview, swipeLayout, textviewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
