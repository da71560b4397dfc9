/*
 * Binds the main page button bar, a LinearLayout root that contains eight LinearLayout children
 * used as buttons. inflate builds the layout, and bind finds each child in a fixed order from
 * branchInfoBtn to storeBtn. It stops at the first missing child and throws with that child's
 * resource name. Every field has the LinearLayout type, so the IDs in bind and the argument order
 * of the constructor together decide which view lands in which field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * All eight button fields are final and non-null once bind returns; handlers are attached by
 * callers through these references.
 */
public final class ButtonBarMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout branchInfoBtn;

  @NonNull
  public final LinearLayout creditCardBtn;

  @NonNull
  public final LinearLayout eWalletBtn;

  @NonNull
  public final LinearLayout memberAgreementBtn;

  @NonNull
  public final LinearLayout moreInfoBtn;

  @NonNull
  public final LinearLayout onlineDMBtn;

  @NonNull
  public final LinearLayout onlineShoppingBtn;

  @NonNull
  public final LinearLayout storeBtn;

  /**
   * Eight parameters share one type, so each position must line up with its assignment below or a
   * button ends up under the wrong name.
   */
  private ButtonBarMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout branchInfoBtn, @NonNull LinearLayout creditCardBtn,
      @NonNull LinearLayout eWalletBtn, @NonNull LinearLayout memberAgreementBtn,
      @NonNull LinearLayout moreInfoBtn, @NonNull LinearLayout onlineDMBtn,
      @NonNull LinearLayout onlineShoppingBtn, @NonNull LinearLayout storeBtn) {
    this.rootView = rootView;
    this.branchInfoBtn = branchInfoBtn;
    this.creditCardBtn = creditCardBtn;
    this.eWalletBtn = eWalletBtn;
    this.memberAgreementBtn = memberAgreementBtn;
    this.moreInfoBtn = moreInfoBtn;
    this.onlineDMBtn = onlineDMBtn;
    this.onlineShoppingBtn = onlineShoppingBtn;
    this.storeBtn = storeBtn;
  }

  /**
   * The root is the bar container itself, distinct from the eight button views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only provides layout params, and the addView below performs
    // the optional attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_bar_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all eight IDs resolve under rootView; the final cast also requires
   * rootView to be a LinearLayout.
   */
  @NonNull
  public static ButtonBarMainPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id at the failing one. For example,
    // with branchInfoBtn and creditCardBtn present but eWalletBtn absent, id is R.id.eWalletBtn
    // and the five later buttons are not searched.
    missingId: {
      id = R.id.branchInfoBtn;
      LinearLayout branchInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (branchInfoBtn == null) {
        break missingId;
      }

      id = R.id.creditCardBtn;
      LinearLayout creditCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBtn == null) {
        break missingId;
      }

      id = R.id.eWalletBtn;
      LinearLayout eWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (eWalletBtn == null) {
        break missingId;
      }

      id = R.id.memberAgreementBtn;
      LinearLayout memberAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberAgreementBtn == null) {
        break missingId;
      }

      id = R.id.moreInfoBtn;
      LinearLayout moreInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBtn == null) {
        break missingId;
      }

      id = R.id.onlineDMBtn;
      LinearLayout onlineDMBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineDMBtn == null) {
        break missingId;
      }

      id = R.id.onlineShoppingBtn;
      LinearLayout onlineShoppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineShoppingBtn == null) {
        break missingId;
      }

      id = R.id.storeBtn;
      LinearLayout storeBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeBtn == null) {
        break missingId;
      }

      // The same order as the fields; rootView is cast, not looked up.
      return new ButtonBarMainPageBinding((LinearLayout) rootView, branchInfoBtn, creditCardBtn,
          eWalletBtn, memberAgreementBtn, moreInfoBtn, onlineDMBtn, onlineShoppingBtn, storeBtn);
    }
    // Converts the integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
