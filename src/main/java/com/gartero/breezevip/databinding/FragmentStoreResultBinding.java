/*
 * Gives a fragment typed, final references to the views of the fragment_store_result layout, so it
 * never has to look them up by id itself. Both inflate overloads create the layout and pass its
 * root to bind, and bind can also be called directly on a root that was inflated elsewhere. bind
 * finds each of 28 child views by id, one after another, and builds the object only when every
 * lookup succeeds; otherwise it throws and names the first id it could not find. After
 * construction, each field keeps pointing at the same view instance, and getRoot returns the
 * layout's top-level ConstraintLayout.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.ThreeSetupView;

/**
 * Holds one final field per required child view; each field name mirrors a resource id in the
 * layout, so renaming an id in the XML also means renaming the field and its lookup in bind.
 */
public final class FragmentStoreResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorGoToMain;

  @NonNull
  public final Button buttonErrorGoToStore;

  @NonNull
  public final Button buttonGoToHistory;

  @NonNull
  public final Button buttonGoToMain;

  /**
   * A ConstraintLayout Group holds no views of its own; changing its visibility applies to every
   * view whose id it references, so the views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group groupWaitInfo;

  @NonNull
  public final ImageView imageviewShopLogo;

  /**
   * The failure and success containers are both required to exist in the layout, even though a
   * screen would normally show only one of them at a time.
   */
  @NonNull
  public final ConstraintLayout layoutFailureContent;

  @NonNull
  public final ConstraintLayout layoutSuccessContent;

  @NonNull
  public final ThreeSetupView setupView;

  /**
   * Named exactly after the resource id textivew_error_msg; a corrected spelling here would no
   * longer match the lookup in bind.
   */
  @NonNull
  public final TextView textivewErrorMsg;

  @NonNull
  public final TextView textviewBookDate;

  @NonNull
  public final TextView textviewBookPeople;

  @NonNull
  public final TextView textviewBookTime;

  @NonNull
  public final TextView textviewHint;

  @NonNull
  public final TextView textviewLineTip;

  @NonNull
  public final TextView textviewNumber;

  @NonNull
  public final TextView textviewResultTitle;

  @NonNull
  public final TextView textviewShopDescription;

  @NonNull
  public final TextView textviewShopName;

  @NonNull
  public final TextView textviewUserName;

  @NonNull
  public final TextView textviewUserPhone;

  /**
   * The wait count is spread over three separate TextViews, for digits, tens and hundreds, and
   * bind fails if any one of the three is missing from the layout.
   */
  @NonNull
  public final TextView textviewWaitCountDigits;

  @NonNull
  public final TextView textviewWaitCountHundreds;

  @NonNull
  public final TextView textviewWaitCountTens;

  @NonNull
  public final TextView textviewWaitTime;

  /**
   * Named exactly after the resource id txetview_result_hint, as spelled in the layout.
   */
  @NonNull
  public final TextView txetviewResultHint;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerWait;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned a non-null view; that is what makes the NonNull annotations on the fields
   * hold.
   */
  private FragmentStoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorGoToMain, @NonNull Button buttonErrorGoToStore,
      @NonNull Button buttonGoToHistory, @NonNull Button buttonGoToMain,
      @NonNull Group groupWaitInfo, @NonNull ImageView imageviewShopLogo,
      @NonNull ConstraintLayout layoutFailureContent, @NonNull ConstraintLayout layoutSuccessContent,
      @NonNull ThreeSetupView setupView, @NonNull TextView textivewErrorMsg,
      @NonNull TextView textviewBookDate, @NonNull TextView textviewBookPeople,
      @NonNull TextView textviewBookTime, @NonNull TextView textviewHint,
      @NonNull TextView textviewLineTip, @NonNull TextView textviewNumber,
      @NonNull TextView textviewResultTitle, @NonNull TextView textviewShopDescription,
      @NonNull TextView textviewShopName, @NonNull TextView textviewUserName,
      @NonNull TextView textviewUserPhone, @NonNull TextView textviewWaitCountDigits,
      @NonNull TextView textviewWaitCountHundreds, @NonNull TextView textviewWaitCountTens,
      @NonNull TextView textviewWaitTime, @NonNull TextView txetviewResultHint,
      @NonNull View viewDivider, @NonNull View viewDividerWait) {
    this.rootView = rootView;
    this.buttonErrorGoToMain = buttonErrorGoToMain;
    this.buttonErrorGoToStore = buttonErrorGoToStore;
    this.buttonGoToHistory = buttonGoToHistory;
    this.buttonGoToMain = buttonGoToMain;
    this.groupWaitInfo = groupWaitInfo;
    this.imageviewShopLogo = imageviewShopLogo;
    this.layoutFailureContent = layoutFailureContent;
    this.layoutSuccessContent = layoutSuccessContent;
    this.setupView = setupView;
    this.textivewErrorMsg = textivewErrorMsg;
    this.textviewBookDate = textviewBookDate;
    this.textviewBookPeople = textviewBookPeople;
    this.textviewBookTime = textviewBookTime;
    this.textviewHint = textviewHint;
    this.textviewLineTip = textviewLineTip;
    this.textviewNumber = textviewNumber;
    this.textviewResultTitle = textviewResultTitle;
    this.textviewShopDescription = textviewShopDescription;
    this.textviewShopName = textviewShopName;
    this.textviewUserName = textviewUserName;
    this.textviewUserPhone = textviewUserPhone;
    this.textviewWaitCountDigits = textviewWaitCountDigits;
    this.textviewWaitCountHundreds = textviewWaitCountHundreds;
    this.textviewWaitCountTens = textviewWaitCountTens;
    this.textviewWaitTime = textviewWaitTime;
    this.txetviewResultHint = txetviewResultHint;
    this.viewDivider = viewDivider;
    this.viewDividerWait = viewDividerWait;
  }

  /**
   * Returns the same root that bind cast to ConstraintLayout, so the layout's top element must be
   * of that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build layout params, so the
   * layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentStoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only to build the root's layout params during inflation;
   * attaching happens afterwards, and only when attachToParent is true, which with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentStoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_store_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order; if several views are missing, only the first one in this
   * order is reported.
   */
  @NonNull
  public static FragmentStoreResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A labeled block acts as a single exit for failure: each break jumps past the return to the
    // error code after the block, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup and is not touched again until the next one, so after a
      // break it always names the view that was not found.
      id = R.id.button_error_go_to_main;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id; the generic return type takes on the declared type, so a view of the
      // wrong class would fail with ClassCastException here.
      Button buttonErrorGoToMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorGoToMain == null) {
        break missingId;
      }

      id = R.id.button_error_go_to_store;
      Button buttonErrorGoToStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorGoToStore == null) {
        break missingId;
      }

      id = R.id.button_go_to_history;
      Button buttonGoToHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToHistory == null) {
        break missingId;
      }

      id = R.id.button_go_to_main;
      Button buttonGoToMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToMain == null) {
        break missingId;
      }

      id = R.id.group_wait_info;
      Group groupWaitInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupWaitInfo == null) {
        break missingId;
      }

      id = R.id.imageview_shop_logo;
      ImageView imageviewShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShopLogo == null) {
        break missingId;
      }

      id = R.id.layout_failure_content;
      ConstraintLayout layoutFailureContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailureContent == null) {
        break missingId;
      }

      id = R.id.layout_success_content;
      ConstraintLayout layoutSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessContent == null) {
        break missingId;
      }

      id = R.id.setup_view;
      ThreeSetupView setupView = ViewBindings.findChildViewById(rootView, id);
      if (setupView == null) {
        break missingId;
      }

      id = R.id.textivew_error_msg;
      TextView textivewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textivewErrorMsg == null) {
        break missingId;
      }

      id = R.id.textview_book_date;
      TextView textviewBookDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBookDate == null) {
        break missingId;
      }

      id = R.id.textview_book_people;
      TextView textviewBookPeople = ViewBindings.findChildViewById(rootView, id);
      if (textviewBookPeople == null) {
        break missingId;
      }

      id = R.id.textview_book_time;
      TextView textviewBookTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewBookTime == null) {
        break missingId;
      }

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      id = R.id.textview_line_tip;
      TextView textviewLineTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewLineTip == null) {
        break missingId;
      }

      id = R.id.textview_number;
      TextView textviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumber == null) {
        break missingId;
      }

      id = R.id.textview_result_title;
      TextView textviewResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultTitle == null) {
        break missingId;
      }

      id = R.id.textview_shop_description;
      TextView textviewShopDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewShopDescription == null) {
        break missingId;
      }

      id = R.id.textview_shop_name;
      TextView textviewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textviewShopName == null) {
        break missingId;
      }

      id = R.id.textview_user_name;
      TextView textviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserName == null) {
        break missingId;
      }

      id = R.id.textview_user_phone;
      TextView textviewUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserPhone == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_digits;
      TextView textviewWaitCountDigits = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountDigits == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_hundreds;
      TextView textviewWaitCountHundreds = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountHundreds == null) {
        break missingId;
      }

      id = R.id.textview_wait_count_tens;
      TextView textviewWaitCountTens = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitCountTens == null) {
        break missingId;
      }

      id = R.id.textview_wait_time;
      TextView textviewWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitTime == null) {
        break missingId;
      }

      id = R.id.txetview_result_hint;
      TextView txetviewResultHint = ViewBindings.findChildViewById(rootView, id);
      if (txetviewResultHint == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_wait;
      View viewDividerWait = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWait == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast throws ClassCastException if the
      // root of the layout is not a ConstraintLayout.
      return new FragmentStoreResultBinding((ConstraintLayout) rootView, buttonErrorGoToMain,
          buttonErrorGoToStore, buttonGoToHistory, buttonGoToMain, groupWaitInfo,
          imageviewShopLogo, layoutFailureContent, layoutSuccessContent, setupView,
          textivewErrorMsg, textviewBookDate, textviewBookPeople, textviewBookTime, textviewHint,
          textviewLineTip, textviewNumber, textviewResultTitle, textviewShopDescription,
          textviewShopName, textviewUserName, textviewUserPhone, textviewWaitCountDigits,
          textviewWaitCountHundreds, textviewWaitCountTens, textviewWaitTime, txetviewResultHint,
          viewDivider, viewDividerWait);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message;
    // the id is one of this app's R.id constants, so it should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, with the message naming the missing
    // view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
