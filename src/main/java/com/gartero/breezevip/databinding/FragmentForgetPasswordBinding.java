/*
 * Binds the password-reset layout to typed fields: the country-code, id and phone inputs with
 * their TextInputLayouts, the hint text, the next button and a SwipeRefreshLayout. inflate()
 * inflates R.layout.fragment_forget_password, attaches the root to parent when asked, then calls
 * bind(). bind() resolves nine children in a fixed order and either builds the binding or throws,
 * naming the first missing id. The fields never change after construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Root passed to bind(); the constructor receives it already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields refer to views inside rootView's tree; bind() fills every one of them,
   * or no instance is created.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText editTextCountryCode;

  @NonNull
  public final TextInputEditText editTextId;

  @NonNull
  public final TextInputEditText editTextPhone;

  /**
   * Each TextInputLayout is bound by its own id, separately from its TextInputEditText, so both
   * the wrapper and the field are reachable.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutId;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final SwipeRefreshLayout swipelayout;

  @NonNull
  public final TextView textviewHint;

  /**
   * Private, so instances come only from bind(), which supplies views it has already found.
   */
  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull TextInputEditText editTextCountryCode, @NonNull TextInputEditText editTextId,
      @NonNull TextInputEditText editTextPhone, @NonNull TextInputLayout inputLayoutCountryCode,
      @NonNull TextInputLayout inputLayoutId, @NonNull TextInputLayout inputLayoutPhone,
      @NonNull SwipeRefreshLayout swipelayout, @NonNull TextView textviewHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextCountryCode = editTextCountryCode;
    this.editTextId = editTextId;
    this.editTextPhone = editTextPhone;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutId = inputLayoutId;
    this.inputLayoutPhone = inputLayoutPhone;
    this.swipelayout = swipelayout;
    this.textviewHint = textviewHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets parent supply layout params while attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any of the nine ids is absent below it.
   */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself, and the first null
      // ends the block early.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // Reachable only after all nine lookups returned non-null.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, btnNext,
          editTextCountryCode, editTextId, editTextPhone, inputLayoutCountryCode, inputLayoutId,
          inputLayoutPhone, swipelayout, textviewHint);
    }
    // For example, if btn_next, the country-code field and the id field are found but the phone
    // field is not, id is R.id.edit_text_phone and the name ends in ":id/edit_text_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
