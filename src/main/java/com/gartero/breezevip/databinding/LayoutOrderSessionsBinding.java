/*
 * Binds the layout_order_sessions layout, a FrameLayout holding a RecyclerView and a TextView.
 * inflate creates the tree, and bind resolves both children and returns the holder only when both
 * exist. The RecyclerView gets no adapter or layout manager here, so callers supply them before it
 * can show items.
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

public final class LayoutOrderSessionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RecyclerView, so the lookup result is cast to it; a different class under this ID
   * would throw ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerviewOrderTime;

  @NonNull
  public final TextView textviewNoTimeTip;

  private LayoutOrderSessionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewOrderTime, @NonNull TextView textviewNoTimeTip) {
    this.rootView = rootView;
    this.recyclerviewOrderTime = recyclerviewOrderTime;
    this.textviewNoTimeTip = textviewNoTimeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment follows the flag, and a true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_order_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSessionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // recyclerview_order_time is looked up first, so if both children are missing the message
    // names the RecyclerView, not the tip.
    missingId: {
      id = R.id.recyclerview_order_time;
      RecyclerView recyclerviewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOrderTime == null) {
        break missingId;
      }

      id = R.id.textview_no_time_tip;
      TextView textviewNoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoTimeTip == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a FrameLayout.
      return new LayoutOrderSessionsBinding((FrameLayout) rootView, recyclerviewOrderTime,
          textviewNoTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
