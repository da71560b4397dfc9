/*
 * Wraps the layout_three_setup tree: three CheckedTextView steps, three description texts and two
 * separator views under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind looks up all eight ids in a fixed order and returns a binding only when each one is found;
 * otherwise it throws, naming the first one that is absent.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class LayoutThreeSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teviewviewSetup1Description;

  @NonNull
  public final TextView teviewviewSetup2Description;

  @NonNull
  public final TextView teviewviewSetup3Description;

  @NonNull
  public final CheckedTextView textviewSetup1;

  @NonNull
  public final CheckedTextView textviewSetup2;

  @NonNull
  public final CheckedTextView textviewSetup3;

  /**
   * Typed as plain View, so bind checks only that the separator exists, not what widget it is.
   */
  @NonNull
  public final View viewLineBetweenSetup1AndSetup2;

  @NonNull
  public final View viewLineBetweenSetup2AndSetup3;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private LayoutThreeSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teviewviewSetup1Description,
      @NonNull TextView teviewviewSetup2Description,
      @NonNull TextView teviewviewSetup3Description,
      @NonNull CheckedTextView textviewSetup1, @NonNull CheckedTextView textviewSetup2,
      @NonNull CheckedTextView textviewSetup3, @NonNull View viewLineBetweenSetup1AndSetup2,
      @NonNull View viewLineBetweenSetup2AndSetup3) {
    this.rootView = rootView;
    this.teviewviewSetup1Description = teviewviewSetup1Description;
    this.teviewviewSetup2Description = teviewviewSetup2Description;
    this.teviewviewSetup3Description = teviewviewSetup3Description;
    this.textviewSetup1 = textviewSetup1;
    this.textviewSetup2 = textviewSetup2;
    this.textviewSetup3 = textviewSetup3;
    this.viewLineBetweenSetup1AndSetup2 = viewLineBetweenSetup1AndSetup2;
    this.viewLineBetweenSetup2AndSetup3 = viewLineBetweenSetup2AndSetup3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to and the root is
    // attached nowhere. The caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent. Attaching, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_three_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeSetupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the exception.
    // id still holds the id that was just tried.
    missingId: {
      // The three description ids are checked before the step ids. If
      // teviewview_setup_2_description and textview_setup_1 are both missing, the message names
      // teviewview_setup_2_description.
      id = R.id.teviewview_setup_1_description;
      TextView teviewviewSetup1Description = ViewBindings.findChildViewById(rootView, id);
      if (teviewviewSetup1Description == null) {
        break missingId;
      }

      id = R.id.teviewview_setup_2_description;
      TextView teviewviewSetup2Description = ViewBindings.findChildViewById(rootView, id);
      if (teviewviewSetup2Description == null) {
        break missingId;
      }

      id = R.id.teviewview_setup_3_description;
      TextView teviewviewSetup3Description = ViewBindings.findChildViewById(rootView, id);
      if (teviewviewSetup3Description == null) {
        break missingId;
      }

      id = R.id.textview_setup_1;
      CheckedTextView textviewSetup1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetup1 == null) {
        break missingId;
      }

      id = R.id.textview_setup_2;
      CheckedTextView textviewSetup2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetup2 == null) {
        break missingId;
      }

      id = R.id.textview_setup_3;
      CheckedTextView textviewSetup3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetup3 == null) {
        break missingId;
      }

      id = R.id.view_line_between_setup_1_and_setup_2;
      View viewLineBetweenSetup1AndSetup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetweenSetup1AndSetup2 == null) {
        break missingId;
      }

      id = R.id.view_line_between_setup_2_and_setup_3;
      View viewLineBetweenSetup2AndSetup3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetweenSetup2AndSetup3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That can only
      // happen after all eight lookups have succeeded.
      return new LayoutThreeSetupBinding((ConstraintLayout) rootView,
          teviewviewSetup1Description, teviewviewSetup2Description, teviewviewSetup3Description,
          textviewSetup1, textviewSetup2, textviewSetup3, viewLineBetweenSetup1AndSetup2,
          viewLineBetweenSetup2AndSetup3);
    }
    // id here is the last id assigned before the break, so the message ends in that view's entry
    // name, for example "id/textview_setup_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
