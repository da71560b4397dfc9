/*
 * Keeps typed references to the views of the activity_store_confirm layout, so callers reach each
 * one without a fresh findViewById. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind can also be called on a tree inflated elsewhere. bind looks up every
 * required child in a fixed order and passes them to the private constructor, so a returned
 * binding has all twenty-four view fields set. If any view is absent, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.ThreeSetupView;

public final class ActivityStoreConfirmBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, which callers use to
   * attach the whole layout at once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomActionLayout;

  @NonNull
  public final Button buttonConfirm;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
   * the layout lists for it, so it hides or shows a set of views together.
   */
  @NonNull
  public final Group groupOrderTime;

  @NonNull
  public final ImageView imageviewShopLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ThreeSetupView setupView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The text fields come in pairs, a value view and a matching Label view. Each is a separate
   * TextView found by its own id in bind, so text set on one never changes the other.
   */
  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewNameLabel;

  @NonNull
  public final TextView textviewNote;

  @NonNull
  public final TextView textviewNoteLabel;

  @NonNull
  public final TextView textviewOrderDate;

  @NonNull
  public final TextView textviewOrderDateLabel;

  @NonNull
  public final TextView textviewOrderPeopleCount;

  @NonNull
  public final TextView textviewOrderPeopleCountLabel;

  @NonNull
  public final TextView textviewOrderTime;

  @NonNull
  public final TextView textviewOrderTimeLabel;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewPhoneLabel;

  @NonNull
  public final TextView textviewShopDescription;

  @NonNull
  public final TextView textviewShopName;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Declared as the androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar
   * accepts. The layout must use that class for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   * It stores the references as given.
   */
  private ActivityStoreConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomActionLayout, @NonNull Button buttonConfirm,
      @NonNull Group groupOrderTime, @NonNull ImageView imageviewShopLogo,
      @NonNull ConstraintLayout layoutContent, @NonNull ThreeSetupView setupView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewName,
      @NonNull TextView textviewNameLabel, @NonNull TextView textviewNote,
      @NonNull TextView textviewNoteLabel, @NonNull TextView textviewOrderDate,
      @NonNull TextView textviewOrderDateLabel, @NonNull TextView textviewOrderPeopleCount,
      @NonNull TextView textviewOrderPeopleCountLabel, @NonNull TextView textviewOrderTime,
      @NonNull TextView textviewOrderTimeLabel, @NonNull TextView textviewPhone,
      @NonNull TextView textviewPhoneLabel, @NonNull TextView textviewShopDescription,
      @NonNull TextView textviewShopName, @NonNull TextView textviewTitle, @NonNull Toolbar toolbar,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.buttonConfirm = buttonConfirm;
    this.groupOrderTime = groupOrderTime;
    this.imageviewShopLogo = imageviewShopLogo;
    this.layoutContent = layoutContent;
    this.setupView = setupView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewName = textviewName;
    this.textviewNameLabel = textviewNameLabel;
    this.textviewNote = textviewNote;
    this.textviewNoteLabel = textviewNoteLabel;
    this.textviewOrderDate = textviewOrderDate;
    this.textviewOrderDateLabel = textviewOrderDateLabel;
    this.textviewOrderPeopleCount = textviewOrderPeopleCount;
    this.textviewOrderPeopleCountLabel = textviewOrderPeopleCountLabel;
    this.textviewOrderTime = textviewOrderTime;
    this.textviewOrderTimeLabel = textviewOrderTimeLabel;
    this.textviewPhone = textviewPhone;
    this.textviewPhoneLabel = textviewPhoneLabel;
    this.textviewShopDescription = textviewShopDescription;
    this.textviewShopName = textviewShopName;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view bind was given, narrowed there to ConstraintLayout. Callers get the layout's
   * own root, never a parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The result stands alone until the caller attaches
   * getRoot somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityStoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit it. attachToRoot stays false,
   * so inflate returns the layout's own root rather than parent, which is what bind needs and
   * casts. Attaching, when asked for, is done afterwards by addView. That means attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ActivityStoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_store_confirm tree. Its descendants are searched by
   * id and never modified.
   */
  @NonNull
  public static ActivityStoreConfirmBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. When the block is left early, it still holds the id of the view
    // that was not found.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path below. Only a run where every lookup succeeds returns from inside it.
    missingId: {
      id = R.id.bottom_action_layout;
      // findChildViewById searches the views under rootView. A null result means no view with this
      // id exists there. Because the result is assigned to a typed local, a view of some other
      // class under this id throws ClassCastException here instead.
      FrameLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.group_order_time;
      Group groupOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderTime == null) {
        break missingId;
      }

      id = R.id.imageview_shop_logo;
      ImageView imageviewShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShopLogo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.setup_view;
      ThreeSetupView setupView = ViewBindings.findChildViewById(rootView, id);
      if (setupView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.textview_note;
      TextView textviewNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewNote == null) {
        break missingId;
      }

      id = R.id.textview_note_label;
      TextView textviewNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoteLabel == null) {
        break missingId;
      }

      id = R.id.textview_order_date;
      TextView textviewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderDate == null) {
        break missingId;
      }

      id = R.id.textview_order_date_label;
      TextView textviewOrderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderDateLabel == null) {
        break missingId;
      }

      id = R.id.textview_order_people_count;
      TextView textviewOrderPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderPeopleCount == null) {
        break missingId;
      }

      id = R.id.textview_order_people_count_label;
      TextView textviewOrderPeopleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderPeopleCountLabel == null) {
        break missingId;
      }

      id = R.id.textview_order_time;
      TextView textviewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderTime == null) {
        break missingId;
      }

      id = R.id.textview_order_time_label;
      TextView textviewOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderTimeLabel == null) {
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

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a ConstraintLayout. Otherwise it
      // throws ClassCastException, even though every child lookup has already passed.
      return new ActivityStoreConfirmBinding((ConstraintLayout) rootView, bottomActionLayout,
          buttonConfirm, groupOrderTime, imageviewShopLogo, layoutContent, setupView,
          swipeRefreshLayout, textviewName, textviewNameLabel, textviewNote, textviewNoteLabel,
          textviewOrderDate, textviewOrderDateLabel, textviewOrderPeopleCount,
          textviewOrderPeopleCountLabel, textviewOrderTime, textviewOrderTimeLabel, textviewPhone,
          textviewPhoneLabel, textviewShopDescription, textviewShopName, textviewTitle, toolbar,
          viewDivider);
    }
    // getResourceName returns the package:type/entry form, so a missing textview_phone is reported
    // as its package followed by ":id/textview_phone". Lookups stop at the first absent view, so
    // when several are missing only the earliest in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
