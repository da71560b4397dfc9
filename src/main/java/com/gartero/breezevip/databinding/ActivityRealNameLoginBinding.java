/*
 * Binds the twelve views of the real-name login form to typed final fields: a confirm button, four
 * TextInputEditText fields with their TextInputLayout containers, an agreement text, a
 * SwipeRefreshLayout and a toolbar. inflate creates the layout and passes its root to bind,
 * optionally adding it to a parent first. bind resolves each id beneath the root in a fixed order
 * and calls the private constructor only when all twelve are found. On the first missing id it
 * throws with that id's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;

public final class ActivityRealNameLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Each TextInputEditText and TextInputLayout is found by its own id; the binding does not pair
   * them, so which edit text sits inside which layout is decided by the layout file alone.
   */
  @NonNull
  public final TextInputEditText edittextId;

  @NonNull
  public final TextInputEditText edittextName;

  @NonNull
  public final TextInputEditText edittextPeople;

  @NonNull
  public final TextInputEditText edittextPhone;

  @NonNull
  public final TextView personInfoAgree;

  /**
   * Found by id like the other views. It is not the root, which bind requires to be a
   * ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputLayout textinputName;

  @NonNull
  public final TextInputLayout textinputPeople;

  @NonNull
  public final TextInputLayout textinputPhone;

  @NonNull
  public final TextInputLayout textinputUid;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding only exists once bind has found every view; the constructor just stores
   * the references.
   */
  private ActivityRealNameLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextInputEditText edittextId,
      @NonNull TextInputEditText edittextName, @NonNull TextInputEditText edittextPeople,
      @NonNull TextInputEditText edittextPhone, @NonNull TextView personInfoAgree,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextInputLayout textinputName,
      @NonNull TextInputLayout textinputPeople, @NonNull TextInputLayout textinputPhone,
      @NonNull TextInputLayout textinputUid, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.edittextId = edittextId;
    this.edittextName = edittextName;
    this.edittextPeople = edittextPeople;
    this.edittextPhone = edittextPhone;
    this.personInfoAgree = personInfoAgree;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textinputName = textinputName;
    this.textinputPeople = textinputPeople;
    this.textinputPhone = textinputPhone;
    this.textinputUid = textinputUid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityRealNameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind searches;
    // the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_real_name_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order is fixed: if both edittext_name and toolbar were absent, the exception would
      // name edittext_name, because the lookups stop at the first miss.
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_id;
      // The result is cast to TextInputEditText on assignment, so a plain EditText under this id
      // throws ClassCastException instead of being reported as missing.
      TextInputEditText edittextId = ViewBindings.findChildViewById(rootView, id);
      if (edittextId == null) {
        break missingId;
      }

      id = R.id.edittext_name;
      TextInputEditText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittext_people;
      TextInputEditText edittextPeople = ViewBindings.findChildViewById(rootView, id);
      if (edittextPeople == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      TextInputEditText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.personInfoAgree;
      TextView personInfoAgree = ViewBindings.findChildViewById(rootView, id);
      if (personInfoAgree == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textinput_name;
      TextInputLayout textinputName = ViewBindings.findChildViewById(rootView, id);
      if (textinputName == null) {
        break missingId;
      }

      id = R.id.textinput_people;
      TextInputLayout textinputPeople = ViewBindings.findChildViewById(rootView, id);
      if (textinputPeople == null) {
        break missingId;
      }

      id = R.id.textinput_phone;
      TextInputLayout textinputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textinputPhone == null) {
        break missingId;
      }

      id = R.id.textinput_uid;
      TextInputLayout textinputUid = ViewBindings.findChildViewById(rootView, id);
      if (textinputUid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast of the root to
      // ConstraintLayout is the final check.
      return new ActivityRealNameLoginBinding((ConstraintLayout) rootView, buttonConfirm,
          edittextId, edittextName, edittextPeople, edittextPhone, personInfoAgree,
          swipeRefreshLayout, textinputName, textinputPeople, textinputPhone, textinputUid,
          toolbar);
    }
    // Produces the full resource name for the message. For example, a missing textinput_uid view
    // yields com.gartero.breezevip:id/textinput_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
