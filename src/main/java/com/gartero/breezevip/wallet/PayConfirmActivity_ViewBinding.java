/*
 * Binds PayConfirmActivity's view fields by id and connects its button to pay(); unbind later
 * clears those fields and the click listener.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayConfirmActivity_ViewBinding implements Unbinder {
  private PayConfirmActivity target;

  private View view7f0900cf;

  @UiThread
  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    // Binds against the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the quoted description
    // names the field in the error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.price, "field 'price'", TextView.class);
    View view = Utils.findRequiredView(source, com.gartero.breezevip.R.id.button, "field 'button' and method 'pay'");
    target.button = Utils.castView(view, com.gartero.breezevip.R.id.button, "field 'button'", TextView.class);
    // The button is kept so unbind can remove its click listener.
    view7f0900cf = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.product = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.product, "field 'product'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.description, "field 'description'", TextView.class);
    target.piece = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.piece, "field 'piece'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, com.gartero.breezevip.R.id.detailView, "field 'detailView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayConfirmActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.price = null;
    target.button = null;
    target.recyclerView = null;
    target.product = null;
    target.description = null;
    target.piece = null;
    target.detailView = null;

    // Removing the listener stops a late tap from calling pay on a cleared target.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
