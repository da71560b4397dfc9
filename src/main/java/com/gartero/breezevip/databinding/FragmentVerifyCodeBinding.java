/*
 * Keeps typed references to the fragment_verify_code layout: a confirm button, a TextInputEditText
 * and a TextInputLayout, a CoordinatorLayout, a NestedScrollView and three text views. The inflate
 * overloads create the tree and pass its root to bind. bind finds each of the eight children by id
 * in a fixed order and stops at the first absent one by throwing a NullPointerException with that
 * id's resource name. Only when all eight are present does the private constructor store them in
 * final fields beside the ConstraintLayout root.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; every public field below is a view somewhere under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextInputEditText edittextCode;

  @NonNull
  public final TextInputLayout inputlayoutVerifyCode;

  /**
   * Found by id like the other children, so it is a separate view from the ConstraintLayout root.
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

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextInputEditText edittextCode,
      @NonNull TextInputLayout inputlayoutVerifyCode, @NonNull CoordinatorLayout layoutSnackBar,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView textviewHint,
      @NonNull TextView textviewResend, @NonNull TextView textviewResendHint) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.edittextCode = edittextCode;
    this.inputlayoutVerifyCode = inputlayoutVerifyCode;
    this.layoutSnackBar = layoutSnackBar;
    this.nestedScrollview = nestedScrollview;
    this.textviewHint = textviewHint;
    this.textviewResend = textviewResend;
    this.textviewResendHint = textviewResendHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the layout's root and not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out with id still set to the id being searched, which the error path
    // below reports.
    missingId: {
      // Order decides which id is reported: if edittext_code and textview_resend are both missing,
      // the exception names edittext_code, and textview_resend is never checked.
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

      id = R.id.layout_snack_bar;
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

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException, not as the missing-view error.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, buttonConfirm, edittextCode,
          inputlayoutVerifyCode, layoutSnackBar, nestedScrollview, textviewHint, textviewResend,
          textviewResendHint);
    }
    // getResourceName gives the package:type/entry form, so a missing textview_hint yields a
    // message ending in ":id/textview_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
