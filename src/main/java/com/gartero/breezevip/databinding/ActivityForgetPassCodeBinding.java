/*
 * Binds the activity_forget_pass_code layout: a ConstraintLayout root, nine typed child views and
 * one nested binding for an included toolbar. inflate builds the layout and hands the root to
 * bind. bind looks up each id in turn, stops at the first one that is absent and throws a
 * NullPointerException with that id's resource name. The toolbar is found as a plain View and
 * passed to ToolbarGenericBinding.bind, so callers reach it through the nested object instead of a
 * View field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityForgetPassCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView although the id is button; a Button in the layout also fits, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView button;

  /**
   * Found among the descendants of the root, so it is a different view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  /**
   * The binding only holds the EditText views; reading or checking their text is left to the
   * caller.
   */
  @NonNull
  public final EditText idCard;

  @NonNull
  public final TextView labelIDCard;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the nested binding object, not the included View.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  private ActivityForgetPassCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull EditText idCard, @NonNull TextView labelIDCard, @NonNull TextView labelPassword,
      @NonNull EditText password, @NonNull TextView subtitle, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.hint = hint;
    this.icon = icon;
    this.idCard = idCard;
    this.labelIDCard = labelIDCard;
    this.labelPassword = labelPassword;
    this.password = password;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pass_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.idCard;
      EditText idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.labelIDCard;
      TextView labelIDCard = ViewBindings.findChildViewById(rootView, id);
      if (labelIDCard == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, so any root class of the included layout passes this step; the
      // null check still makes the include's id required.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the include was found; anything ToolbarGenericBinding.bind throws leaves
      // this method unchanged, because nothing here catches it.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The outer root is cast last, and binding_toolbar, not the raw toolbar View, goes to the
      // constructor.
      return new ActivityForgetPassCodeBinding((ConstraintLayout) rootView, button, constraintLayout,
          hint, icon, idCard, labelIDCard, labelPassword, password, subtitle, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
