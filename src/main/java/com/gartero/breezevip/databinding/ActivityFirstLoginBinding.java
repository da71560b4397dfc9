/*
 * Binds the activity_first_login layout to three typed child references plus its ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind finds each child by id in a
 * fixed order and calls the private constructor only after all three are found, so a returned
 * binding has no null fields. When an id is absent, the NullPointerException that bind throws
 * names the first absent id and no later one.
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

public final class ActivityFirstLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayoutContent;

  @NonNull
  public final TextView textviewTitle;

  /**
   * The AppCompat Toolbar class; the view under toolbar_layout must be of this class, or bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final Toolbar toolbarLayout;

  private ActivityFirstLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned; a true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it naming the missing view: if
    // textview_title is absent, framelayout_content passes and id still holds the textview_title
    // id when control reaches the throw.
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

      // The root is cast only after all three children were found, so a root of the wrong type
      // gives ClassCastException, not the missing-id error.
      return new ActivityFirstLoginBinding((ConstraintLayout) rootView, framelayoutContent,
          textviewTitle, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
