/*
 * Binds the view_pulldown_hint layout, a LinearLayout root holding an ImageView and a hint
 * TextView, to a holder. bind looks up imageview, casts the root for pulldownHint, then looks up
 * textview_hint. The root and pulldownHint end up as the same object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ViewPulldownHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * Set from the root itself, not from a lookup, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout pulldownHint;

  @NonNull
  public final TextView textviewHint;

  private ViewPulldownHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
      @NonNull LinearLayout pulldownHint, @NonNull TextView textviewHint) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.pulldownHint = pulldownHint;
    this.textviewHint = textviewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPulldownHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPulldownHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pulldown_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPulldownHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only after imageview has been found, and textview_hint is never
      // searched.
      LinearLayout pulldownHint = (LinearLayout) rootView;

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      return new ViewPulldownHintBinding((LinearLayout) rootView, imageview, pulldownHint,
          textviewHint);
    }
    // Example: if imageview is present and textview_hint absent, id holds R.id.textview_hint here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
