/*
 * Binds the dialog_custom_with_one_btn layout: a FrameLayout root holding a button, a title
 * TextView, an inner FrameLayout and two divider views. Callers inflate or bind, then read the
 * public fields. bind resolves every child up front, so a layout that lacks any of them fails
 * immediately rather than when the view is first used.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class DialogCustomWithOneBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Unlike the root, this frame is found by id among the root's descendants, so it is a separate
   * view from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TextView textviewDialogTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; the same holds
   * for viewTopDivider.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewTopDivider;

  private DialogCustomWithOneBtnBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull FrameLayout framelayout, @NonNull TextView textviewDialogTitle,
      @NonNull View viewBottomDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.button = button;
    this.framelayout = framelayout;
    this.textviewDialogTitle = textviewDialogTitle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomWithOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomWithOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root only when asked. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_with_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomWithOneBtnBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.textview_dialog_title;
      TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new DialogCustomWithOneBtnBinding((FrameLayout) rootView, button, framelayout,
          textviewDialogTitle, viewBottomDivider, viewTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
