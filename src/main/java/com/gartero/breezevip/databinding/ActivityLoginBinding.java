/*
 * Binds the activity_login layout, with a NestedScrollView at its root, to fourteen typed fields
 * covering buttons, text inputs, images, labels, a ConstraintLayout and a Guideline. Both inflate
 * overloads inflate R.layout.activity_login and pass the root to bind. bind looks up each required
 * id in a fixed order and either builds the holder or throws NullPointerException naming the first
 * id it could not find. Callers read the public final fields and use getRoot as the content view.
 * No field changes after construction.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The scrolling container at the top of the tree, returned by getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonUniteCardMemberLogin;

  @NonNull
  public final ConstraintLayout constraintlayoutNumber;

  @NonNull
  public final EditText editviewPassword;

  @NonNull
  public final EditText editviewPhoneNumber;

  /**
   * A Guideline is a view in the layout like the others, so a missing one fails binding just as a
   * missing button would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final ImageView imageviewLogoText;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView textviewCountryCode;

  @NonNull
  public final TextView textviewForgetPwd;

  @NonNull
  public final TextView textviewGuestMode;

  @NonNull
  public final TextView textviewVersion;

  /**
   * Reached only from bind, once all fourteen lookups have returned non-null views; the fields are
   * therefore never null after construction.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonRegister, @NonNull Button buttonUniteCardMemberLogin,
      @NonNull ConstraintLayout constraintlayoutNumber, @NonNull EditText editviewPassword,
      @NonNull EditText editviewPhoneNumber, @NonNull Guideline guideline,
      @NonNull ImageView imageviewLogo, @NonNull ImageView imageviewLogoText,
      @NonNull TextView textOr, @NonNull TextView textviewCountryCode,
      @NonNull TextView textviewForgetPwd, @NonNull TextView textviewGuestMode,
      @NonNull TextView textviewVersion) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonUniteCardMemberLogin = buttonUniteCardMemberLogin;
    this.constraintlayoutNumber = constraintlayoutNumber;
    this.editviewPassword = editviewPassword;
    this.editviewPhoneNumber = editviewPhoneNumber;
    this.guideline = guideline;
    this.imageviewLogo = imageviewLogo;
    this.imageviewLogoText = imageviewLogoText;
    this.textOr = textOr;
    this.textviewCountryCode = textviewCountryCode;
    this.textviewForgetPwd = textviewForgetPwd;
    this.textviewGuestMode = textviewGuestMode;
    this.textviewVersion = textviewVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is returned detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root;
    // attaching is done separately below so bind still receives that root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The fourteen lookups run top to bottom, and each one updates id first. If button_login and
    // button_register exist but button_uniteCardMemberLogin does not, the break leaves id at that
    // third id and the exception names it. Views after the first gap are never searched.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_uniteCardMemberLogin;
      Button buttonUniteCardMemberLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonUniteCardMemberLogin == null) {
        break missingId;
      }

      id = R.id.constraintlayout_number;
      ConstraintLayout constraintlayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutNumber == null) {
        break missingId;
      }

      id = R.id.editview_password;
      EditText editviewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editviewPassword == null) {
        break missingId;
      }

      id = R.id.editview_phone_number;
      EditText editviewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editviewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Each lookup's result type comes from the variable it is assigned to; if the view with this
      // id is of another type, the failure is a ClassCastException, not a missing-view exception.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.imageview_logo_text;
      ImageView imageviewLogoText = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogoText == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textview_country_code;
      TextView textviewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountryCode == null) {
        break missingId;
      }

      id = R.id.textview_forget_pwd;
      TextView textviewForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (textviewForgetPwd == null) {
        break missingId;
      }

      id = R.id.textview_guest_mode;
      TextView textviewGuestMode = ViewBindings.findChildViewById(rootView, id);
      if (textviewGuestMode == null) {
        break missingId;
      }

      id = R.id.textview_version;
      TextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a NestedScrollView
      // fails here with ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, buttonLogin, buttonRegister,
          buttonUniteCardMemberLogin, constraintlayoutNumber, editviewPassword, editviewPhoneNumber,
          guideline, imageviewLogo, imageviewLogoText, textOr, textviewCountryCode, textviewForgetPwd,
          textviewGuestMode, textviewVersion);
    }
    // Reached only through a break, so id always holds a real lookup id whose resource name can be
    // printed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
