/*
 * Finds the dialog's subtitle and both buttons in its inflated view by id and assigns them to its
 * fields; unbind sets them back to null and throws if called twice.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class PayConfirmDialog_ViewBinding implements Unbinder {
  private PayConfirmDialog target;

  @UiThread
  public PayConfirmDialog_ViewBinding(PayConfirmDialog target, View source) {
    this.target = target;

    // Runs from ButterKnife.bind(this, view) in onCreateView, so these ids must exist in
    // fragment_pay_confirm_dialog.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.confirmButton = null;
    target.cancelButton = null;
  }
}
