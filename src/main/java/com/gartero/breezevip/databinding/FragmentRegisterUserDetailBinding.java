/*
 * Turns the fragment_register_user_detail layout, rooted in a ConstraintLayout, into one object
 * with typed references to twenty-one child views. Seven TextInputEditText fields each have a
 * TextInputLayout of matching name. Alongside them are a Button, a NestedScrollView, a
 * SwipeRefreshLayout, three TextViews and an appcompat Toolbar. inflate creates the tree and
 * passes its root to bind, which resolves every id in field order and either returns a complete
 * instance through the private constructor or throws for the first id it cannot find. Each
 * reference comes from its own lookup from the root, so no field depends on how the views are
 * nested.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class FragmentRegisterUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Both this TextInputEditText and inputLayoutAddress are held: text is read or set on the edit
   * text, while the TextInputLayout carries layout-level state such as hint and error text, so
   * callers need not search for either.
   */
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

  /**
   * A plain TextView, unlike the seven input fields, so it has no matching TextInputLayout.
   */
  @NonNull
  public final TextView phoneNumber;

  /**
   * Shares its id name with the refresh layout in the prefer-branch binding; lookups are confined
   * to this root, so the shared id does not clash.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewSkip;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarLayout;

  /**
   * Private, so instances come only from bind. Seven parameters are TextInputEditText and seven
   * are TextInputLayout, so swapping two of one type in bind's call still compiles but crosses the
   * fields; keep that call in this parameter order.
   */
  private FragmentRegisterUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextInputEditText editTextAddress,
      @NonNull TextInputEditText editTextArea, @NonNull TextInputEditText editTextBirthday,
      @NonNull TextInputEditText editTextCity, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextGender, @NonNull TextInputEditText editTextId,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutArea,
      @NonNull TextInputLayout inputLayoutBirthday, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutGender,
      @NonNull TextInputLayout inputLayoutId, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView phoneNumber, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textviewSkip, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbarLayout) {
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
    this.textviewSkip = textviewSkip;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not parent, comes back; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterUserDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw; success returns from inside it,
    // so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_address;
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

      // Example: if edit_text_email is missing, the lookups from button_confirm through
      // edit_text_city succeed, id is left as R.id.edit_text_email at the break, and the fifteen
      // ids after it are never searched.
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

      // The TextInputLayout lookups are separate from the edit-text lookups, so a layout that is
      // missing while its edit text is present, or the reverse, still makes bind throw.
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_skip;
      TextView textviewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkip == null) {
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

      // The ConstraintLayout cast runs only after all twenty-one lookups succeed, so a root of
      // another class fails here with ClassCastException rather than with the missing-view
      // message.
      return new FragmentRegisterUserDetailBinding((ConstraintLayout) rootView, buttonConfirm,
          editTextAddress, editTextArea, editTextBirthday, editTextCity, editTextEmail,
          editTextGender, editTextId, inputLayoutAddress, inputLayoutArea, inputLayoutBirthday,
          inputLayoutCity, inputLayoutEmail, inputLayoutGender, inputLayoutId, nestedScrollview,
          phoneNumber, swipeRefreshLayout, textviewSkip, textviewTitle, toolbarLayout);
    }
    // getResourceName gives the full package:type/entry name for the message; only the first
    // missing id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
