/*
 * Binds the six view fields of a CouponListAdapter row holder to views found by id in the row's
 * layout, and clears them again on unbind.
 */
package com.gartero.breezevip.mycoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartero.breezevip.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given type. The quoted field name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.name, "field 'name'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.total, "field 'total'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.qty, "field 'qty'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.button, "field 'button'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding keeps no reference to the holder afterwards, even
    // though the holder's own fields are nulled next.
    this.target = null;

    target.title = null;
    target.name = null;
    target.total = null;
    target.qty = null;
    target.button = null;
    target.photo = null;
  }
}
