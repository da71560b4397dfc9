/*
 * Binds the about-freeze-page layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about_freeze_page and passes its root to bind. bind finds the text view and
 * the included toolbar by id, wraps the toolbar in its own binding, and returns one object that
 * holds all three references.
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

public final class ActivityAboutFreezePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freezeTextView;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  private ActivityAboutFreezePageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView freezeTextView, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.freezeTextView = freezeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutFreezePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutFreezePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters,
    // and attaching happens through addView below. Passing attachToParent as true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_freeze_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutFreezePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id set to the first
    // view that was not found, and the code after the block reports that name.
    missingId: {
      id = R.id.freezeTextView;
      TextView freezeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freezeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityAboutFreezePageBinding((RelativeLayout) rootView, freezeTextView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
