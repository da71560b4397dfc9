/*
 * Binds the views of the activity_set_pass_code layout to typed final fields, so callers can reach
 * them without their own findViewById calls. A caller gets an instance from one of the two inflate
 * methods, which inflate the layout and hand the root to bind, or calls bind directly on a view
 * already inflated from that layout. bind resolves every required child by ID in a fixed order,
 * then passes them all to the private constructor, so a returned binding never holds a null field.
 * The toolbar comes from an included layout and is wrapped in its own ToolbarGenericBinding.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
public final class ActivitySetPassCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * code1 to code6 and confirmCode1 to confirmCode6 are twelve separate TextViews, each found by
   * its own ID; the binding keeps no array of them and no link between them and passcodeEdit or
   * confirmEdit.
   */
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
  public final TextView confirmCode1;

  @NonNull
  public final TextView confirmCode2;

  @NonNull
  public final TextView confirmCode3;

  @NonNull
  public final TextView confirmCode4;

  @NonNull
  public final TextView confirmCode5;

  @NonNull
  public final TextView confirmCode6;

  @NonNull
  public final EditText confirmEdit;

  @NonNull
  public final LinearLayout confirmLayout;

  /**
   * A child found by R.id.constraint_layout and separate from rootView, even though both are
   * ConstraintLayouts; the field name is the camel-case form of the underscored XML ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelConfirm;

  @NonNull
  public final TextView labelPassCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final EditText passcodeEdit;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the nested binding built from the included toolbar view, not the raw View, so the
   * toolbar's children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * The parameter order must match the call in bind exactly, because many neighbouring parameters
   * share the TextView type and a swapped argument would still compile.
   */
  private ActivitySetPassCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3,
      @NonNull TextView code4, @NonNull TextView code5, @NonNull TextView code6,
      @NonNull TextView confirmCode1, @NonNull TextView confirmCode2, @NonNull TextView confirmCode3,
      @NonNull TextView confirmCode4, @NonNull TextView confirmCode5, @NonNull TextView confirmCode6,
      @NonNull EditText confirmEdit, @NonNull LinearLayout confirmLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icon,
      @NonNull TextView labelConfirm, @NonNull TextView labelPassCode,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull EditText passcodeEdit, @NonNull TextView subtitle,
      @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.confirmCode1 = confirmCode1;
    this.confirmCode2 = confirmCode2;
    this.confirmCode3 = confirmCode3;
    this.confirmCode4 = confirmCode4;
    this.confirmCode5 = confirmCode5;
    this.confirmCode6 = confirmCode6;
    this.confirmEdit = confirmEdit;
    this.confirmLayout = confirmLayout;
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.labelConfirm = labelConfirm;
    this.labelPassCode = labelPassCode;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.passcodeEdit = passcodeEdit;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere,
    // so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, when given, still supplies
    // the root's layout params, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_set_pass_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required ID fails here rather than
    // when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of activity_set_pass_code: the lookups search under
   * rootView, and the final cast throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivitySetPassCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out so its ID can be reported.
    int id;
    // Each step writes id before its search, so a null result that breaks out of this labeled
    // block leaves id naming the missing view; if code3 and confirmEdit are both absent, the error
    // names code3 because it is checked first.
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

      id = R.id.confirmCode1;
      TextView confirmCode1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode1 == null) {
        break missingId;
      }

      id = R.id.confirmCode2;
      TextView confirmCode2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode2 == null) {
        break missingId;
      }

      id = R.id.confirmCode3;
      TextView confirmCode3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode3 == null) {
        break missingId;
      }

      id = R.id.confirmCode4;
      TextView confirmCode4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode4 == null) {
        break missingId;
      }

      id = R.id.confirmCode5;
      TextView confirmCode5 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode5 == null) {
        break missingId;
      }

      id = R.id.confirmCode6;
      TextView confirmCode6 = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode6 == null) {
        break missingId;
      }

      id = R.id.confirmEdit;
      EditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelConfirm;
      TextView labelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirm == null) {
        break missingId;
      }

      id = R.id.labelPassCode;
      TextView labelPassCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPassCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.passcodeEdit;
      EditText passcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEdit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to ToolbarGenericBinding.bind, and that result, not the
      // View, is what the toolbar field stores.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // Reached only when all twenty-four lookups succeeded; the cast of rootView happens here,
      // after the lookups, so a missing child is reported before a wrong root type.
      return new ActivitySetPassCodeBinding((ConstraintLayout) rootView, button, code1, code2,
          code3, code4, code5, code6, confirmCode1, confirmCode2, confirmCode3, confirmCode4,
          confirmCode5, confirmCode6, confirmEdit, confirmLayout, constraintLayout, icon,
          labelConfirm, labelPassCode, linearLayout, linearLayout4, passcodeEdit, subtitle,
          binding_toolbar);
    }
    // id still holds the ID of the lookup that failed. The message gives the XML resource name,
    // such as "com.gartero.breezevip:id/code3", not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
