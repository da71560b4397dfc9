/*
 * Builds or wraps the layout_terms view tree and keeps typed references to its checkbox, group,
 * scroll view, two text views and swipe-refresh root. inflate creates the tree and passes it to
 * bind. bind returns an instance only after every required child has been found, so callers never
 * see a partly filled binding.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class LayoutTermsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Group group;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * This is the same object as rootView: bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewError;

  @NonNull
  public final TextView textviewTerms;

  private LayoutTermsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CheckBox checkbox,
      @NonNull Group group, @NonNull NestedScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewError,
      @NonNull TextView textviewTerms) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.group = group;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewError = textviewError;
    this.textviewTerms = textviewTerms;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not parent. parent
    // still gives the root its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_terms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, with checkbox present and group missing, the exception names group.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast comes after three lookups. A missing checkbox, group or scrollview is therefore
      // reported before a root that is not a SwipeRefreshLayout could throw ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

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

      return new LayoutTermsBinding((SwipeRefreshLayout) rootView, checkbox, group, scrollview,
          swipeRefreshLayout, textviewError, textviewTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, so the message shows which id was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
