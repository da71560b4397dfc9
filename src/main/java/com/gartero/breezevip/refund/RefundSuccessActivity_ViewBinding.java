/*
 * Binds RefundSuccessActivity for ButterKnife: it finds the two buttons in a root view, stores
 * them in the activity's fields, and routes their clicks to backWallet and backTransaction. unbind
 * clears the fields and listeners once.
 */
package com.gartero.breezevip.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
    private RefundSuccessActivity target;

    private View backWalletButtonView;
    private View backTransactionButtonView;

    public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target) {
        // The decor view is only usable as a root after setContentView, which
        // RefundSuccessActivity.onCreate calls before binding.
        this(target, target.getWindow().getDecorView());
    }

    public RefundSuccessActivity_ViewBinding(final RefundSuccessActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id; the quoted text names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.backWalletButton, "field 'backWalletButton' and method 'backWallet'");
        target.backWalletButton = Utils.castView(view, R.id.backWalletButton, "field 'backWalletButton'", TextView.class);
        backWalletButtonView = view;
        // ButterKnife's debouncing listener drops a quick repeat click, so one double tap does not
        // launch wallet home twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.backTransactionButton, "field 'backTransactionButton' and method 'backTransaction'");
        target.backTransactionButton = Utils.castView(view, R.id.backTransactionButton, "field 'backTransactionButton'", TextView.class);
        backTransactionButtonView = view;
        // The same debouncing guards backTransaction against a double finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backTransaction();
            }
        });
    }

    @Override
    public void unbind() {
        RefundSuccessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backWalletButton = null;
        target.backTransactionButton = null;

        // Clearing the listeners stops the buttons from keeping the activity reachable after
        // unbinding.
        backWalletButtonView.setOnClickListener(null);
        backWalletButtonView = null;
        backTransactionButtonView.setOnClickListener(null);
        backTransactionButtonView = null;
    }
}
