/*
 * Gives typed access to the layout_right layout: a FrameLayout root containing a NestedScrollView,
 * a SwipeRefreshLayout and two TextViews. inflate builds the tree, and bind resolves the four
 * children by ID in a fixed order. bind produces the holder only when all four are present and
 * otherwise throws.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class LayoutRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * No refresh listener is attached here; callers set one on this field to react to a pull.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textviewError;

  @NonNull
  public final TextView textviewTerms;

  private LayoutRightBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollview, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textviewError, @NonNull TextView textviewTerms) {
    this.rootView = rootView;
    this.nestedScrollview = nestedScrollview;
    this.swipeLayout = swipeLayout;
    this.textviewError = textviewError;
    this.textviewTerms = textviewTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the flag below adds the root instead, and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Order matters for the error: if nested_scrollview is absent, id is R.id.nested_scrollview
    // and swipe_layout is never checked.
    missingId: {
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.textview_terms;
      TextView textviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textviewTerms == null) {
        break missingId;
      }

      // All four lookups returned non-null; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new LayoutRightBinding((FrameLayout) rootView, nestedScrollview, swipeLayout,
          textviewError, textviewTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
