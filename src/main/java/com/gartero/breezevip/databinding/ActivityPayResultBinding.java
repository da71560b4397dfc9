/*
 * Holds a direct reference to each required view of the pay result layout, so callers reach them
 * without their own lookups. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind alone over an existing view tree. bind is the only caller of the
 * private constructor. bind checks the views in a fixed order and stops at the first one absent,
 * so no binding is ever created with a missing view.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView goHomeButton;

  /**
   * Changing the visibility of a ConstraintLayout Group changes it for each view the group
   * references, so this field and groupSuccess each switch a whole set of views at once.
   */
  @NonNull
  public final Group groupFailure;

  @NonNull
  public final Group groupSuccess;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still requires it like any
   * other view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView labelErrorCode;

  @NonNull
  public final TextView labelErrorMsg;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPayTime;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView paySubTitle;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final ImageView resultIcon;

  /**
   * A nested binding rather than a plain view: bind finds the view with id toolbar and passes it
   * to ToolbarGenericBinding.bind.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final View viewErrorCodeDivider;

  /**
   * Stores references without checking them. bind calls it only after every lookup has already
   * succeeded.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bar1,
      @NonNull ImageView bar2, @NonNull ImageView bar3, @NonNull TextView button,
      @NonNull TextView errorCode, @NonNull TextView errorMsg, @NonNull TextView goHomeButton,
      @NonNull Group groupFailure, @NonNull Group groupSuccess, @NonNull Guideline guideline2,
      @NonNull TextView labelErrorCode, @NonNull TextView labelErrorMsg,
      @NonNull TextView labelPayPrice, @NonNull TextView labelPayTime, @NonNull TextView payPrice,
      @NonNull TextView payResult, @NonNull TextView paySubTitle, @NonNull TextView payTime,
      @NonNull ImageView resultIcon, @NonNull ToolbarGenericBinding toolbar,
      @NonNull View viewErrorCodeDivider) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.button = button;
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
    this.goHomeButton = goHomeButton;
    this.groupFailure = groupFailure;
    this.groupSuccess = groupSuccess;
    this.guideline2 = guideline2;
    this.labelErrorCode = labelErrorCode;
    this.labelErrorMsg = labelErrorMsg;
    this.labelPayPrice = labelPayPrice;
    this.labelPayTime = labelPayTime;
    this.payPrice = payPrice;
    this.payResult = payResult;
    this.paySubTitle = paySubTitle;
    this.payTime = payTime;
    this.resultIcon = resultIcon;
    this.toolbar = toolbar;
    this.viewErrorCodeDivider = viewErrorCodeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, since
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching by hand below keeps the returned view the layout's own root, whereas attachToRoot
    // true would make inflate return the parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when the block is left early, it still holds the id of
    // the view not found.
    int id;
    // Every failed lookup breaks out to the error path after this block. Only a run where all
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.bar1;
      // The typed assignment casts the result, so a view with this id but of another type fails
      // with a ClassCastException instead of counting as missing.
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.errorCode;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.goHomeButton;
      TextView goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.group_failure;
      Group groupFailure = ViewBindings.findChildViewById(rootView, id);
      if (groupFailure == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.labelErrorCode;
      TextView labelErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorCode == null) {
        break missingId;
      }

      id = R.id.labelErrorMsg;
      TextView labelErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorMsg == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelPayTime;
      TextView labelPayTime = ViewBindings.findChildViewById(rootView, id);
      if (labelPayTime == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payResult;
      TextView payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.paySubTitle;
      TextView paySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySubTitle == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.view_error_code_divider;
      View viewErrorCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorCodeDivider == null) {
        break missingId;
      }

      return new ActivityPayResultBinding((ConstraintLayout) rootView, bar1, bar2, bar3, button,
          errorCode, errorMsg, goHomeButton, groupFailure, groupSuccess, guideline2, labelErrorCode,
          labelErrorMsg, labelPayPrice, labelPayTime, payPrice, payResult, paySubTitle, payTime,
          resultIcon, binding_toolbar, viewErrorCodeDivider);
    }
    // getResourceName yields the full package:type/entry name. If bar1 is found but bar2 is not,
    // id still holds R.id.bar2 and the message ends in id/bar2. Only the first missing view in
    // lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
