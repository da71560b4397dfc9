/*
 * Binds RefundActivity to its layout for ButterKnife. It looks up each annotated view in a root
 * view, stores it in the activity's package-private fields, and attaches the cancel and refund
 * click handlers. unbind undoes all of this once. The button views are kept in fields of their own
 * so their listeners can be removed later.
 */
package com.gartero.breezevip.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    private View cancelButtonView;
    private View refundButtonView;

    public RefundActivity_ViewBinding(RefundActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView, as it
        // does in RefundActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
        target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
        target.piece = Utils.findRequiredViewAsType(source, R.id.piece, "field 'piece'", TextView.class);
        target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", TextView.class);
        target.invoicePrice = Utils.findRequiredViewAsType(source, R.id.invoicePrice, "field 'invoicePrice'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
        target.refundReason = Utils.findRequiredViewAsType(source, R.id.refundReason, "field 'refundReason'", Spinner.class);
        // Buttons are found once as plain Views and then cast, so the same View is kept for both
        // the field and the listener removal in unbind.
        View view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancelClick'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", TextView.class);
        cancelButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before it
        // re-enables itself, so one quick double tap calls cancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.refundButton, "field 'refundButton' and method 'refundClick'");
        target.refundButton = Utils.castView(view, R.id.refundButton, "field 'refundButton'", TextView.class);
        refundButtonView = view;
        // Same debouncing, so a double tap on refund opens only one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.refundClick();
            }
        });
        target.refundEdit = Utils.findRequiredViewAsType(source, R.id.refundEdit, "field 'refundEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.orderNumber = null;
        target.product = null;
        target.piece = null;
        target.qty = null;
        target.orderTime = null;
        target.invoiceNumber = null;
        target.invoicePrice = null;
        target.payPrice = null;
        target.refundReason = null;
        target.cancelButton = null;
        target.refundButton = null;
        target.refundEdit = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        refundButtonView.setOnClickListener(null);
        refundButtonView = null;
    }
}
