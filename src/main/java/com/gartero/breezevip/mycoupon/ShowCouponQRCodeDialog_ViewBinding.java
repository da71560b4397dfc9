/*
 * Binds the dialog's views and click handlers from an inflated layout, and undoes that binding.
 * The constructor looks up each view by id, casts it to its field's type and stores it on the
 * target. It also attaches debounced click listeners that call goBack and goContinue, and keeps
 * those two views so unbind can detach the listeners. unbind nulls the target and every bound
 * field, and a second call throws IllegalStateException.
 */
package com.gartero.breezevip.mycoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartero.breezevip.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.view.CircleImageView;

public class ShowCouponQRCodeDialog_ViewBinding implements Unbinder {
    private ShowCouponQRCodeDialog target;

    private View view27f;
    private View view258;

    public ShowCouponQRCodeDialog_ViewBinding(final ShowCouponQRCodeDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout lacks this id; the quoted string names the field in that
        // error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.code, "field 'code'", TextView.class);
        view = Utils.findRequiredView(source, com.gartero.breezevip.R.id.backButton, "field 'backButton' and method 'goBack'");
        target.backButton = Utils.castView(view, com.gartero.breezevip.R.id.backButton, "field 'backButton'", TextView.class);
        view27f = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not
        // run goBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, com.gartero.breezevip.R.id.continueButton, "field 'continueButton' and method 'goContinue'");
        target.continueButton = Utils.castView(view, com.gartero.breezevip.R.id.continueButton, "field 'continueButton'", TextView.class);
        view258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goContinue();
            }
        });
        target.qrCode = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.qrCode, "field 'qrCode'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.image, "field 'image'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ShowCouponQRCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails the null check above.
        this.target = null;

        target.title = null;
        target.code = null;
        target.backButton = null;
        target.continueButton = null;
        target.qrCode = null;
        target.image = null;

        // Removing the listeners drops their references to the dialog.
        view27f.setOnClickListener(null);
        view27f = null;
        view258.setOnClickListener(null);
        view258 = null;
    }
}
