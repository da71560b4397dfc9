/*
 * Keeps typed references to the fragment_waiting_history layout, whose root is a
 * MySwipeRefreshLayout over a FrameLayout, a RecyclerView and a TextView. bind finds those three
 * children by id and reuses the root itself for swipeLayout. It throws a NullPointerException
 * naming the first id it cannot find, and inflate builds the tree and delegates to bind.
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

public final class FragmentWaitingHistoryBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textviewEmpty;

  private FragmentWaitingHistoryBinding(@NonNull MySwipeRefreshLayout rootView,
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
  public static FragmentWaitingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the MySwipeRefreshLayout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_waiting_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The break leaves id at the failed lookup's id; if recyclerview is missing, for example,
    // textview_empty is never searched for.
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

      // Taken from the root instead of being looked up, so it cannot be the missing view; the cast
      // fails with ClassCastException if the root is another type.
      MySwipeRefreshLayout swipeLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmpty == null) {
        break missingId;
      }

      return new FragmentWaitingHistoryBinding((MySwipeRefreshLayout) rootView, layoutContent,
          recyclerview, swipeLayout, textviewEmpty);
    }
    // Converts the remembered id into its resource name, so a missing recyclerview gives a message
    // ending in ":id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
