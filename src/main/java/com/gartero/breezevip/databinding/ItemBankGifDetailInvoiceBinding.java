/*
 * Binds an invoice card layout whose root is a CardView and exposes its payment section, twelve
 * text views and two dividers as final fields. inflate creates the tree and passes its root to
 * bind. bind checks each child in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it; otherwise it calls the private constructor. The root card is
 * stored twice, as rootView and as cardviewBankGifInvoice, so both fields refer to the same
 * object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemBankGifDetailInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardviewBankGifInvoice.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Never looked up by ID: bind fills it with the root card itself.
   */
  @NonNull
  public final CardView cardviewBankGifInvoice;

  @NonNull
  public final LinearLayout layoutInvoicePayment;

  @NonNull
  public final TextView textviewInvoiceBranchName;

  @NonNull
  public final TextView textviewInvoiceBranchNameTitle;

  @NonNull
  public final TextView textviewInvoiceNumber;

  @NonNull
  public final TextView textviewInvoiceNumberTitle;

  @NonNull
  public final TextView textviewInvoicePrice;

  @NonNull
  public final TextView textviewInvoicePriceTitle;

  @NonNull
  public final TextView textviewInvoiceReturn;

  @NonNull
  public final TextView textviewInvoiceTitle;

  @NonNull
  public final TextView textviewInvoiceTransactionAmount;

  @NonNull
  public final TextView textviewInvoiceTransactionAmountTitle;

  @NonNull
  public final TextView textviewInvoiceTransactionTime;

  @NonNull
  public final TextView textviewInvoiceTransactionTimeTitle;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View viewInvoiceContentDivider;

  @NonNull
  public final View viewInvoiceTitleDivider;

  /**
   * Takes the root and the card as separate parameters, though bind passes the same CardView for
   * both.
   */
  private ItemBankGifDetailInvoiceBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewBankGifInvoice, @NonNull LinearLayout layoutInvoicePayment,
      @NonNull TextView textviewInvoiceBranchName,
      @NonNull TextView textviewInvoiceBranchNameTitle, @NonNull TextView textviewInvoiceNumber,
      @NonNull TextView textviewInvoiceNumberTitle, @NonNull TextView textviewInvoicePrice,
      @NonNull TextView textviewInvoicePriceTitle, @NonNull TextView textviewInvoiceReturn,
      @NonNull TextView textviewInvoiceTitle,
      @NonNull TextView textviewInvoiceTransactionAmount,
      @NonNull TextView textviewInvoiceTransactionAmountTitle,
      @NonNull TextView textviewInvoiceTransactionTime,
      @NonNull TextView textviewInvoiceTransactionTimeTitle,
      @NonNull View viewInvoiceContentDivider, @NonNull View viewInvoiceTitleDivider) {
    this.rootView = rootView;
    this.cardviewBankGifInvoice = cardviewBankGifInvoice;
    this.layoutInvoicePayment = layoutInvoicePayment;
    this.textviewInvoiceBranchName = textviewInvoiceBranchName;
    this.textviewInvoiceBranchNameTitle = textviewInvoiceBranchNameTitle;
    this.textviewInvoiceNumber = textviewInvoiceNumber;
    this.textviewInvoiceNumberTitle = textviewInvoiceNumberTitle;
    this.textviewInvoicePrice = textviewInvoicePrice;
    this.textviewInvoicePriceTitle = textviewInvoicePriceTitle;
    this.textviewInvoiceReturn = textviewInvoiceReturn;
    this.textviewInvoiceTitle = textviewInvoiceTitle;
    this.textviewInvoiceTransactionAmount = textviewInvoiceTransactionAmount;
    this.textviewInvoiceTransactionAmountTitle = textviewInvoiceTransactionAmountTitle;
    this.textviewInvoiceTransactionTime = textviewInvoiceTransactionTime;
    this.textviewInvoiceTransactionTimeTitle = textviewInvoiceTransactionTimeTitle;
    this.viewInvoiceContentDivider = viewInvoiceContentDivider;
    this.viewInvoiceTitleDivider = viewInvoiceTitleDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankGifDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankGifDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which is
    // the view bind expects to receive.
    View root = inflater.inflate(R.layout.item_bank_gif_detail_invoice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankGifDetailInvoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root itself fills the card field. The cast throws ClassCastException if the layout
      // root is not a CardView, before any ID is checked.
      CardView cardviewBankGifInvoice = (CardView) rootView;

      id = R.id.layout_invoice_payment;
      // From here lookups follow the field order, and the first null jumps past the return with id
      // naming that view.
      LinearLayout layoutInvoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicePayment == null) {
        break missingId;
      }

      id = R.id.textview_invoice_branch_name;
      TextView textviewInvoiceBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceBranchName == null) {
        break missingId;
      }

      id = R.id.textview_invoice_branch_name_title;
      TextView textviewInvoiceBranchNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceBranchNameTitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_number;
      TextView textviewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.textview_invoice_number_title;
      TextView textviewInvoiceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceNumberTitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_price;
      TextView textviewInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePrice == null) {
        break missingId;
      }

      id = R.id.textview_invoice_price_title;
      TextView textviewInvoicePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePriceTitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_return;
      TextView textviewInvoiceReturn = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceReturn == null) {
        break missingId;
      }

      id = R.id.textview_invoice_title;
      TextView textviewInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_transaction_amount;
      // Example: if only transaction_amount is absent, the nine lookups above succeed, id is left
      // at textview_invoice_transaction_amount, and the five lookups below are skipped.
      TextView textviewInvoiceTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTransactionAmount == null) {
        break missingId;
      }

      id = R.id.textview_invoice_transaction_amount_title;
      TextView textviewInvoiceTransactionAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTransactionAmountTitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_transaction_time;
      TextView textviewInvoiceTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTransactionTime == null) {
        break missingId;
      }

      id = R.id.textview_invoice_transaction_time_title;
      TextView textviewInvoiceTransactionTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTransactionTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_invoice_content_divider;
      // For the dividers, bind checks only that they are present; their type is not narrowed
      // beyond View.
      View viewInvoiceContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceContentDivider == null) {
        break missingId;
      }

      id = R.id.view_invoice_title_divider;
      View viewInvoiceTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceTitleDivider == null) {
        break missingId;
      }

      // rootView and cardviewBankGifInvoice both receive the same CardView instance.
      return new ItemBankGifDetailInvoiceBinding(cardviewBankGifInvoice, cardviewBankGifInvoice,
          layoutInvoicePayment, textviewInvoiceBranchName, textviewInvoiceBranchNameTitle,
          textviewInvoiceNumber, textviewInvoiceNumberTitle, textviewInvoicePrice,
          textviewInvoicePriceTitle, textviewInvoiceReturn, textviewInvoiceTitle,
          textviewInvoiceTransactionAmount, textviewInvoiceTransactionAmountTitle,
          textviewInvoiceTransactionTime, textviewInvoiceTransactionTimeTitle,
          viewInvoiceContentDivider, viewInvoiceTitleDivider);
    }
    // Reached only through a break; getResourceName gives the package-qualified name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required child surfaces to callers as this NullPointerException when
    // binding, not as an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
