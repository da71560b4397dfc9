/*
 * Binds the first-login screen's views to typed fields. inflate() builds the view tree from
 * R.layout.fragment_first_login, attaches it to a parent if asked, and passes the root to bind().
 * bind() looks up each required child by id in a fixed order. It returns a binding holding all of
 * them, or throws on the first one that is absent. Callers then reach the phone, id and
 * country-code inputs, the terms checkbox and text, the hint, the next button and the refresh and
 * snackbar containers through public final fields that are set once at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentFirstLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot() returns; bind() requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field points at a live view inside the tree under rootView, so changes made
   * through a field appear on screen; after bind() succeeds, none of them is null.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CheckBox checkboxMemberTerms;

  @NonNull
  public final TextInputEditText editTextCountryCode;

  @NonNull
  public final TextInputEditText editTextId;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutId;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final SwipeRefreshLayout swipelayout;

  @NonNull
  public final TextView textviewHint;

  @NonNull
  public final TextView textviewMemberTerms;

  /**
   * Private, so an instance can only come from bind() or inflate(), which have already checked
   * that every argument was found.
   */
  private FragmentFirstLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CheckBox checkboxMemberTerms, @NonNull TextInputEditText editTextCountryCode,
      @NonNull TextInputEditText editTextId, @NonNull TextInputEditText editTextPhone,
      @NonNull TextInputLayout inputLayoutCountryCode, @NonNull TextInputLayout inputLayoutId,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull CoordinatorLayout layoutSnackBar,
      @NonNull SwipeRefreshLayout swipelayout, @NonNull TextView textviewHint,
      @NonNull TextView textviewMemberTerms) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkboxMemberTerms = checkboxMemberTerms;
    this.editTextCountryCode = editTextCountryCode;
    this.editTextId = editTextId;
    this.editTextPhone = editTextPhone;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutId = inputLayoutId;
    this.inputLayoutPhone = inputLayoutPhone;
    this.layoutSnackBar = layoutSnackBar;
    this.swipelayout = swipelayout;
    this.textviewHint = textviewHint;
    this.textviewMemberTerms = textviewMemberTerms;
  }

  /**
   * Returns the same ConstraintLayout object that bind() received, typed more narrowly than the
   * View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so parent only supplies layout params
   * during inflation; attaching is done separately below. When attachToParent is true, parent must
   * be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before it is bound, so if a lookup fails, the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all twelve children; if the root is another
   * type, the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentFirstLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if the id is absent or rootView is not a ViewGroup.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // The order only affects which id is reported. If button_next is present but
      // checkbox_member_terms is not, id holds R.id.checkbox_member_terms at the break, and the
      // later ids are never looked up.
      id = R.id.checkbox_member_terms;
      CheckBox checkboxMemberTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMemberTerms == null) {
        break missingId;
      }

      id = R.id.edit_text_country_code;
      TextInputEditText editTextCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_text_id;
      TextInputEditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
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

      id = R.id.input_layout_id;
      TextInputLayout inputLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutId == null) {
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

      id = R.id.swipelayout;
      SwipeRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      id = R.id.textview_member_terms;
      TextView textviewMemberTerms = ViewBindings.findChildViewById(rootView, id);
      if (textviewMemberTerms == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new FragmentFirstLoginBinding((ConstraintLayout) rootView, buttonNext,
          checkboxMemberTerms, editTextCountryCode, editTextId, editTextPhone, inputLayoutCountryCode,
          inputLayoutId, inputLayoutPhone, layoutSnackBar, swipelayout, textviewHint,
          textviewMemberTerms);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so in the
    // missing-checkbox case the message ends in ":id/checkbox_member_terms".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
