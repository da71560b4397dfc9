/*
 * Wraps the VIP-info editing layout and holds 26 required views: a confirm button, three edit
 * texts, three ConstraintLayout groups, a nested ConstraintLayout, a scroll container and 17 text
 * views. Both inflate overloads delegate to bind. bind looks up each view by id in a fixed order
 * and stops at the first one that is missing. On success every field is final and non-null, so the
 * holder never changes after it is built. On failure a NullPointerException names the missing
 * resource instead.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentEditVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText edittextAddress;

  @NonNull
  public final EditText edittextEmail;

  @NonNull
  public final EditText edittextId;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references.
   * Setting visibility on this field, or on the other two groups, therefore shows or hides that
   * whole set in one call.
   */
  @NonNull
  public final Group groupBd;

  @NonNull
  public final Group groupGender;

  @NonNull
  public final Group groupId;

  /**
   * A ConstraintLayout nested inside the root; it is a separate object from rootView even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout infoDetail;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView textviewBirthday;

  @NonNull
  public final TextView textviewBirthdayLabel;

  @NonNull
  public final TextView textviewBirthdaySelect;

  @NonNull
  public final TextView textviewCounty;

  @NonNull
  public final TextView textviewDistrict;

  @NonNull
  public final TextView textviewGender;

  @NonNull
  public final TextView textviewGenderLabel;

  @NonNull
  public final TextView textviewGenderSelect;

  @NonNull
  public final TextView textviewHint;

  @NonNull
  public final TextView textviewId;

  @NonNull
  public final TextView textviewIdLabel;

  @NonNull
  public final TextView textviewMajorHint;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewNameLabel;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewPhoneLabel;

  private FragmentEditVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull EditText edittextAddress, @NonNull EditText edittextEmail,
      @NonNull EditText edittextId, @NonNull Group groupBd, @NonNull Group groupGender,
      @NonNull Group groupId, @NonNull ConstraintLayout infoDetail,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView noticeText,
      @NonNull TextView textviewBirthday, @NonNull TextView textviewBirthdayLabel,
      @NonNull TextView textviewBirthdaySelect, @NonNull TextView textviewCounty,
      @NonNull TextView textviewDistrict, @NonNull TextView textviewGender,
      @NonNull TextView textviewGenderLabel, @NonNull TextView textviewGenderSelect,
      @NonNull TextView textviewHint, @NonNull TextView textviewId,
      @NonNull TextView textviewIdLabel, @NonNull TextView textviewMajorHint,
      @NonNull TextView textviewName, @NonNull TextView textviewNameLabel,
      @NonNull TextView textviewPhone, @NonNull TextView textviewPhoneLabel) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.edittextAddress = edittextAddress;
    this.edittextEmail = edittextEmail;
    this.edittextId = edittextId;
    this.groupBd = groupBd;
    this.groupGender = groupGender;
    this.groupId = groupId;
    this.infoDetail = infoDetail;
    this.nestedScrollview = nestedScrollview;
    this.noticeText = noticeText;
    this.textviewBirthday = textviewBirthday;
    this.textviewBirthdayLabel = textviewBirthdayLabel;
    this.textviewBirthdaySelect = textviewBirthdaySelect;
    this.textviewCounty = textviewCounty;
    this.textviewDistrict = textviewDistrict;
    this.textviewGender = textviewGender;
    this.textviewGenderLabel = textviewGenderLabel;
    this.textviewGenderSelect = textviewGenderSelect;
    this.textviewHint = textviewHint;
    this.textviewId = textviewId;
    this.textviewIdLabel = textviewIdLabel;
    this.textviewMajorHint = textviewMajorHint;
    this.textviewName = textviewName;
    this.textviewNameLabel = textviewNameLabel;
    this.textviewPhone = textviewPhone;
    this.textviewPhoneLabel = textviewPhoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned holder's root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind casts. When
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditVipInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups follow the order of the fields, and only the first missing view is reported. If
      // several ids were removed from the layout, each run of bind reveals just the next one.
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edittext_address;
      EditText edittextAddress = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddress == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_id;
      EditText edittextId = ViewBindings.findChildViewById(rootView, id);
      if (edittextId == null) {
        break missingId;
      }

      id = R.id.group_bd;
      // findChildViewById is generic, so the declared type decides the cast. A view that has this
      // id but is not a Group fails with ClassCastException rather than the missing-view message.
      Group groupBd = ViewBindings.findChildViewById(rootView, id);
      if (groupBd == null) {
        break missingId;
      }

      id = R.id.group_gender;
      Group groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.group_id;
      Group groupId = ViewBindings.findChildViewById(rootView, id);
      if (groupId == null) {
        break missingId;
      }

      id = R.id.infoDetail;
      // Found among the root's descendants like the other views, so this inner layout must sit
      // below the root rather than be the root.
      ConstraintLayout infoDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoDetail == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.textview_birthday;
      TextView textviewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textviewBirthday == null) {
        break missingId;
      }

      id = R.id.textview_birthday_label;
      TextView textviewBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.textview_birthday_select;
      TextView textviewBirthdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (textviewBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.textview_county;
      TextView textviewCounty = ViewBindings.findChildViewById(rootView, id);
      if (textviewCounty == null) {
        break missingId;
      }

      id = R.id.textview_district;
      TextView textviewDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textviewDistrict == null) {
        break missingId;
      }

      id = R.id.textview_gender;
      TextView textviewGender = ViewBindings.findChildViewById(rootView, id);
      if (textviewGender == null) {
        break missingId;
      }

      id = R.id.textview_gender_label;
      TextView textviewGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewGenderLabel == null) {
        break missingId;
      }

      id = R.id.textview_gender_select;
      TextView textviewGenderSelect = ViewBindings.findChildViewById(rootView, id);
      if (textviewGenderSelect == null) {
        break missingId;
      }

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      id = R.id.textview_id;
      TextView textviewId = ViewBindings.findChildViewById(rootView, id);
      if (textviewId == null) {
        break missingId;
      }

      id = R.id.textview_id_label;
      TextView textviewIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewIdLabel == null) {
        break missingId;
      }

      id = R.id.textview_major_hint;
      TextView textviewMajorHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewMajorHint == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_name_label;
      TextView textviewNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameLabel == null) {
        break missingId;
      }

      id = R.id.textview_phone;
      TextView textviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhone == null) {
        break missingId;
      }

      id = R.id.textview_phone_label;
      TextView textviewPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two arguments of the same type, such as two TextViews, would still compile but
      // would bind the wrong views to the fields.
      return new FragmentEditVipInfoBinding((ConstraintLayout) rootView, confirmBtn,
          edittextAddress, edittextEmail, edittextId, groupBd, groupGender, groupId, infoDetail,
          nestedScrollview, noticeText, textviewBirthday, textviewBirthdayLabel,
          textviewBirthdaySelect, textviewCounty, textviewDistrict, textviewGender,
          textviewGenderLabel, textviewGenderSelect, textviewHint, textviewId, textviewIdLabel,
          textviewMajorHint, textviewName, textviewNameLabel, textviewPhone, textviewPhoneLabel);
    }
    // id holds the last assigned lookup, which is the one that returned null because each null
    // check breaks out right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
