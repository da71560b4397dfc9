/*
 * Binds AllBannerActivity's recyclerView field to the R.id.recycler_view view, found in the
 * window's decor view by default, and nulls it on unbind. unbind may run only once; a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.gartero.breezevip.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class AllBannerActivity_ViewBinding implements Unbinder {
    private AllBannerActivity target;

    public AllBannerActivity_ViewBinding(AllBannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllBannerActivity_ViewBinding(AllBannerActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllBannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
