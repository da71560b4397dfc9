/*
 * Binds the activate-freeze-page layout to typed fields: a code input, a confirm button inside a
 * frame, a resend text, two labels, a scroll container and an included toolbar. Either inflate
 * overload builds the tree and ends in bind. bind checks every required id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Every field is final and set once, so a binding never holds a partial set of views.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityActivateFreezePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final FrameLayout layoutConfirmBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView textviewInputText;

  @NonNull
  public final TextView textviewResendCodeTip;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  private ActivityActivateFreezePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeView, @NonNull FrameLayout layoutConfirmBtn, @NonNull Button nextBtn,
      @NonNull TextView resendCode, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView textviewInputText, @NonNull TextView textviewResendCodeTip,
      @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.layoutConfirmBtn = layoutConfirmBtn;
    this.nextBtn = nextBtn;
    this.resendCode = resendCode;
    this.scrollLayout = scrollLayout;
    this.textviewInputText = textviewInputText;
    this.textviewResendCodeTip = textviewResendCodeTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateFreezePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateFreezePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout parameters; the explicit
    // addView then attaches the view when requested. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_activate_freeze_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateFreezePageBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order the constructor takes them. The first null ends the block,
    // so later ids are never searched, and only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.codeView;
      EditText codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.layout_confirmBtn;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment; if
      // the id belongs to a view of another class, a ClassCastException is thrown instead of the
      // missing-view error.
      FrameLayout layoutConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.textview_input_text;
      TextView textviewInputText = ViewBindings.findChildViewById(rootView, id);
      if (textviewInputText == null) {
        break missingId;
      }

      id = R.id.textview_resend_code_tip;
      TextView textviewResendCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewResendCodeTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and passed to ToolbarGenericBinding.bind, so
      // callers reach the toolbar's inner views through that nested binding and not through fields
      // on this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      return new ActivityActivateFreezePageBinding((ConstraintLayout) rootView, codeView,
          layoutConfirmBtn, nextBtn, resendCode, scrollLayout, textviewInputText,
          textviewResendCodeTip, binding_toolbar);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing resend
    // text produces a message ending in "id/resendCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
