/*
 * Holds typed references to twenty-nine child views and the LinearLayout root of the
 * activity_epay_order_result layout, so callers need no findViewById calls or casts of their own.
 * A binding comes either from inflate, which builds the layout and passes its root to bind, or
 * from bind alone on a view tree that already exists. bind finds every child before it calls the
 * private constructor, so a returned object never holds a null field. The first id that cannot be
 * found stops the lookups and is named in a NullPointerException. Once built, the instance only
 * hands out the views it was given.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.InfoAreaView;
import com.gartero.breezevip.view.StatusInfoView;

/**
 * Immutable: every field is final and set once in the private constructor, and only bind calls
 * that constructor.
 */
public final class ActivityEpayOrderResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final Button buttonPayment;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Both divider fields are typed as plain View, so bind accepts a view of any class under these
   * ids and callers get only View methods.
   */
  @NonNull
  public final View dividerDetailTitleBottom;

  @NonNull
  public final View dividerDetailTitleTop;

  /**
   * A ConstraintLayout Group helper; it is still a View found by id, so bind fails when the layout
   * lacks it, just as for any other field.
   */
  @NonNull
  public final Group groupContent;

  /**
   * Custom view type from the app's view package; bind only finds it by id and sets nothing on it.
   */
  @NonNull
  public final InfoAreaView infoAddress;

  @NonNull
  public final LinearLayout invoiceInfoLayout;

  @NonNull
  public final LinearLayout invoiceLayout;

  /**
   * No adapter is set here, so whatever the list shows must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewProduct;

  @NonNull
  public final StatusInfoView statusView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The AppCompat Toolbar class, not android.widget.Toolbar; the view under this id must be of the
   * AppCompat class or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final LinearLayout totalPointLayout;

  /**
   * The TextView fields from here on follow the order in which bind looks them up, which is
   * alphabetical by id name.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceAddress;

  @NonNull
  public final TextView tvInvoiceEmail;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceTaxNumber;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvShipType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build a binding; it stores each reference as given and
   * checks none of them, relying on bind's null checks.
   */
  private ActivityEpayOrderResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull Button buttonPayment,
      @NonNull LinearLayout countLayout, @NonNull View dividerDetailTitleBottom,
      @NonNull View dividerDetailTitleTop, @NonNull Group groupContent,
      @NonNull InfoAreaView infoAddress, @NonNull LinearLayout invoiceInfoLayout,
      @NonNull LinearLayout invoiceLayout, @NonNull RecyclerView recyclerviewProduct,
      @NonNull StatusInfoView statusView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout totalAmountLayout,
      @NonNull LinearLayout totalPointLayout, @NonNull TextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceAddress,
      @NonNull TextView tvInvoiceEmail, @NonNull TextView tvInvoiceName,
      @NonNull TextView tvInvoiceTaxNumber, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvMemo, @NonNull TextView tvOrderDetailTitle, @NonNull TextView tvPoint,
      @NonNull TextView tvProductTitle, @NonNull TextView tvShipType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.buttonPayment = buttonPayment;
    this.countLayout = countLayout;
    this.dividerDetailTitleBottom = dividerDetailTitleBottom;
    this.dividerDetailTitleTop = dividerDetailTitleTop;
    this.groupContent = groupContent;
    this.infoAddress = infoAddress;
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.invoiceLayout = invoiceLayout;
    this.recyclerviewProduct = recyclerviewProduct;
    this.statusView = statusView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.totalAmountLayout = totalAmountLayout;
    this.totalPointLayout = totalPointLayout;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceEmail = tvInvoiceEmail;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceTaxNumber = tvInvoiceTaxNumber;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMemo = tvMemo;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvPoint = tvPoint;
    this.tvProductTitle = tvProductTitle;
    this.tvShipType = tvShipType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received; when inflate was not told to attach, the
   * caller must add it to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left unattached and its layout_ attributes have no parent to be
   * measured against, which suits passing the result to setContentView.
   */
  @NonNull
  public static ActivityEpayOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets LayoutInflater build the root's layout params from its layout_ attributes even
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityEpayOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_epay_order_result, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as rootView is a LinearLayout and
   * all twenty-nine ids occur among its descendants.
   */
  @NonNull
  public static ActivityEpayOrderResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found; the return inside the block is reached only when every search succeeds.
    missingId: {
      id = R.id.amount_layout;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id; the result is assigned without a type check, so a view of another class under this
      // id throws ClassCastException instead of the missing-id error.
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.button_payment;
      Button buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.divider_detail_title_bottom;
      View dividerDetailTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetailTitleBottom == null) {
        break missingId;
      }

      id = R.id.divider_detail_title_top;
      View dividerDetailTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetailTitleTop == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.info_address;
      InfoAreaView infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.invoice_info_layout;
      LinearLayout invoiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoLayout == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_product;
      RecyclerView recyclerviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProduct == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusInfoView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names: if both toolbar and tv_title
      // were absent, the message names toolbar, because it is checked first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_point_layout;
      LinearLayout totalPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPointLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_address;
      TextView tvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_email;
      TextView tvInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tax_number;
      TextView tvInvoiceTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_title;
      TextView tvOrderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_ship_type;
      TextView tvShipType = ViewBindings.findChildViewById(rootView, id);
      if (tvShipType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-id error.
      return new ActivityEpayOrderResultBinding((LinearLayout) rootView, amountLayout, buttonPayment,
          countLayout, dividerDetailTitleBottom, dividerDetailTitleTop, groupContent, infoAddress,
          invoiceInfoLayout, invoiceLayout, recyclerviewProduct, statusView, swipeLayout, toolbar,
          totalAmountLayout, totalPointLayout, tvAmount, tvCount, tvInvoice, tvInvoiceAddress,
          tvInvoiceEmail, tvInvoiceName, tvInvoiceTaxNumber, tvInvoiceType, tvMemo,
          tvOrderDetailTitle, tvPoint, tvProductTitle, tvShipType, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // com.gartero.breezevip:id/tv_memo, and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so inflate passes it on to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
