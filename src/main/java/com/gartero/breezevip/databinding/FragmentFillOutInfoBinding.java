/*
 * Wraps the fill-out-info layout, whose root is a SwipeRefreshLayout instead of a
 * ConstraintLayout. It exposes a confirm button, seven text-input edit fields each paired with a
 * TextInputLayout, a scroll container and a phone-number text view. It also exposes the
 * swipe-refresh root under a second field. Both inflate overloads go through bind. bind looks up
 * the 17 child views in field order, throws on the first one that is missing, and otherwise builds
 * the immutable holder.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class FragmentFillOutInfoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextArea;

  @NonNull
  public final TextInputEditText editTextBirthday;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextGender;

  @NonNull
  public final TextInputEditText editTextId;

  /**
   * Each edit field has its own TextInputLayout field. In the Material library the layout draws
   * the hint and error for the edit text inside it, while the entered text is read from the edit
   * field.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutArea;

  @NonNull
  public final TextInputLayout inputLayoutBirthday;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final TextInputLayout inputLayoutId;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Refresh calls made through this field act on the root view itself, since it is not a separate
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it. The first and last parameters receive the same SwipeRefreshLayout
   * instance.
   */
  private FragmentFillOutInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextInputEditText editTextAddress,
      @NonNull TextInputEditText editTextArea, @NonNull TextInputEditText editTextBirthday,
      @NonNull TextInputEditText editTextCity, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextGender, @NonNull TextInputEditText editTextId,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutArea,
      @NonNull TextInputLayout inputLayoutBirthday, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutGender,
      @NonNull TextInputLayout inputLayoutId, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView phoneNumber, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTextAddress = editTextAddress;
    this.editTextArea = editTextArea;
    this.editTextBirthday = editTextBirthday;
    this.editTextCity = editTextCity;
    this.editTextEmail = editTextEmail;
    this.editTextGender = editTextGender;
    this.editTextId = editTextId;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutArea = inputLayoutArea;
    this.inputLayoutBirthday = inputLayoutBirthday;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutId = inputLayoutId;
    this.nestedScrollview = nestedScrollview;
    this.phoneNumber = phoneNumber;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillOutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillOutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching, when
    // asked for, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fill_out_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillOutInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in field order; when several ids are missing, only the first one, starting
      // with this button, appears in the error.
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_address;
      // The assigned type decides the cast inside the generic lookup. A view that has this id but
      // is not a TextInputEditText fails with ClassCastException rather than the missing-view
      // error.
      TextInputEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_area;
      TextInputEditText editTextArea = ViewBindings.findChildViewById(rootView, id);
      if (editTextArea == null) {
        break missingId;
      }

      id = R.id.edit_text_birthday;
      TextInputEditText editTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthday == null) {
        break missingId;
      }

      id = R.id.edit_text_city;
      TextInputEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_gender;
      TextInputEditText editTextGender = ViewBindings.findChildViewById(rootView, id);
      if (editTextGender == null) {
        break missingId;
      }

      id = R.id.edit_text_id;
      TextInputEditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_area;
      TextInputLayout inputLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutArea == null) {
        break missingId;
      }

      id = R.id.input_layout_birthday;
      TextInputLayout inputLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_gender;
      TextInputLayout inputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.input_layout_id;
      TextInputLayout inputLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutId == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root is not searched by id, since it is the swipe-refresh view itself; it comes
      // straight from rootView, and this cast throws ClassCastException if the layout root has
      // another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The cast root is passed twice, once as rootView and once as swipeRefreshLayout, so both
      // fields refer to the same view.
      return new FragmentFillOutInfoBinding((SwipeRefreshLayout) rootView, buttonConfirm,
          editTextAddress, editTextArea, editTextBirthday, editTextCity, editTextEmail,
          editTextGender, editTextId, inputLayoutAddress, inputLayoutArea, inputLayoutBirthday,
          inputLayoutCity, inputLayoutEmail, inputLayoutGender, inputLayoutId, nestedScrollview,
          phoneNumber, swipeRefreshLayout);
    }
    // Reached only by a break, so id names the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
