/*
 * Binds the views of the activity_reset_pass_code layout to typed final fields, so callers reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * bind looks up every required id in a fixed order and builds the instance only when all are
 * found. The first missing id aborts with a NullPointerException that names it. The toolbar child
 * is wrapped in its own ToolbarGenericBinding rather than held as a raw view, and the instance
 * keeps no state beyond these references, which never change.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Every field can be final and non-null because the private constructor is reached only from bind,
 * after each lookup has succeeded.
 */
public final class ActivityResetPassCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose override narrows ViewBinding's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * code1 through code6 and confirmCode1 through confirmCode6 are two sets of six separate
   * TextView fields, and bind checks each set in numeric order.
   */
  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final TextView code6;

  @NonNull
  public final TextView confirmCode1;

  @NonNull
  public final TextView confirmCode2;

  @NonNull
  public final TextView confirmCode3;

  @NonNull
  public final TextView confirmCode4;

  @NonNull
  public final TextView confirmCode5;

  @NonNull
  public final TextView confirmCode6;

  /**
   * confirmEdit, passcodeEdit and verifyCode are the three EditText fields in this binding.
   */
  @NonNull
  public final EditText confirmEdit;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelConfirm;

  @NonNull
  public final TextView labelPassCode;

  @NonNull
  public final TextView labelVerifyCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText passcodeEdit;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView resendHint;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds a nested binding, not a View, built by passing the view found under R.id.toolbar to
   * ToolbarGenericBinding.bind.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final EditText verifyCode;

  /**
   * Private so that instances come only from bind; the parameter order here must match the
   * argument order of the constructor call at the end of bind.
   */
  private ActivityResetPassCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3,
      @NonNull TextView code4, @NonNull TextView code5, @NonNull TextView code6,
      @NonNull TextView confirmCode1, @NonNull TextView confirmCode2, @NonNull TextView confirmCode3,
      @NonNull TextView confirmCode4, @NonNull TextView confirmCode5,
      @NonNull TextView confirmCode6, @NonNull EditText confirmEdit,
      @NonNull LinearLayout confirmLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull TextView hint, @NonNull ImageView icon, @NonNull TextView labelConfirm,
      @NonNull TextView labelPassCode, @NonNull TextView labelVerifyCode,
      @NonNull LinearLayout linearLayout, @NonNull EditText passcodeEdit,
      @NonNull TextView resendButton, @NonNull TextView resendHint, @NonNull TextView subtitle,
      @NonNull ToolbarGenericBinding toolbar, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.button = button;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.confirmCode1 = confirmCode1;
    this.confirmCode2 = confirmCode2;
    this.confirmCode3 = confirmCode3;
    this.confirmCode4 = confirmCode4;
    this.confirmCode5 = confirmCode5;
    this.confirmCode6 = confirmCode6;
    this.confirmEdit = confirmEdit;
    this.confirmLayout = confirmLayout;
    this.constraintlayout = constraintlayout;
    this.hint = hint;
    this.icon = icon;
    this.labelConfirm = labelConfirm;
    this.labelPassCode = labelPassCode;
    this.labelVerifyCode = labelVerifyCode;
    this.linearLayout = linearLayout;
    this.passcodeEdit = passcodeEdit;
    this.resendButton = resendButton;
    this.resendHint = resendHint;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityResetPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout parameters
    // against, so this overload suits a root that is used on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reset_pass_code, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails, the root has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, and the return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.button;
      // The generic lookup result is cast at this assignment, so a view with the right id but an
      // incompatible class throws ClassCastException instead of yielding null.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      TextView code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      TextView code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.confirmCode1;
      TextView confirmCode1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode1 == null) {
        break missingId;
      }

      id = R.id.confirmCode2;
      TextView confirmCode2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode2 == null) {
        break missingId;
      }

      id = R.id.confirmCode3;
      TextView confirmCode3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode3 == null) {
        break missingId;
      }

      id = R.id.confirmCode4;
      TextView confirmCode4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode4 == null) {
        break missingId;
      }

      id = R.id.confirmCode5;
      TextView confirmCode5 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode5 == null) {
        break missingId;
      }

      id = R.id.confirmCode6;
      TextView confirmCode6 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode6 == null) {
        break missingId;
      }

      id = R.id.confirmEdit;
      EditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelConfirm;
      TextView labelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirm == null) {
        break missingId;
      }

      id = R.id.labelPassCode;
      TextView labelPassCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPassCode == null) {
        break missingId;
      }

      id = R.id.labelVerifyCode;
      TextView labelVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (labelVerifyCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.passcodeEdit;
      EditText passcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEdit == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resendHint;
      TextView resendHint = ViewBindings.findChildViewById(rootView, id);
      if (resendHint == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only wrapped below, not stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before verifyCode is checked, and any exception from this nested bind leaves the
      // method directly without reaching the throw below.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityResetPassCodeBinding((ConstraintLayout) rootView, button, code1, code2,
          code3, code4, code5, code6, confirmCode1, confirmCode2, confirmCode3, confirmCode4,
          confirmCode5, confirmCode6, confirmEdit, confirmLayout, constraintlayout, hint, icon,
          labelConfirm, labelPassCode, labelVerifyCode, linearLayout, passcodeEdit, resendButton,
          resendHint, subtitle, binding_toolbar, verifyCode);
    }
    // If code3 is absent, for example, id still holds R.id.code3 here, so getResourceName returns
    // a name of the form package:id/code3 and the message ends with it; views after code3 were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract; only the first
    // missing id is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
