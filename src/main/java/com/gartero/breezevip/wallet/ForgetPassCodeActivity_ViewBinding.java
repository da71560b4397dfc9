/*
 * Connects ForgetPassCodeActivity to its layout. It finds and casts the password, ID, label and
 * button views into the activity's fields, and it routes button clicks to next() through a
 * debouncing listener.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class ForgetPassCodeActivity_ViewBinding implements Unbinder {
  private ForgetPassCodeActivity target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View view7f0900cf;

  public ForgetPassCodeActivity_ViewBinding(ForgetPassCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassCodeActivity_ViewBinding(final ForgetPassCodeActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.labelIDCard = Utils.findRequiredViewAsType(source, R.id.labelIDCard, "field 'labelIDCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'next'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassCodeActivity target = this.target;
    // Calling unbind a second time throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.idCard = null;
    target.labelIDCard = null;
    target.button = null;

    // Removing the listener drops the button's reference to the activity.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
