/*
 * Binds the e-pay order layout: a root LinearLayout and thirty-four required child views. These
 * include six input fields with their TextInputLayouts, a checkbox, a button, several text views,
 * a Group, a RecyclerView, scroll and swipe-refresh containers, two app-specific views and a
 * toolbar. inflate creates the tree and passes it to bind. bind resolves every id in a fixed
 * order, constructs the binding only when all are present, and otherwise throws naming the first
 * missing id. Each public field is therefore non-null for the lifetime of a built binding.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartero.breezevip.R;
import com.gartero.breezevip.view.InfoAreaView;
import com.gartero.breezevip.view.StatusInfoView;

/**
 * Unlike the other screens here, the root is a LinearLayout, and both getRoot and bind's final
 * cast depend on that.
 */
public final class ActivityEpayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPayment;

  @NonNull
  public final CheckBox checkAgree;

  /**
   * Each TextInputEditText and its TextInputLayout below are found by separate ids, so both carry
   * their own id in the layout and each is checked on its own.
   */
  @NonNull
  public final TextInputEditText editTextAdress;

  @NonNull
  public final TextInputEditText editTextArea;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPhone;

  /**
   * A ConstraintLayout Group is a helper View found by id like any other. The binding only stores
   * it and does not resolve the views it references.
   */
  @NonNull
  public final Group groupAddressTypeHome;

  /**
   * InfoAreaView and statusView's StatusInfoView are app view classes stored here exactly as
   * found.
   */
  @NonNull
  public final InfoAreaView infoAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutArea;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final ConstraintLayout layoutOrderInfo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusInfoView statusView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAgreeLink;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvShipType;

  @NonNull
  public final TextView tvShipTypeLabel;

  @NonNull
  public final TextView tvShipTypeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the thirty-five references arrive only from bind after every lookup has succeeded.
   * The argument order must match the field order that bind passes.
   */
  private ActivityEpayOrderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPayment,
      @NonNull CheckBox checkAgree, @NonNull TextInputEditText editTextAdress,
      @NonNull TextInputEditText editTextArea, @NonNull TextInputEditText editTextCity,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextName,
      @NonNull TextInputEditText editTextPhone, @NonNull Group groupAddressTypeHome,
      @NonNull InfoAreaView infoAddress, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutArea, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull ConstraintLayout layoutOrderInfo,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollLayout,
      @NonNull StatusInfoView statusView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddressInfo, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAgreeLink, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvCount, @NonNull TextView tvCountLabel, @NonNull TextView tvMemo,
      @NonNull TextView tvShipType, @NonNull TextView tvShipTypeLabel,
      @NonNull TextView tvShipTypeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonPayment = buttonPayment;
    this.checkAgree = checkAgree;
    this.editTextAdress = editTextAdress;
    this.editTextArea = editTextArea;
    this.editTextCity = editTextCity;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.groupAddressTypeHome = groupAddressTypeHome;
    this.infoAddress = infoAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutArea = inputLayoutArea;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.layoutOrderInfo = layoutOrderInfo;
    this.recyclerview = recyclerview;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAgreeLink = tvAgreeLink;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvMemo = tvMemo;
    this.tvShipType = tvShipType;
    this.tvShipTypeLabel = tvShipTypeLabel;
    this.tvShipTypeTip = tvShipTypeTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so XML layout params on the root are not resolved against a
    // container and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root rather than the parent, which bind needs
    // for its child lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_epay_order, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpayOrderBinding bind(@NonNull View rootView) {
    // Report the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the one that failed. For
    // example, if button_payment and check_agree resolve but edit_text_adress does not, id is
    // R.id.edit_text_adress and the remaining thirty-one ids are never checked. Only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.button_payment;
      Button buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      // The ids mix snake_case (edit_text_adress) and camelCase (editTextArea), and each field
      // keeps the exact id spelled here. A renamed id in the layout makes this lookup return null
      // and bind throw.
      id = R.id.edit_text_adress;
      TextInputEditText editTextAdress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdress == null) {
        break missingId;
      }

      id = R.id.editTextArea;
      TextInputEditText editTextArea = ViewBindings.findChildViewById(rootView, id);
      if (editTextArea == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      TextInputEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      TextInputEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.group_address_type_home;
      // The Group is typed through the generic return of findChildViewById. If the view under this
      // id is some other class, the assignment fails with ClassCastException rather than breaking
      // to the missing-id path.
      Group groupAddressTypeHome = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressTypeHome == null) {
        break missingId;
      }

      id = R.id.info_address;
      // The same implicit cast applies to InfoAreaView: a wrong type under info_address throws
      // ClassCastException, while an absent one breaks out with the id.
      InfoAreaView infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutAddress;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutArea;
      TextInputLayout inputLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutArea == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      ConstraintLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The RecyclerView is only located here; setting its adapter and layout manager is left to
      // the code that uses this binding.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // The scroll and swipe-refresh containers are looked up independently of each other, so bind
      // does not check how they are nested.
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      // StatusInfoView has the same rule as InfoAreaView above: an absent view breaks out with its
      // id, and a view of another class throws ClassCastException.
      StatusInfoView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is stored directly as an androidx Toolbar, unlike the pass code screen, which
      // wraps its toolbar in a nested binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree_link;
      TextView tvAgreeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeLink == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_ship_type;
      TextView tvShipType = ViewBindings.findChildViewById(rootView, id);
      if (tvShipType == null) {
        break missingId;
      }

      id = R.id.tv_ship_type_label;
      TextView tvShipTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShipTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_ship_type_tip;
      TextView tvShipTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShipTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is the last lookup, so reaching the return below means all thirty-four children
      // were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even after every child lookup has succeeded.
      return new ActivityEpayOrderBinding((LinearLayout) rootView, buttonPayment, checkAgree,
          editTextAdress, editTextArea, editTextCity, editTextEmail, editTextName, editTextPhone,
          groupAddressTypeHome, infoAddress, inputLayoutAddress, inputLayoutArea, inputLayoutCity,
          inputLayoutEmail, inputLayoutName, inputLayoutPhone, layoutOrderInfo, recyclerview,
          scrollLayout, statusView, swipeLayout, toolbar, tvAddressInfo, tvAddressTitle,
          tvAgreeLink, tvAmount, tvAmountLabel, tvCount, tvCountLabel, tvMemo, tvShipType,
          tvShipTypeLabel, tvShipTypeTip, tvTitle);
    }
    // getResourceName converts the numeric id into a "package:type/entry" name so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
