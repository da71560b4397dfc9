/*
 * Wraps the branch-list dialog layout so callers get typed, non-null access to its close image and
 * its list. Both inflate overloads end in bind. bind can also take a view that was inflated
 * elsewhere. It looks up each required child by id and builds the immutable holder only when both
 * are found; otherwise it throws an error naming the first id it could not find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentBranchListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewClose;

  @NonNull
  public final RecyclerView recyclerviewBranchList;

  private FragmentBranchListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewClose, @NonNull RecyclerView recyclerviewBranchList) {
    this.rootView = rootView;
    this.imageviewClose = imageviewClose;
    this.recyclerviewBranchList = recyclerviewBranchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root
    // itself, which bind needs; the parent here only supplies layout params. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_branch_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchListDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the error names the close
      // image.
      id = R.id.imageview_close;
      ImageView imageviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_branch_list;
      RecyclerView recyclerviewBranchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBranchList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // with ClassCastException instead of the missing-view error.
      return new FragmentBranchListDialogBinding((ConstraintLayout) rootView, imageviewClose,
          recyclerviewBranchList);
    }
    // This is reached only through a break, so id still holds the lookup that returned null, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
