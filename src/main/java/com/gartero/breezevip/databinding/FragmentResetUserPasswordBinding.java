/*
 * Gives typed access to the reset-password screen's views: the reset button, the password and
 * confirmation fields with their TextInputLayout wrappers, the scroll container and the rule text.
 * Both inflate overloads end in bind, which looks up every view before calling the private
 * constructor. An instance therefore exists only when all seven were found, and a missing one
 * raises an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

/**
 * A view binding for the layout file R.layout.fragment_reset_user_password.
 */
public final class FragmentResetUserPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextPasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPasswordConfirm;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView textviewRule;

  private FragmentResetUserPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPwd, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputEditText editTextPasswordConfirm, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutPasswordConfirm,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView textviewRule) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordConfirm = editTextPasswordConfirm;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPasswordConfirm = inputLayoutPasswordConfirm;
    this.nestedScrollview = nestedScrollview;
    this.textviewRule = textviewRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_reset_user_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetUserPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the first view in lookup
    // order that was absent.
    int id;
    // Any break skips the return and falls through to the throw after the block; only a complete
    // set of lookups returns.
    missingId: {
      id = R.id.btn_reset_pwd;
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.editText_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_passwordConfirm;
      TextInputEditText editTextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_passwordConfirm;
      TextInputLayout inputLayoutPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.textview_rule;
      TextView textviewRule = ViewBindings.findChildViewById(rootView, id);
      if (textviewRule == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentResetUserPasswordBinding((ConstraintLayout) rootView, btnResetPwd,
          editTextPassword, editTextPasswordConfirm, inputLayoutPassword,
          inputLayoutPasswordConfirm, nestedScrollview, textviewRule);
    }
    // Example: if btn_reset_pwd is found but editText_password is missing, id still holds
    // R.id.editText_password. getResourceName then turns it into that resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
