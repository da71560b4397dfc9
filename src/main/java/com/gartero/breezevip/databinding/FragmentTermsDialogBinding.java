/*
 * Binds the seven child views of the fragment_terms_dialog layout, whose top element is a
 * ConstraintLayout, to typed final fields. The inflate overloads inflate the layout without
 * attaching it, attach it afterwards only when asked, and hand the root to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws, naming the first id that
 * was not found.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentTermsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Declared as an ImageView, not a Button, so it must be an ImageView, or a subclass of one, in
   * the layout.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView textviewTerms;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewTopDivider;

  /**
   * Private; only bind constructs it, and only after every lookup has returned a view.
   */
  private FragmentTermsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView closeButton, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView textviewTerms, @NonNull TextView titleLabel,
      @NonNull View viewBottomDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.button = button;
    this.closeButton = closeButton;
    this.nestedScrollview = nestedScrollview;
    this.textviewTerms = textviewTerms;
    this.titleLabel = titleLabel;
    this.viewBottomDivider = viewBottomDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root for bind; asking to attach with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The id is the generic R.id.button; the lookup only searches beneath this root, so a view
      // with the same id in another layout does not interfere.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.textview_terms;
      TextView textviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textviewTerms == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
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

      // Reached after all seven lookups succeed; the cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      return new FragmentTermsDialogBinding((ConstraintLayout) rootView, button, closeButton,
          nestedScrollview, textviewTerms, titleLabel, viewBottomDivider, viewTopDivider);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
