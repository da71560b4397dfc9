/*
 * Turns the fragment_register_prefer_branch layout, rooted in a LinearLayout, into one object with
 * typed references to six child views: a Button, a RecyclerView, a SwipeRefreshLayout, two
 * TextViews and an appcompat Toolbar. inflate creates the tree and delegates to bind. bind looks
 * up the six ids in field order and returns a fully populated instance, or throws for the first id
 * it cannot find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentRegisterPreferBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * bind only finds this view; it sets no adapter or layout manager, so the caller must supply
   * whatever the layout itself does not.
   */
  @NonNull
  public final RecyclerView recyclerviewPreferBranch;

  /**
   * Found by its own id like every other child, so the fields do not depend on whether the list
   * sits inside it in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewSkip;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarLayout;

  private FragmentRegisterPreferBranchBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull RecyclerView recyclerviewPreferBranch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewSkip,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.recyclerviewPreferBranch = recyclerviewPreferBranch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewSkip = textviewSkip;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPreferBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPreferBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; when attachToParent is true it must be
    // non-null, since it is dereferenced below.
    View root = inflater.inflate(R.layout.fragment_register_prefer_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPreferBranchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview_prefer_branch;
      RecyclerView recyclerviewPreferBranch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPreferBranch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_skip;
      TextView textviewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkip == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another class
      // fails here with ClassCastException.
      return new FragmentRegisterPreferBranchBinding((LinearLayout) rootView, confirmBtn,
          recyclerviewPreferBranch, swipeRefreshLayout, textviewSkip, textviewTitle, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
