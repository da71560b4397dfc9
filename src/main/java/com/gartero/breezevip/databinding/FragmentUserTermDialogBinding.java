/*
 * Keeps typed references to the views of the fragment_user_term_dialog layout, whose root is
 * itself the SwipeRefreshLayout. bind looks up only the scroll view and the text view, and reuses
 * the root for the swipeRefreshLayout field. A missing child ends bind with a NullPointerException
 * that names its id, and inflate only builds the tree before delegating to bind.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentUserTermDialogBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textview;

  private FragmentUserTermDialogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textview = textview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTermDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTermDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root; a given parent only
    // supplies layout params, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_term_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTermDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If scrollview is absent, the break leaves id at R.id.scrollview and textview is never
    // searched for.
    missingId: {
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it can never be the missing
      // one; the cast throws ClassCastException if the root is of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new FragmentUserTermDialogBinding((SwipeRefreshLayout) rootView, scrollview,
          swipeRefreshLayout, textview);
    }
    // Turns the remembered id into its resource name, so a missing textview gives a message ending
    // in ":id/textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
