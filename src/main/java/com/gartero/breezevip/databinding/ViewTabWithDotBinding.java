/*
 * Binds the tab layout, a ConstraintLayout with a title TextView and a separate dot view, to typed
 * fields. The inflate overloads create the layout and defer to bind. bind looks up both children
 * by id and fails with a NullPointerException that names the first one missing.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ViewTabWithDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View viewDot;

  private ViewTabWithDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTitle, @NonNull View viewDot) {
    this.rootView = rootView;
    this.textviewTitle = textviewTitle;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_tab_with_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabWithDotBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // The title is looked up before the dot, so when both are absent the reported id is
    // textview_title.
    missingId: {
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // The dot is held as a plain View, so a view of any type under that id satisfies the
      // binding.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ViewTabWithDotBinding((ConstraintLayout) rootView, textviewTitle, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
