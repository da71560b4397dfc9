/*
 * Binds the activity_member_pass_code layout to six typed fields over a ConstraintLayout root: a
 * next button, two text views, a toolbar, and a TextInputLayout with its TextInputEditText. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches the ids in a fixed
 * order and either returns the holder or throws NullPointerException naming the first id it could
 * not find. All fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class ActivityMemberPassCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView forgetPwdView;

  /**
   * The wrapper around the password field; kept as its own field next to passwordView, so code can
   * work on the wrapper and on the text separately.
   */
  @NonNull
  public final TextInputLayout inputlayoutPasswordView;

  /**
   * Looked up by its own id, separately from the layout that wraps it, so both must exist for
   * binding to succeed.
   */
  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final TextView textviewInputPassCodeHint;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityMemberPassCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView forgetPwdView,
      @NonNull TextInputLayout inputlayoutPasswordView, @NonNull TextInputEditText passwordView,
      @NonNull TextView textviewInputPassCodeHint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.forgetPwdView = forgetPwdView;
    this.inputlayoutPasswordView = inputlayoutPasswordView;
    this.passwordView = passwordView;
    this.textviewInputPassCodeHint = textviewInputPassCodeHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_member_pass_code, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPassCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step writes id before searching, so a break carries the missing view's id out. If
    // button_next is found but forget_pwdView is not, the exception names forget_pwdView and the
    // remaining four are not searched.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.forget_pwdView;
      TextView forgetPwdView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdView == null) {
        break missingId;
      }

      id = R.id.inputlayout_password_view;
      TextInputLayout inputlayoutPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutPasswordView == null) {
        break missingId;
      }

      id = R.id.password_view;
      // The type comes from the variable being assigned; a view with this id that is not a
      // TextInputEditText fails with ClassCastException, not with the missing-view message.
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.textview_input_pass_code_hint;
      TextView textviewInputPassCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewInputPassCodeHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new ActivityMemberPassCodeBinding((ConstraintLayout) rootView, buttonNext, forgetPwdView,
          inputlayoutPasswordView, passwordView, textviewInputPassCodeHint, toolbar);
    }
    // Reached only by a break, so id is one of the six searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
