/*
 * Connects a ProductConfirmActivity to its layout. The constructor looks up each view by id, casts
 * it to its field's type and stores it in the activity, then hooks the pay button to pay().
 * unbind() clears those fields and the button's listener, and works only once per binding.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

/**
 * Binds the activity's fields to views by id and wires the pay button. The findRequired calls
 * throw if a view is missing or has the wrong type.
 */
public class ProductConfirmActivity_ViewBinding implements Unbinder {
  private ProductConfirmActivity target;

  private View viewButton;

  public ProductConfirmActivity_ViewBinding(ProductConfirmActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductConfirmActivity_ViewBinding(final ProductConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'pay'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    // Kept here so unbind() can still reach the button after the activity's field is nulled.
    viewButton = view;
    // ButterKnife's debouncing listener ignores clicks until its re-enable has run on the main
    // thread, so a quick double tap calls pay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProductConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind() fails at the check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.product = null;
    target.price = null;
    target.button = null;
    target.toolbar = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
