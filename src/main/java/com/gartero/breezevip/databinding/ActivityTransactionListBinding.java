/*
 * Holds typed references to the views of the activity_transaction_list layout: a date text, a
 * list, an empty-state group with its icon and text, and a nested ToolbarGenericBinding. inflate
 * builds the tree, and bind looks up the six children by id, wraps the toolbar view in its own
 * binding and constructs the instance. A missing child stops bind with a NullPointerException
 * naming it.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityTransactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; bind finds it by
   * R.id.emptyView among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  private ActivityTransactionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull ConstraintLayout emptyView, @NonNull RecyclerView recyclerview,
      @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own top view; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the absent view; the return inside the block is
    // reached only when all six lookups succeed.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound last, so any exception raised inside ToolbarGenericBinding.bind
      // comes only after the other five views were found.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      return new ActivityTransactionListBinding((ConstraintLayout) rootView, date, emptyIcon,
          emptyText, emptyView, recyclerview, binding_toolbar);
    }
    // For example, a layout without the empty-state icon produces a message ending in
    // com.gartero.breezevip:id/emptyIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
