/*
 * Binds the transaction detail layout to TransactionDetailActivity. The constructor finds fifteen
 * required views under a root view, checks each one's type, and assigns it to the matching
 * activity field. No listeners are attached, so unbind only has to null those fields. unbind may
 * run once; a second call throws.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private TransactionDetailActivity target;

  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is not of the given class, naming the
    // field in the message. bar8 and bar4 are ImageViews; the rest are TextViews.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
    target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transactionTime, "field 'transactionTime'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transactionType, "field 'transactionType'", TextView.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.invoicePrice = Utils.findRequiredViewAsType(source, R.id.invoicePrice, "field 'invoicePrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.labelInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.labelInvoiceNumber, "field 'labelInvoiceNumber'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.labelPoint = Utils.findRequiredViewAsType(source, R.id.labelPoint, "field 'labelPoint'", TextView.class);
    target.bar8 = Utils.findRequiredViewAsType(source, R.id.bar8, "field 'bar8'", ImageView.class);
    target.bar4 = Utils.findRequiredViewAsType(source, R.id.bar4, "field 'bar4'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity holds none of the old layout's views.
    target.description = null;
    target.branch = null;
    target.transactionTime = null;
    target.transactionType = null;
    target.invoiceNumber = null;
    target.totalPrice = null;
    target.invoicePrice = null;
    target.payPrice = null;
    target.cardNumber = null;
    target.labelInvoiceNumber = null;
    target.bank = null;
    target.point = null;
    target.labelPoint = null;
    target.bar8 = null;
    target.bar4 = null;
  }
}
