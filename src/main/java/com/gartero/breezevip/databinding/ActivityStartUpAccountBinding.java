/*
 * Binds the views of activity_start_up_account to typed final fields under a ConstraintLayout
 * root, including Material text-input widgets, a CoordinatorLayout, a NestedScrollView and an
 * appcompat Toolbar. inflate inflates the layout, attaches it to a parent only on request, and
 * passes the root to bind. bind resolves ten required children in a fixed order and either builds
 * the binding or throws with the first missing ID.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class ActivityStartUpAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * A Material TextInputEditText, looked up on its own by R.id.edittext_code rather than reached
   * through inputlayoutVerifyCode.
   */
  @NonNull
  public final TextInputEditText edittextCode;

  @NonNull
  public final TextInputLayout inputlayoutVerifyCode;

  /**
   * The field name comes from the XML ID layout_snackBar; the camel-case conversion keeps the
   * capital B, giving layoutSnackBar.
   */
  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView textviewHint;

  @NonNull
  public final TextView textviewResend;

  @NonNull
  public final TextView textviewResendHint;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Looked up by R.id.toolbar_layout and typed as an appcompat Toolbar, so the layout must declare
   * that class or a subclass under this ID.
   */
  @NonNull
  public final Toolbar toolbarLayout;

  /**
   * Takes ten children plus the root in the order bind passes them; the four TextViews sit next to
   * each other, so a swapped argument would still compile.
   */
  private ActivityStartUpAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextInputEditText edittextCode,
      @NonNull TextInputLayout inputlayoutVerifyCode, @NonNull CoordinatorLayout layoutSnackBar,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView textviewHint,
      @NonNull TextView textviewResend, @NonNull TextView textviewResendHint,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.edittextCode = edittextCode;
    this.inputlayoutVerifyCode = inputlayoutVerifyCode;
    this.layoutSnackBar = layoutSnackBar;
    this.nestedScrollview = nestedScrollview;
    this.textviewHint = textviewHint;
    this.textviewResend = textviewResend;
    this.textviewResendHint = textviewResendHint;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent, when given, only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_start_up_account, parent, false);
    // attachToParent true with a null parent fails at addView, so a caller asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUpAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out so its ID can be reported.
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view in this
    // order; if both are absent, textview_resend is reported before textview_title.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_code;
      TextInputEditText edittextCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextCode == null) {
        break missingId;
      }

      id = R.id.inputlayout_verify_code;
      TextInputLayout inputlayoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_snackBar;
      CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      id = R.id.textview_resend;
      TextView textviewResend = ViewBindings.findChildViewById(rootView, id);
      if (textviewResend == null) {
        break missingId;
      }

      id = R.id.textview_resend_hint;
      TextView textviewResendHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewResendHint == null) {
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

      // All ten lookups passed; the ConstraintLayout cast of rootView throws ClassCastException if
      // bind received a root of another type.
      return new ActivityStartUpAccountBinding((ConstraintLayout) rootView, buttonConfirm,
          edittextCode, inputlayoutVerifyCode, layoutSnackBar, nestedScrollview, textviewHint,
          textviewResend, textviewResendHint, textviewTitle, toolbarLayout);
    }
    // getResourceName converts the failing int back to its resource name, so the message
    // identifies the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
