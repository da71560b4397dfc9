/*
 * Binds the view_spinner_with_title layout to a holder: a value TextView, a title TextView and a
 * bottom divider View under a ConstraintLayout root. Both inflate overloads end in bind, which
 * searches for the three ids in that order. It throws a NullPointerException naming the first
 * absent one, so a returned binding has all fields filled.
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

public final class ViewSpinnerWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewSpinner;

  @NonNull
  public final TextView textviewSpinnerTitle;

  /**
   * Plain View type, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View viewSpinnerBottomDivider;

  private ViewSpinnerWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewSpinner, @NonNull TextView textviewSpinnerTitle,
      @NonNull View viewSpinnerBottomDivider) {
    this.rootView = rootView;
    this.textviewSpinner = textviewSpinner;
    this.textviewSpinnerTitle = textviewSpinnerTitle;
    this.viewSpinnerBottomDivider = viewSpinnerBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. The root joins parent only through the
    // addView call below, never through the inflater.
    View root = inflater.inflate(R.layout.view_spinner_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerWithTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview_spinner;
      TextView textviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpinner == null) {
        break missingId;
      }

      // Searched only after textview_spinner is found, so if both are missing the message names
      // textview_spinner.
      id = R.id.textview_spinner_title;
      TextView textviewSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.view_spinner_bottom_divider;
      View viewSpinnerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerBottomDivider == null) {
        break missingId;
      }

      // Each field is the view found above, in the constructor's order. The root's cast runs last
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewSpinnerWithTitleBinding((ConstraintLayout) rootView, textviewSpinner,
          textviewSpinnerTitle, viewSpinnerBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
