/*
 * Binds the view_main_card_button layout to a holder of three TextViews, notify, primary and
 * secondary, inside a ConstraintLayout root. Each inflate overload leads into bind, which finds
 * the views in that order. On the first miss, id is left on that view and turned into a
 * NullPointerException carrying its resource name.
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

public final class ViewMainCardButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewNotify;

  @NonNull
  public final TextView textviewPrimary;

  @NonNull
  public final TextView textviewSecondary;

  /**
   * Private so that every instance passes through bind's checks.
   */
  private ViewMainCardButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewNotify, @NonNull TextView textviewPrimary,
      @NonNull TextView textviewSecondary) {
    this.rootView = rootView;
    this.textviewNotify = textviewNotify;
    this.textviewPrimary = textviewPrimary;
    this.textviewSecondary = textviewSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here because attaching happens in the branch below, after inflation; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_main_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCardButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if several views are missing, the notify id is the one reported.
      id = R.id.textview_notify;
      TextView textviewNotify = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotify == null) {
        break missingId;
      }

      id = R.id.textview_primary;
      TextView textviewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrimary == null) {
        break missingId;
      }

      id = R.id.textview_secondary;
      TextView textviewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecondary == null) {
        break missingId;
      }

      // The root cast comes last; a root of another class passes the lookups and then throws
      // ClassCastException.
      return new ViewMainCardButtonBinding((ConstraintLayout) rootView, textviewNotify,
          textviewPrimary, textviewSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
