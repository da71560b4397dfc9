/*
 * Holds a text view and a nested ToolbarGenericBinding for the activity_vipcard_level_page layout,
 * whose root is a RelativeLayout rather than a ConstraintLayout. inflate builds the tree and
 * passes it to bind, which finds agreeTextView and then the toolbar view, wraps the toolbar with
 * ToolbarGenericBinding.bind and constructs the instance.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityVipcardLevelPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTextView;

  /**
   * Holds a binding built from the view under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  private ActivityVipcardLevelPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeTextView, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.agreeTextView = agreeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipcardLevelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipcardLevelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's top view; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_vipcard_level_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcardLevelPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast expects a RelativeLayout root; bind called on a view of another class throws
      // ClassCastException here.
      return new ActivityVipcardLevelPageBinding((RelativeLayout) rootView, agreeTextView,
          binding_toolbar);
    }
    // id holds the last id tried, so with agreeTextView present but the toolbar absent the message
    // ends in com.gartero.breezevip:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
