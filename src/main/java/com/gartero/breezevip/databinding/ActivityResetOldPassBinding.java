/*
 * Inflates or attaches to the activity_reset_old_pass layout and exposes its required child views
 * as typed, final fields. The toolbar view is held wrapped in its own ToolbarGenericBinding.
 * Either inflate overload inflates the layout and hands the root to bind, and bind can also be
 * called on an existing tree. bind looks each id up in field order and wraps the toolbar view only
 * after finding it. It throws a NullPointerException naming the first missing id, so a constructed
 * instance holds no null field.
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
 * The constructor is private, so bind is the only source of instances. The root stays private
 * behind getRoot, and every other view is a public final field.
 */
public final class ActivityResetOldPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * code1 through code6 and confirmCode1 through confirmCode6 are twelve separate TextViews with
   * distinct ids. bind requires each one, so removing any of those ids from the layout makes
   * binding fail.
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

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelConfirm;

  @NonNull
  public final TextView labelPassCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final EditText passcodeEdit;

  /**
   * Unlike the other fields this is a binding object, not a View, so the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Stores views that bind has already checked for null, in field order, and does no lookups or
   * casts itself.
   */
  private ActivityResetOldPassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3,
      @NonNull TextView code4, @NonNull TextView code5, @NonNull TextView code6,
      @NonNull TextView confirmCode1, @NonNull TextView confirmCode2, @NonNull TextView confirmCode3,
      @NonNull TextView confirmCode4, @NonNull TextView confirmCode5, @NonNull TextView confirmCode6,
      @NonNull EditText confirmEdit, @NonNull LinearLayout confirmLayout,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView icon,
      @NonNull TextView labelConfirm, @NonNull TextView labelPassCode,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull EditText passcodeEdit, @NonNull ToolbarGenericBinding toolbar) {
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
    this.constraintLayout8 = constraintLayout8;
    this.icon = icon;
    this.labelConfirm = labelConfirm;
    this.labelPassCode = labelPassCode;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.passcodeEdit = passcodeEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetOldPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller attaches the returned root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetOldPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the inflated root. Attaching is done separately below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_old_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only on the return line, after every
   * lookup and the toolbar binding have succeeded.
   */
  @NonNull
  public static ActivityResetOldPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a failed check leaves id naming that view. With both code3
    // and passcodeEdit missing, the error names code3 because it is checked first.
    missingId: {
      id = R.id.button;
      // The result is cast to TextView on assignment, so a Button with this id passes, since
      // Button extends TextView, while a view of an unrelated class throws ClassCastException.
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

      id = R.id.constraintLayout8;
      // Searches go only below rootView, so this nested ConstraintLayout needs its own id on a
      // descendant and cannot be the root itself.
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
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

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.passcodeEdit;
      EditText passcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because what is needed here is that view's node, whatever its
      // class, to hand to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing toolbar id is reported here by
      // name. Anything ToolbarGenericBinding.bind throws propagates out of this method unchanged.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The only return path, reached once all twenty-three lookups found a view. The nested
      // binding, not the raw toolbar view, is what gets stored.
      return new ActivityResetOldPassBinding((ConstraintLayout) rootView, button, code1, code2,
          code3, code4, code5, code6, confirmCode1, confirmCode2, confirmCode3, confirmCode4,
          confirmCode5, confirmCode6, confirmEdit, confirmLayout, constraintLayout8, icon,
          labelConfirm, labelPassCode, linearLayout, linearLayout5, passcodeEdit, binding_toolbar);
    }
    // getResourceName maps the integer id to its package:type/name text. The NullPointerException
    // escapes bind and both inflate overloads, so a layout missing any required id fails at
    // binding time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
