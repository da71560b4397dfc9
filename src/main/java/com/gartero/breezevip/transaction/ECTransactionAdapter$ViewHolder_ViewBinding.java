/*
 * Wires an ECTransactionAdapter.ViewHolder's six TextView fields to views found by id under the
 * row's root view, and clears them again in unbind. The constructor does every lookup at once.
 * unbind works only once: it nulls the stored target first, so a second call throws.
 */
package com.gartero.breezevip.transaction;

import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ECTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ECTransactionAdapter.ViewHolder target;

  public ECTransactionAdapter$ViewHolder_ViewBinding(ECTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout and the holder fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.orderTime, "field 'orderTime'", TextView.class);
    target.invoicePrice = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.invoicePrice, "field 'invoicePrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.payPrice, "field 'payPrice'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.transactionType, "field 'transactionType'", TextView.class);
  }

  @Override
  public void unbind() {
    ECTransactionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.invoicePrice = null;
    target.payPrice = null;
    target.transactionType = null;
  }
}
