/*
 * Connects the bound fields of SetInvoiceActivity to views found under a root view. It also wires
 * clicks on the button, barcode and deleteButton views to setInvoice, showBarCode and
 * deleteInvoice. Those three clickable views are kept in fields so that unbind can remove their
 * listeners after it nulls every bound field of the activity.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class SetInvoiceActivity_ViewBinding implements Unbinder {
  private SetInvoiceActivity target;

  private View view7f0900cf;

  private View view7f090092;

  private View view7f090179;

  /**
   * Looks views up under the activity window's decor view, so setContentView must already have
   * run.
   */
  public SetInvoiceActivity_ViewBinding(SetInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetInvoiceActivity_ViewBinding(final SetInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.invoiceEditText = Utils.findRequiredViewAsType(source, R.id.invoiceEditText, "field 'invoiceEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'setInvoice'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0900cf = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so one
    // tap reaches setInvoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInvoice();
      }
    });
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", ConstraintLayout.class);
    target.invoiceView = Utils.findRequiredViewAsType(source, R.id.invoiceView, "field 'invoiceView'", ConstraintLayout.class);
    target.setView = Utils.findRequiredViewAsType(source, R.id.setView, "field 'setView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.barcode, "field 'barcodeView' and method 'showBarCode'");
    target.barcodeView = Utils.castView(view, R.id.barcode, "field 'barcodeView'", ImageView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'deleteInvoice'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInvoice();
      }
    });
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.invoiceCode, "field 'invoiceCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SetInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceEditText = null;
    target.button = null;
    target.buttonView = null;
    target.invoiceView = null;
    target.setView = null;
    target.barcodeView = null;
    target.deleteButton = null;
    target.invoiceCode = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
