/*
 * Binds EcTransactionDetailActivity's fifteen view fields by id, attaches click listeners to the
 * refund button and the pickup location view, and detaches all of it in unbind. The one-argument
 * constructor searches the activity's decor view; the two-argument one does the lookups in field
 * order. The two clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after the activity's fields are nulled. unbind works once; a second call throws.
 */
package com.gartero.breezevip.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartero.breezevip.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EcTransactionDetailActivity_ViewBinding implements Unbinder {
  private EcTransactionDetailActivity target;

  /**
   * Kept so unbind can clear the listener even after target.refundButton has been nulled.
   */
  private View refundButtonView;

  private View receiveLocationViewView;

  public EcTransactionDetailActivity_ViewBinding(EcTransactionDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EcTransactionDetailActivity_ViewBinding(final EcTransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of the
    // wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.piece = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.piece, "field 'piece'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.qty, "field 'qty'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.invoiceNumber, "field 'invoiceNumber'", TextView.class);
    target.invoicePrice = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.invoicePrice, "field 'invoicePrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.payPrice, "field 'payPrice'", TextView.class);
    // Found as a plain View first because it serves both a field and a click method; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, com.gartero.breezevip.R.id.refundButton, "field 'refundButton' and method 'refundClick'");
    target.refundButton = Utils.castView(view, com.gartero.breezevip.R.id.refundButton, "field 'refundButton'", TextView.class);
    refundButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then forwards
    // the rest to refundClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundClick();
      }
    });
    target.shipType = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.shipType, "field 'shipType'", TextView.class);
    target.labelAddress = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.labelAddress, "field 'labelAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.address, "field 'address'", TextView.class);
    target.barShipType = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.barShipType, "field 'barShipType'", ImageView.class);
    // Same pattern as the refund button: one lookup serves both the field and
    // receiveLocationViewClick, and castView checks the view is a ConstraintLayout.
    view = Utils.findRequiredView(source, com.gartero.breezevip.R.id.receiveLocationView, "field 'receiveLocationView' and method 'receiveLocationViewClick'");
    target.receiveLocationView = Utils.castView(view, com.gartero.breezevip.R.id.receiveLocationView, "field 'receiveLocationView'", ConstraintLayout.class);
    receiveLocationViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveLocationViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field makes any second unbind hit the
    // IllegalStateException.
    EcTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderNumber = null;
    target.piece = null;
    target.qty = null;
    target.orderTime = null;
    target.orderStatus = null;
    target.invoiceNumber = null;
    target.invoicePrice = null;
    target.payPrice = null;
    target.refundButton = null;
    target.shipType = null;
    target.labelAddress = null;
    target.address = null;
    target.barShipType = null;
    target.receiveLocationView = null;

    // Listeners are removed through the kept views because the activity's fields were cleared
    // above; this stops later taps from reaching the unbound activity.
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
    receiveLocationViewView.setOnClickListener(null);
    receiveLocationViewView = null;
  }
}
