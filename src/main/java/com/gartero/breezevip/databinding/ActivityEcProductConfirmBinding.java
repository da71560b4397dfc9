/*
 * Holds typed references to the views of the activity_ec_product_confirm layout, so callers reach
 * each widget through a field instead of their own lookups. An instance comes from one of the
 * inflate methods, which inflate the layout and pass the root to bind, or from calling bind
 * directly on a root that is already inflated. bind looks up every required id under the root in a
 * fixed order. It either builds the object through the private constructor or throws on the first
 * id it cannot find. All fields are final, so one binding stays tied to the single view tree it
 * was built from.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. The class is final and its only constructor is private, so bind is the one path to an
 * instance, and the inflate methods route through it.
 */
public final class ActivityEcProductConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root it
   * receives to ConstraintLayout only when it calls the constructor, so a root of another type
   * fails there with ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.ReceiveLocationArrow. The field keeps the capitalised spelling of that id as
   * written, so renaming the field alone would not change which view it refers to.
   */
  @NonNull
  public final ImageView ReceiveLocationArrow;

  @NonNull
  public final EditText addressEdit;

  /**
   * One of three CheckBox fields, along with checkBox and receiveCheckBox. Each is resolved by its
   * own id in bind, and this class reads or sets no checked state on any of them.
   */
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeLink;

  @NonNull
  public final ImageView arrow;

  /**
   * Bound from R.id.arrow_1, not from an id spelled arrow1. The underscore is dropped in the field
   * and local names, so searching the layout for the field name will not find the element.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrowInvoiceCounty;

  @NonNull
  public final ImageView arrowInvoiceDistrict;

  @NonNull
  public final ImageView arrowReceiveCounty;

  @NonNull
  public final ImageView arrowReceiveDistrict;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final ImageView bar4;

  /**
   * Typed as TextView. bind assigns whatever view carries R.id.button to a TextView variable, so
   * that view must be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The four numbered ConstraintLayout fields take their names directly from ids
   * constraintLayout12, constraintLayout13, constraintLayout2 and constraintLayout4. bind treats
   * each as required, like any other view here.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView description;

  /**
   * This class sets no adapter, listener or selection on any Spinner field. It only exposes the
   * widget, so item contents and selection handling come from whatever code uses the binding.
   */
  @NonNull
  public final Spinner donate;

  @NonNull
  public final ConstraintLayout donateView;

  @NonNull
  public final ImageView icon;

  /**
   * invoiceCounty and invoiceDistrict each have a container field and a label field. bind requires
   * all of them, so none may be removed from the layout. A view that is hidden at run time is
   * still found by its id, because lookup does not depend on visibility.
   */
  @NonNull
  public final Spinner invoiceCounty;

  @NonNull
  public final ConstraintLayout invoiceCountyView;

  @NonNull
  public final Spinner invoiceDistrict;

  @NonNull
  public final ConstraintLayout invoiceDistrictView;

  @NonNull
  public final Spinner invoiceType;

  @NonNull
  public final ConstraintLayout invoiceView;

  /**
   * Like every field, this label is looked up once in bind. Later reads or text changes go through
   * this reference without another findViewById call.
   */
  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelDonate;

  @NonNull
  public final TextView labelInvoice;

  @NonNull
  public final TextView labelInvoiceCounty;

  @NonNull
  public final TextView labelInvoiceDistrict;

  @NonNull
  public final TextView labelInvoiceType;

  @NonNull
  public final TextView labelMail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPhoneCode;

  @NonNull
  public final TextView labelPiece;

  @NonNull
  public final TextView labelPriceConfirm;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView labelReceive;

  @NonNull
  public final TextView labelReceiveAddress;

  @NonNull
  public final TextView labelReceiveCounty;

  @NonNull
  public final TextView labelReceiveDistrict;

  @NonNull
  public final TextView labelReceiveLocation;

  @NonNull
  public final TextView labelReceiveName;

  @NonNull
  public final TextView labelReceivePhone;

  @NonNull
  public final TextView labelShip;

  /**
   * Each EditText field exposes the live widget, so getText() returns what the user has typed at
   * the moment of the call. The binding keeps no copy of any input.
   */
  @NonNull
  public final EditText mailEdit;

  @NonNull
  public final TextView memberHint;

  @NonNull
  public final ConstraintLayout memberView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneCodeEdit;

  @NonNull
  public final ConstraintLayout phoneView;

  @NonNull
  public final TextView piece;

  /**
   * price, piece and product are plain TextViews. This class sets no text on them, so anything
   * they show comes from the layout attributes or from code using the binding.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView product;

  @NonNull
  public final EditText receiveAddressEdit;

  /**
   * The only LinearLayout field. If the layout element under this id becomes another container
   * type, bind throws ClassCastException at that lookup instead of taking the missing-view path.
   */
  @NonNull
  public final LinearLayout receiveAddressView;

  @NonNull
  public final CheckBox receiveCheckBox;

  @NonNull
  public final Spinner receiveCounty;

  @NonNull
  public final ConstraintLayout receiveCountyView;

  @NonNull
  public final Spinner receiveDistrict;

  @NonNull
  public final ConstraintLayout receiveDistrictView;

  @NonNull
  public final ConstraintLayout receiveLocationView;

  @NonNull
  public final EditText receiveNameEdit;

  @NonNull
  public final EditText receivePhoneEdit;

  /**
   * saveHint and receiveSaveHint are distinct TextViews, each with its own container field
   * (saveView and receiveSaveView). bind requires all four.
   */
  @NonNull
  public final TextView receiveSaveHint;

  @NonNull
  public final ConstraintLayout receiveSaveView;

  /**
   * This class attaches neither an adapter nor a layout manager to the RecyclerView. It only hands
   * the widget to callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveHint;

  @NonNull
  public final ConstraintLayout saveView;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The element under
   * R.id.toolbar must be this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout typeView;

  /**
   * Private, so every instance passes through bind, whose null checks make each argument non-null.
   * The constructor only stores references and checks nothing itself. The argument order must
   * match the call at the end of bind one for one. Many neighbouring parameters share a type, so a
   * swap would still compile but bind the wrong view to a field.
   */
  private ActivityEcProductConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ReceiveLocationArrow, @NonNull EditText addressEdit,
      @NonNull CheckBox agreeCheck, @NonNull TextView agreeLink, @NonNull ImageView arrow,
      @NonNull ImageView arrow1, @NonNull ImageView arrowInvoiceCounty,
      @NonNull ImageView arrowInvoiceDistrict, @NonNull ImageView arrowReceiveCounty,
      @NonNull ImageView arrowReceiveDistrict, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull ImageView bar4, @NonNull TextView button,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView description,
      @NonNull Spinner donate, @NonNull ConstraintLayout donateView, @NonNull ImageView icon,
      @NonNull Spinner invoiceCounty, @NonNull ConstraintLayout invoiceCountyView,
      @NonNull Spinner invoiceDistrict, @NonNull ConstraintLayout invoiceDistrictView,
      @NonNull Spinner invoiceType, @NonNull ConstraintLayout invoiceView,
      @NonNull TextView labelAddress, @NonNull TextView labelDonate, @NonNull TextView labelInvoice,
      @NonNull TextView labelInvoiceCounty, @NonNull TextView labelInvoiceDistrict,
      @NonNull TextView labelInvoiceType, @NonNull TextView labelMail, @NonNull TextView labelName,
      @NonNull TextView labelPayPrice, @NonNull TextView labelPhoneCode,
      @NonNull TextView labelPiece, @NonNull TextView labelPriceConfirm,
      @NonNull TextView labelProduct, @NonNull TextView labelReceive,
      @NonNull TextView labelReceiveAddress, @NonNull TextView labelReceiveCounty,
      @NonNull TextView labelReceiveDistrict, @NonNull TextView labelReceiveLocation,
      @NonNull TextView labelReceiveName, @NonNull TextView labelReceivePhone,
      @NonNull TextView labelShip, @NonNull EditText mailEdit, @NonNull TextView memberHint,
      @NonNull ConstraintLayout memberView, @NonNull EditText nameEdit,
      @NonNull EditText phoneCodeEdit, @NonNull ConstraintLayout phoneView,
      @NonNull TextView piece, @NonNull TextView price, @NonNull TextView product,
      @NonNull EditText receiveAddressEdit, @NonNull LinearLayout receiveAddressView,
      @NonNull CheckBox receiveCheckBox, @NonNull Spinner receiveCounty,
      @NonNull ConstraintLayout receiveCountyView, @NonNull Spinner receiveDistrict,
      @NonNull ConstraintLayout receiveDistrictView,
      @NonNull ConstraintLayout receiveLocationView, @NonNull EditText receiveNameEdit,
      @NonNull EditText receivePhoneEdit, @NonNull TextView receiveSaveHint,
      @NonNull ConstraintLayout receiveSaveView, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveHint, @NonNull ConstraintLayout saveView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout typeView) {
    // Stored with the ConstraintLayout type so getRoot can return it without a cast.
    this.rootView = rootView;
    this.ReceiveLocationArrow = ReceiveLocationArrow;
    this.addressEdit = addressEdit;
    this.agreeCheck = agreeCheck;
    this.agreeLink = agreeLink;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrowInvoiceCounty = arrowInvoiceCounty;
    this.arrowInvoiceDistrict = arrowInvoiceDistrict;
    this.arrowReceiveCounty = arrowReceiveCounty;
    this.arrowReceiveDistrict = arrowReceiveDistrict;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.button = button;
    this.checkBox = checkBox;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.description = description;
    this.donate = donate;
    this.donateView = donateView;
    this.icon = icon;
    this.invoiceCounty = invoiceCounty;
    this.invoiceCountyView = invoiceCountyView;
    this.invoiceDistrict = invoiceDistrict;
    this.invoiceDistrictView = invoiceDistrictView;
    this.invoiceType = invoiceType;
    this.invoiceView = invoiceView;
    this.labelAddress = labelAddress;
    this.labelDonate = labelDonate;
    this.labelInvoice = labelInvoice;
    this.labelInvoiceCounty = labelInvoiceCounty;
    this.labelInvoiceDistrict = labelInvoiceDistrict;
    this.labelInvoiceType = labelInvoiceType;
    this.labelMail = labelMail;
    this.labelName = labelName;
    this.labelPayPrice = labelPayPrice;
    this.labelPhoneCode = labelPhoneCode;
    this.labelPiece = labelPiece;
    this.labelPriceConfirm = labelPriceConfirm;
    this.labelProduct = labelProduct;
    this.labelReceive = labelReceive;
    this.labelReceiveAddress = labelReceiveAddress;
    this.labelReceiveCounty = labelReceiveCounty;
    this.labelReceiveDistrict = labelReceiveDistrict;
    this.labelReceiveLocation = labelReceiveLocation;
    this.labelReceiveName = labelReceiveName;
    this.labelReceivePhone = labelReceivePhone;
    this.labelShip = labelShip;
    this.mailEdit = mailEdit;
    this.memberHint = memberHint;
    this.memberView = memberView;
    this.nameEdit = nameEdit;
    this.phoneCodeEdit = phoneCodeEdit;
    this.phoneView = phoneView;
    this.piece = piece;
    this.price = price;
    this.product = product;
    this.receiveAddressEdit = receiveAddressEdit;
    this.receiveAddressView = receiveAddressView;
    this.receiveCheckBox = receiveCheckBox;
    this.receiveCounty = receiveCounty;
    this.receiveCountyView = receiveCountyView;
    this.receiveDistrict = receiveDistrict;
    this.receiveDistrictView = receiveDistrictView;
    this.receiveLocationView = receiveLocationView;
    this.receiveNameEdit = receiveNameEdit;
    this.receivePhoneEdit = receivePhoneEdit;
    this.receiveSaveHint = receiveSaveHint;
    this.receiveSaveView = receiveSaveView;
    this.recyclerView = recyclerView;
    this.saveHint = saveHint;
    this.saveView = saveView;
    this.title = title;
    this.toolbar = toolbar;
    this.typeView = typeView;
  }

  /**
   * Returns the same root object that bind received, narrowed to ConstraintLayout. For an activity
   * this is the view to hand to setContentView so that the bound widgets are the ones shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout_ attributes on the
   * root element are not resolved against a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityEcProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
    // lets the inflater build layout params for the root from it, so attributes such as
    // layout_width take effect.
    View root = inflater.inflate(R.layout.activity_ec_product_confirm, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown while the
    // root is already a child of parent, and the caller receives no binding.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a new binding, or throws
   * NullPointerException naming the first id it could not find. It works on any tree already
   * inflated from this layout, as long as the root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityEcProductConfirmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search and left alone after a
    // failed one, so after a break it still names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the constructor call, so
    // control falls to the message code below. On success the return inside the block leaves the
    // method first. The label and the String variable below share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first in this
      // order is reported, so fixing it may reveal the next one on a later run.
      id = R.id.ReceiveLocationArrow;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view of
      // an unrelated type under this id raises ClassCastException here rather than taking the null
      // path.
      ImageView ReceiveLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveLocationArrow == null) {
        break missingId;
      }

      // Example: if the layout had no addressEdit, the check above passes, id becomes
      // R.id.addressEdit, and the lookup returns null. break then leaves the block with id still
      // set to that value, so the message names addressEdit, and agreeCheck and every later view
      // are never searched.
      id = R.id.addressEdit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.agreeCheck;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agreeLink;
      TextView agreeLink = ViewBindings.findChildViewById(rootView, id);
      if (agreeLink == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The resource id here is arrow_1, while the local and the field are named arrow1.
      id = R.id.arrow_1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrowInvoiceCounty;
      ImageView arrowInvoiceCounty = ViewBindings.findChildViewById(rootView, id);
      if (arrowInvoiceCounty == null) {
        break missingId;
      }

      id = R.id.arrowInvoiceDistrict;
      ImageView arrowInvoiceDistrict = ViewBindings.findChildViewById(rootView, id);
      if (arrowInvoiceDistrict == null) {
        break missingId;
      }

      id = R.id.arrowReceiveCounty;
      ImageView arrowReceiveCounty = ViewBindings.findChildViewById(rootView, id);
      if (arrowReceiveCounty == null) {
        break missingId;
      }

      id = R.id.arrowReceiveDistrict;
      ImageView arrowReceiveDistrict = ViewBindings.findChildViewById(rootView, id);
      if (arrowReceiveDistrict == null) {
        break missingId;
      }

      id = R.id.bar1;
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

      id = R.id.bar4;
      ImageView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.donate;
      Spinner donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.donateView;
      ConstraintLayout donateView = ViewBindings.findChildViewById(rootView, id);
      if (donateView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoiceCounty;
      Spinner invoiceCounty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCounty == null) {
        break missingId;
      }

      id = R.id.invoiceCountyView;
      ConstraintLayout invoiceCountyView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCountyView == null) {
        break missingId;
      }

      id = R.id.invoiceDistrict;
      Spinner invoiceDistrict = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDistrict == null) {
        break missingId;
      }

      id = R.id.invoiceDistrictView;
      ConstraintLayout invoiceDistrictView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDistrictView == null) {
        break missingId;
      }

      id = R.id.invoiceType;
      Spinner invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      ConstraintLayout invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      // Labels are required exactly like the inputs near them. A layout variant that drops only a
      // label still makes bind throw.
      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelDonate;
      TextView labelDonate = ViewBindings.findChildViewById(rootView, id);
      if (labelDonate == null) {
        break missingId;
      }

      id = R.id.labelInvoice;
      TextView labelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoice == null) {
        break missingId;
      }

      id = R.id.labelInvoiceCounty;
      TextView labelInvoiceCounty = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceCounty == null) {
        break missingId;
      }

      id = R.id.labelInvoiceDistrict;
      TextView labelInvoiceDistrict = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceDistrict == null) {
        break missingId;
      }

      id = R.id.labelInvoiceType;
      TextView labelInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceType == null) {
        break missingId;
      }

      id = R.id.labelMail;
      TextView labelMail = ViewBindings.findChildViewById(rootView, id);
      if (labelMail == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelPhoneCode;
      TextView labelPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneCode == null) {
        break missingId;
      }

      id = R.id.labelPiece;
      TextView labelPiece = ViewBindings.findChildViewById(rootView, id);
      if (labelPiece == null) {
        break missingId;
      }

      id = R.id.labelPriceConfirm;
      TextView labelPriceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceConfirm == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.labelReceive;
      TextView labelReceive = ViewBindings.findChildViewById(rootView, id);
      if (labelReceive == null) {
        break missingId;
      }

      id = R.id.labelReceiveAddress;
      TextView labelReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveAddress == null) {
        break missingId;
      }

      id = R.id.labelReceiveCounty;
      TextView labelReceiveCounty = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveCounty == null) {
        break missingId;
      }

      id = R.id.labelReceiveDistrict;
      TextView labelReceiveDistrict = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveDistrict == null) {
        break missingId;
      }

      id = R.id.labelReceiveLocation;
      TextView labelReceiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveLocation == null) {
        break missingId;
      }

      id = R.id.labelReceiveName;
      TextView labelReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiveName == null) {
        break missingId;
      }

      id = R.id.labelReceivePhone;
      TextView labelReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (labelReceivePhone == null) {
        break missingId;
      }

      id = R.id.labelShip;
      TextView labelShip = ViewBindings.findChildViewById(rootView, id);
      if (labelShip == null) {
        break missingId;
      }

      id = R.id.mailEdit;
      EditText mailEdit = ViewBindings.findChildViewById(rootView, id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.memberHint;
      TextView memberHint = ViewBindings.findChildViewById(rootView, id);
      if (memberHint == null) {
        break missingId;
      }

      id = R.id.memberView;
      ConstraintLayout memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneCodeEdit;
      EditText phoneCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeEdit == null) {
        break missingId;
      }

      id = R.id.phoneView;
      ConstraintLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.receiveAddressEdit;
      EditText receiveAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressEdit == null) {
        break missingId;
      }

      id = R.id.receiveAddressView;
      LinearLayout receiveAddressView = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressView == null) {
        break missingId;
      }

      id = R.id.receiveCheckBox;
      CheckBox receiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (receiveCheckBox == null) {
        break missingId;
      }

      id = R.id.receiveCounty;
      Spinner receiveCounty = ViewBindings.findChildViewById(rootView, id);
      if (receiveCounty == null) {
        break missingId;
      }

      id = R.id.receiveCountyView;
      ConstraintLayout receiveCountyView = ViewBindings.findChildViewById(rootView, id);
      if (receiveCountyView == null) {
        break missingId;
      }

      id = R.id.receiveDistrict;
      Spinner receiveDistrict = ViewBindings.findChildViewById(rootView, id);
      if (receiveDistrict == null) {
        break missingId;
      }

      id = R.id.receiveDistrictView;
      ConstraintLayout receiveDistrictView = ViewBindings.findChildViewById(rootView, id);
      if (receiveDistrictView == null) {
        break missingId;
      }

      id = R.id.receiveLocationView;
      ConstraintLayout receiveLocationView = ViewBindings.findChildViewById(rootView, id);
      if (receiveLocationView == null) {
        break missingId;
      }

      id = R.id.receiveNameEdit;
      EditText receiveNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiveNameEdit == null) {
        break missingId;
      }

      id = R.id.receivePhoneEdit;
      EditText receivePhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (receivePhoneEdit == null) {
        break missingId;
      }

      id = R.id.receiveSaveHint;
      TextView receiveSaveHint = ViewBindings.findChildViewById(rootView, id);
      if (receiveSaveHint == null) {
        break missingId;
      }

      id = R.id.receiveSaveView;
      ConstraintLayout receiveSaveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveSaveView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveHint;
      TextView saveHint = ViewBindings.findChildViewById(rootView, id);
      if (saveHint == null) {
        break missingId;
      }

      id = R.id.saveView;
      ConstraintLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // typeView is the last lookup. Reaching the return below means every check in this block has
      // passed.
      id = R.id.typeView;
      ConstraintLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups, so a root
      // of the wrong type surfaces as ClassCastException rather than as a missing id. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityEcProductConfirmBinding((ConstraintLayout) rootView, ReceiveLocationArrow,
          addressEdit, agreeCheck, agreeLink, arrow, arrow1, arrowInvoiceCounty,
          arrowInvoiceDistrict, arrowReceiveCounty, arrowReceiveDistrict, bar1, bar2, bar3, bar4,
          button, checkBox, constraintLayout12, constraintLayout13, constraintLayout2,
          constraintLayout4, description, donate, donateView, icon, invoiceCounty,
          invoiceCountyView, invoiceDistrict, invoiceDistrictView, invoiceType, invoiceView,
          labelAddress, labelDonate, labelInvoice, labelInvoiceCounty, labelInvoiceDistrict,
          labelInvoiceType, labelMail, labelName, labelPayPrice, labelPhoneCode, labelPiece,
          labelPriceConfirm, labelProduct, labelReceive, labelReceiveAddress, labelReceiveCounty,
          labelReceiveDistrict, labelReceiveLocation, labelReceiveName, labelReceivePhone,
          labelShip, mailEdit, memberHint, memberView, nameEdit, phoneCodeEdit, phoneView, piece,
          price, product, receiveAddressEdit, receiveAddressView, receiveCheckBox, receiveCounty,
          receiveCountyView, receiveDistrict, receiveDistrictView, receiveLocationView,
          receiveNameEdit, receivePhoneEdit, receiveSaveHint, receiveSaveView, recyclerView,
          saveHint, saveView, title, toolbar, typeView);
    }
    // The message uses the full resource name in package:type/entry form, for example
    // "com.gartero.breezevip:id/toolbar" when the toolbar is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through it, either inflate method, so no partly filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
