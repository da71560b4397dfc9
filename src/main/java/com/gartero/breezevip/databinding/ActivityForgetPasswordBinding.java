/*
 * Gives typed access to the activity_forget_password layout: its ConstraintLayout root, a
 * FrameLayout, a TextView and an AppCompat Toolbar. inflate creates the views from the layout and
 * passes the root to bind. bind resolves the three ids in order and builds the binding only when
 * all of them are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id, for example framelayout_content when no view in the tree has that id.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the descendants of the root only; the root is not matched even if it carries this
   * id.
   */
  @NonNull
  public final FrameLayout framelayoutContent;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarLayout;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framelayoutContent, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.framelayoutContent = framelayoutContent;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Added by hand because inflate was called with attachToRoot false, which keeps the layout
    // root as the returned view; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.framelayout_content;
      FrameLayout framelayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutContent == null) {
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

      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, framelayoutContent,
          textviewTitle, toolbarLayout);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
