/*
 * Holds the views of one inflated item_branch layout: a CardView root and seventeen required
 * children in final fields. The children include image buttons, a text button, a ConstraintLayout
 * Guideline, text views and a divider. Inflation passes the root to bind, which looks up every
 * child by id in a fixed order and builds the holder through the private constructor. The first id
 * not found stops bind with a NullPointerException naming it, and the root is cast to CardView
 * only after every lookup has succeeded.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemBranchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCall;

  /**
   * Typed as TextView, unlike the three other btn fields, which are ImageViews; bind casts the
   * view under btn_detail to that type.
   */
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnNavigation;

  /**
   * A Guideline is a View, so bind finds it by id like the rest and fails in the same way when it
   * is absent.
   */
  @NonNull
  public final Guideline guidelineActionEnd;

  @NonNull
  public final ImageView imageBranch;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewAddressLabel;

  @NonNull
  public final TextView textviewBranchInfo;

  @NonNull
  public final TextView textviewBranchName;

  @NonNull
  public final TextView textviewEmail;

  @NonNull
  public final TextView textviewEmailLabel;

  @NonNull
  public final TextView textviewNumber;

  @NonNull
  public final TextView textviewNumberLabel;

  @NonNull
  public final TextView textviewOpenTime;

  @NonNull
  public final TextView textviewTimeLabel;

  @NonNull
  public final View viewActionDivider;

  /**
   * Private; bind calls it only after all seventeen lookups returned non-null views.
   */
  private ItemBranchBinding(@NonNull CardView rootView, @NonNull ImageView btnCall,
      @NonNull TextView btnDetail, @NonNull ImageView btnEmail, @NonNull ImageView btnNavigation,
      @NonNull Guideline guidelineActionEnd, @NonNull ImageView imageBranch,
      @NonNull TextView textviewAddress, @NonNull TextView textviewAddressLabel,
      @NonNull TextView textviewBranchInfo, @NonNull TextView textviewBranchName,
      @NonNull TextView textviewEmail, @NonNull TextView textviewEmailLabel,
      @NonNull TextView textviewNumber, @NonNull TextView textviewNumberLabel,
      @NonNull TextView textviewOpenTime, @NonNull TextView textviewTimeLabel,
      @NonNull View viewActionDivider) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnDetail = btnDetail;
    this.btnEmail = btnEmail;
    this.btnNavigation = btnNavigation;
    this.guidelineActionEnd = guidelineActionEnd;
    this.imageBranch = imageBranch;
    this.textviewAddress = textviewAddress;
    this.textviewAddressLabel = textviewAddressLabel;
    this.textviewBranchInfo = textviewBranchInfo;
    this.textviewBranchName = textviewBranchName;
    this.textviewEmail = textviewEmail;
    this.textviewEmailLabel = textviewEmailLabel;
    this.textviewNumber = textviewNumber;
    this.textviewNumberLabel = textviewNumberLabel;
    this.textviewOpenTime = textviewOpenTime;
    this.textviewTimeLabel = textviewTimeLabel;
    this.viewActionDivider = viewActionDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below, and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the value set just before each lookup, so a break leaves it holding the missing
    // view's id for the error message.
    missingId: {
      id = R.id.btn_call;
      // findChildViewById searches below rootView and returns null when no view has the id, or
      // when rootView is not a ViewGroup, in which case btn_call is reported first.
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      // A view of another class under btn_detail fails the implied cast with ClassCastException
      // rather than reaching the null check.
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      ImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.guideline_action_end;
      Guideline guidelineActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActionEnd == null) {
        break missingId;
      }

      id = R.id.image_branch;
      ImageView imageBranch = ViewBindings.findChildViewById(rootView, id);
      if (imageBranch == null) {
        break missingId;
      }

      id = R.id.textview_address;
      TextView textviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textview_address_label;
      TextView textviewAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressLabel == null) {
        break missingId;
      }

      id = R.id.textview_branch_info;
      TextView textviewBranchInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewBranchInfo == null) {
        break missingId;
      }

      id = R.id.textview_branch_name;
      TextView textviewBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textviewBranchName == null) {
        break missingId;
      }

      id = R.id.textview_email;
      TextView textviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmail == null) {
        break missingId;
      }

      id = R.id.textview_email_label;
      TextView textviewEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmailLabel == null) {
        break missingId;
      }

      id = R.id.textview_number;
      TextView textviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumber == null) {
        break missingId;
      }

      id = R.id.textview_number_label;
      TextView textviewNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberLabel == null) {
        break missingId;
      }

      id = R.id.textview_open_time;
      TextView textviewOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenTime == null) {
        break missingId;
      }

      id = R.id.textview_time_label;
      TextView textviewTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_action_divider;
      // The divider is typed as plain View, so any view class under view_action_divider is
      // accepted.
      View viewActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewActionDivider == null) {
        break missingId;
      }

      // The CardView cast is made only here, so a root of another type passes all lookups first
      // and then throws ClassCastException.
      return new ItemBranchBinding((CardView) rootView, btnCall, btnDetail, btnEmail,
          btnNavigation, guidelineActionEnd, imageBranch, textviewAddress, textviewAddressLabel,
          textviewBranchInfo, textviewBranchName, textviewEmail, textviewEmailLabel, textviewNumber,
          textviewNumberLabel, textviewOpenTime, textviewTimeLabel, viewActionDivider);
    }
    // Only the first gap is named: with both textview_email and textview_email_label missing, the
    // message ends in textview_email.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // com.gartero.breezevip:id/guideline_action_end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
