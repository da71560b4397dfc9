/*
 * Inflates or attaches to the activity_register layout and exposes its required child views as
 * typed, final fields on one object. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up each child by id in a fixed order. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a constructed instance never holds a
 * null view. The fields refer to the live views, so state read or set through them is the
 * on-screen state.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

/**
 * The constructor is private, so instances come only from bind. The root is kept private and
 * reached through getRoot, while each child view is a public final field set once.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final TextInputEditText editTextCountryCode;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextPasswordConfirm;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewAgreeLink;

  @NonNull
  public final TextView textviewPasswordRule;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarLayout;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields are
   * declared, and only stores them.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CheckBox checkboxAgree, @NonNull TextInputEditText editTextCountryCode,
      @NonNull TextInputEditText editTextName, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputEditText editTextPasswordConfirm, @NonNull TextInputEditText editTextPhone,
      @NonNull TextInputLayout inputLayoutCountryCode, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutPasswordConfirm,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull CoordinatorLayout layoutSnackBar,
      @NonNull NestedScrollView scrollview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textviewAgreeLink, @NonNull TextView textviewPasswordRule,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkboxAgree = checkboxAgree;
    this.editTextCountryCode = editTextCountryCode;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordConfirm = editTextPasswordConfirm;
    this.editTextPhone = editTextPhone;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPasswordConfirm = inputLayoutPasswordConfirm;
    this.inputLayoutPhone = inputLayoutPhone;
    this.layoutSnackBar = layoutSnackBar;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewAgreeLink = textviewAgreeLink;
    this.textviewPasswordRule = textviewPasswordRule;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the stored root unchanged, so passing it to setContentView shows the same views these
   * fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container; the
    // caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // call returns the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. rootView must be a ConstraintLayout, and that cast is made
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a failed check leaves id naming that view. Lookups
    // follow field order, so if both button_next and toolbar_layout are missing, the error names
    // button_next.
    missingId: {
      id = R.id.button_next;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkbox_agree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.edit_text_country_code;
      TextInputEditText editTextCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_password_confirm;
      TextInputEditText editTextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      TextInputEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.input_layout_country_code;
      TextInputLayout inputLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_password_confirm;
      TextInputLayout inputLayoutPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_snack_bar;
      CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_agree_link;
      TextView textviewAgreeLink = ViewBindings.findChildViewById(rootView, id);
      if (textviewAgreeLink == null) {
        break missingId;
      }

      id = R.id.textview_password_rule;
      TextView textviewPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (textviewPasswordRule == null) {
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

      // The only return path, reached when all nineteen lookups found a view. The root is cast
      // rather than looked up, so it needs no id of its own.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, buttonNext, checkboxAgree,
          editTextCountryCode, editTextName, editTextPassword, editTextPasswordConfirm,
          editTextPhone, inputLayoutCountryCode, inputLayoutName, inputLayoutPassword,
          inputLayoutPasswordConfirm, inputLayoutPhone, layoutSnackBar, scrollview,
          swipeRefreshLayout, textviewAgreeLink, textviewPasswordRule, textviewTitle,
          toolbarLayout);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads, so a layout missing any required id
    // fails when the binding is created rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
