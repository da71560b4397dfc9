/*
 * Keeps typed references to the views of the fragment_user_info_dialog layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id, wraps the included card view with
 * CardVipInfoBinding, and hands everything to the private constructor. A missing child stops bind
 * with a NullPointerException that names the first absent id. Once built, every field is final and
 * refers to a view inside the tree that getRoot returns.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentUserInfoDialogBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot; bind casts whatever root
   * it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView hintView;

  @NonNull
  public final RelativeLayout historyBtn;

  @NonNull
  public final ImageView imageviewBackground;

  @NonNull
  public final LinearLayout layoutCardVipInfoFeature;

  @NonNull
  public final LinearLayout shareBtnLayout;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Holds the binding of the included card layout rather than a view, so the card's own child
   * views are reached through this object.
   */
  @NonNull
  public final CardVipInfoBinding viewCardVipInfo;

  @NonNull
  public final RelativeLayout vipInboxBtn;

  @NonNull
  public final RelativeLayout vipInfoBtn;

  @NonNull
  public final LinearLayout vipInfoBtnLayout;

  @NonNull
  public final LinearLayout vipPointBtnLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentUserInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView hintView, @NonNull RelativeLayout historyBtn,
      @NonNull ImageView imageviewBackground, @NonNull LinearLayout layoutCardVipInfoFeature,
      @NonNull LinearLayout shareBtnLayout, @NonNull TableRow tableRow1,
      @NonNull CardVipInfoBinding viewCardVipInfo, @NonNull RelativeLayout vipInboxBtn,
      @NonNull RelativeLayout vipInfoBtn, @NonNull LinearLayout vipInfoBtnLayout,
      @NonNull LinearLayout vipPointBtnLayout) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.hintView = hintView;
    this.historyBtn = historyBtn;
    this.imageviewBackground = imageviewBackground;
    this.layoutCardVipInfoFeature = layoutCardVipInfoFeature;
    this.shareBtnLayout = shareBtnLayout;
    this.tableRow1 = tableRow1;
    this.viewCardVipInfo = viewCardVipInfo;
    this.vipInboxBtn = vipInboxBtn;
    this.vipInfoBtn = vipInfoBtn;
    this.vipInfoBtnLayout = vipInfoBtnLayout;
    this.vipPointBtnLayout = vipPointBtnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build params
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the call returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_user_info_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id still
    // holding the id that was being searched for; only a complete set of views reaches the return
    // inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one; with both hintView and vipInfoBtn absent, for example, the exception names
      // hintView.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.hintView;
      ImageView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      RelativeLayout historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.imageview_background;
      ImageView imageviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackground == null) {
        break missingId;
      }

      id = R.id.layout_card_vip_info_feature;
      LinearLayout layoutCardVipInfoFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardVipInfoFeature == null) {
        break missingId;
      }

      id = R.id.shareBtnLayout;
      LinearLayout shareBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnLayout == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.view_card_vip_info;
      View viewCardVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCardVipInfo == null) {
        break missingId;
      }
      // Runs as soon as the card view is found, so anything thrown while binding the card surfaces
      // before vipInboxBtn and the later ids are checked.
      CardVipInfoBinding binding_viewCardVipInfo = CardVipInfoBinding.bind(viewCardVipInfo);

      id = R.id.vipInboxBtn;
      RelativeLayout vipInboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipInboxBtn == null) {
        break missingId;
      }

      id = R.id.vipInfoBtn;
      RelativeLayout vipInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBtn == null) {
        break missingId;
      }

      id = R.id.vipInfoBtnLayout;
      LinearLayout vipInfoBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBtnLayout == null) {
        break missingId;
      }

      id = R.id.vipPointBtnLayout;
      LinearLayout vipPointBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPointBtnLayout == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout then fails with a ClassCastException rather than the missing-view
      // message.
      return new FragmentUserInfoDialogBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, hintView, historyBtn, imageviewBackground, layoutCardVipInfoFeature,
          shareBtnLayout, tableRow1, binding_viewCardVipInfo, vipInboxBtn, vipInfoBtn,
          vipInfoBtnLayout, vipPointBtnLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing hintView gives a message ending in ":id/hintView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
