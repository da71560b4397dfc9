/*
 * Gives typed access to the activity_online_dm layout: a ConstraintLayout holding a frame, a list,
 * a swipe-refresh container and a toolbar. The inflate overloads build the tree and call bind,
 * which resolves the four children by id in alphabetical order of the field names. bind throws a
 * NullPointerException for the first id it cannot find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityOnlineDmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the platform android.widget.Toolbar, so the layout element under R.id.toolbar must be
   * that class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityOnlineDmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind needs; the
    // parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_online_dm, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If layout_content is missing, id stays R.id.layout_content and the other three lookups never
    // run.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // An AppCompat toolbar under this id would fail at this assignment with ClassCastException,
      // not through the missing-id message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityOnlineDmBinding((ConstraintLayout) rootView, layoutContent, recyclerview,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
