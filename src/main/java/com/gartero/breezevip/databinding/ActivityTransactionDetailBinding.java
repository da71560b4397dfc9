/*
 * Holds typed references to the views of the activity_transaction_detail layout: twenty text
 * views, eight image views named bar1 to bar8, and a nested ToolbarGenericBinding for the toolbar.
 * The inflate overloads create the view tree and pass it to bind, which resolves every child by
 * id, wraps the toolbar view in its own binding, and hands all of them to the private constructor.
 * Callers then read and fill the public fields directly, and no field is reassigned after
 * construction.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; declared ConstraintLayout because bind casts the root
   * view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final ImageView bar4;

  @NonNull
  public final ImageView bar5;

  @NonNull
  public final ImageView bar6;

  @NonNull
  public final ImageView bar7;

  @NonNull
  public final ImageView bar8;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView labelBank;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelInvoiceNumber;

  @NonNull
  public final TextView labelInvoicePrice;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelPoint;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final TextView labelTransactionTime;

  @NonNull
  public final TextView labelTransactionType;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView point;

  /**
   * Unlike the other fields this holds a binding object rather than a view; it is built by
   * ToolbarGenericBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView transactionType;

  /**
   * Takes the root plus all twenty-nine children in the same order bind resolves them; private so
   * that every argument has already passed bind's null checks.
   */
  private ActivityTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bank, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull ImageView bar4, @NonNull ImageView bar5,
      @NonNull ImageView bar6, @NonNull ImageView bar7, @NonNull ImageView bar8,
      @NonNull TextView branch, @NonNull TextView cardNumber, @NonNull TextView description,
      @NonNull TextView invoiceNumber, @NonNull TextView invoicePrice, @NonNull TextView labelBank,
      @NonNull TextView labelCardNumber, @NonNull TextView labelInvoiceNumber,
      @NonNull TextView labelInvoicePrice, @NonNull TextView labelPayPrice,
      @NonNull TextView labelPoint, @NonNull TextView labelTotalPrice,
      @NonNull TextView labelTransactionTime, @NonNull TextView labelTransactionType,
      @NonNull TextView payPrice, @NonNull TextView point, @NonNull ToolbarGenericBinding toolbar,
      @NonNull TextView totalPrice, @NonNull TextView transactionTime,
      @NonNull TextView transactionType) {
    this.rootView = rootView;
    this.bank = bank;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.branch = branch;
    this.cardNumber = cardNumber;
    this.description = description;
    this.invoiceNumber = invoiceNumber;
    this.invoicePrice = invoicePrice;
    this.labelBank = labelBank;
    this.labelCardNumber = labelCardNumber;
    this.labelInvoiceNumber = labelInvoiceNumber;
    this.labelInvoicePrice = labelInvoicePrice;
    this.labelPayPrice = labelPayPrice;
    this.labelPoint = labelPoint;
    this.labelTotalPrice = labelTotalPrice;
    this.labelTransactionTime = labelTransactionTime;
    this.labelTransactionType = labelTransactionType;
    this.payPrice = payPrice;
    this.point = point;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.transactionTime = transactionTime;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, so it is the one the inflate overloads
    // attached or handed back.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's top view, which bind
    // expects; the parent, if given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    // A true attachToParent with a null parent fails in addView, so the flag only has meaning
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all twenty-nine checks one exit: a null lookup breaks out with id
    // naming the missing view, while passing every check reaches the return inside the block.
    missingId: {
      // The checks follow the ids in alphabetical order, bank first and transactionType last, so
      // when several views are missing only the alphabetically first one is reported.
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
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

      id = R.id.bar5;
      ImageView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar6;
      ImageView bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.bar7;
      ImageView bar7 = ViewBindings.findChildViewById(rootView, id);
      if (bar7 == null) {
        break missingId;
      }

      id = R.id.bar8;
      ImageView bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      id = R.id.branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoicePrice;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.labelBank;
      TextView labelBank = ViewBindings.findChildViewById(rootView, id);
      if (labelBank == null) {
        break missingId;
      }

      id = R.id.labelCardNumber;
      TextView labelCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.labelInvoiceNumber;
      TextView labelInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.labelInvoicePrice;
      TextView labelInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoicePrice == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelPoint;
      TextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.labelTransactionTime;
      TextView labelTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionTime == null) {
        break missingId;
      }

      id = R.id.labelTransactionType;
      TextView labelTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionType == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its container is needed here; its
      // children are resolved by ToolbarGenericBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before totalPrice, transactionTime and transactionType are looked up, so an
      // exception thrown inside ToolbarGenericBinding.bind surfaces ahead of any report about
      // those three.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transactionType;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout; any other root class throws
      // ClassCastException here even though all children were found.
      return new ActivityTransactionDetailBinding((ConstraintLayout) rootView, bank, bar1, bar2,
          bar3, bar4, bar5, bar6, bar7, bar8, branch, cardNumber, description, invoiceNumber,
          invoicePrice, labelBank, labelCardNumber, labelInvoiceNumber, labelInvoicePrice,
          labelPayPrice, labelPoint, labelTotalPrice, labelTransactionTime, labelTransactionType,
          payPrice, point, binding_toolbar, totalPrice, transactionTime, transactionType);
    }
    // id still holds the value set just before the failing lookup; if bar5 were absent while bank
    // through bar4 existed, the message would end in the full resource name
    // com.gartero.breezevip:id/bar5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
