/*
 * Binds the pass code screen's layout: a root ConstraintLayout with fifteen required children,
 * among them six code TextViews, an EditText, labels, an icon, a bottom table and a toolbar.
 * inflate creates the view tree and hands it to bind. bind resolves each id in a fixed order and
 * returns a binding only when all fifteen are present; otherwise it throws a NullPointerException
 * naming the first missing id. The toolbar is the one child stored as a nested binding rather than
 * a raw view, and its binding is built only after every other lookup has succeeded.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityEnterPassCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final TextView code6;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView forgetPassCodeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelPassCode;

  @NonNull
  public final LinearLayout passCodeView;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds a ToolbarGenericBinding made from the view found under R.id.toolbar, not that view
   * itself; see bind.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityEnterPassCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3,
      @NonNull TextView code4, @NonNull TextView code5, @NonNull TextView code6,
      @NonNull ConstraintLayout constraintLayoutBottomTable, @NonNull EditText editText,
      @NonNull TextView forgetPassCodeView, @NonNull ImageView icon,
      @NonNull TextView labelPassCode, @NonNull LinearLayout passCodeView,
      @NonNull TextView subtitle, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.editText = editText;
    this.forgetPassCodeView = forgetPassCodeView;
    this.icon = icon;
    this.labelPassCode = labelPassCode;
    this.passCodeView = passCodeView;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root rather than the parent, which bind relies
    // on for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_enter_pass_code, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPassCodeBinding bind(@NonNull View rootView) {
    // Report the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was not
    // found. For example, if button, code1 and code2 resolve but code3 does not, id is R.id.code3
    // and the later ids are never checked.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      TextView code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      TextView code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.forgetPassCodeView;
      TextView forgetPassCodeView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassCodeView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelPassCode;
      TextView labelPassCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPassCode == null) {
        break missingId;
      }

      id = R.id.passCodeView;
      LinearLayout passCodeView = ViewBindings.findChildViewById(rootView, id);
      if (passCodeView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is passed straight to ToolbarGenericBinding.bind. A
      // missing toolbar still breaks out here, before that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs last, so any failure it raises comes only after the other fourteen
      // views are known to be present.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityEnterPassCodeBinding((ConstraintLayout) rootView, button, code1, code2,
          code3, code4, code5, code6, constraintLayoutBottomTable, editText, forgetPassCodeView,
          icon, labelPassCode, passCodeView, subtitle, binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
