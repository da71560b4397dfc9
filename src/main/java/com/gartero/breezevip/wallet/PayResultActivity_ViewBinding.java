/*
 * Binds PayResultActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up each id under source, assigns the view to the matching activity field, and attaches
 * debouncing listeners to the two buttons that call goHome and goWallet. unbind undoes this by
 * clearing every field and detaching both listeners, and it may run only once.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released, which is why a
   * second unbind throws.
   */
  private PayResultActivity target;

  /**
   * The button views are held here as well, so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View goHomeButtonView;
  private View buttonView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or has the wrong type, naming the field in
    // the error, so a layout change surfaces at bind time.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", ImageView.class);
    target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", ImageView.class);
    target.bar3 = Utils.findRequiredViewAsType(source, R.id.bar3, "field 'bar3'", ImageView.class);
    target.payResult = Utils.findRequiredViewAsType(source, R.id.payResult, "field 'payResult'", TextView.class);
    target.paySubTitle = Utils.findRequiredViewAsType(source, R.id.paySubTitle, "field 'paySubTitle'", TextView.class);
    target.labelPayTime = Utils.findRequiredViewAsType(source, R.id.labelPayTime, "field 'labelPayTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.labelErrorCode = Utils.findRequiredViewAsType(source, R.id.labelErrorCode, "field 'labelErrorCode'", TextView.class);
    target.labelPayPrice = Utils.findRequiredViewAsType(source, R.id.labelPayPrice, "field 'labelPayPrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    target.errorCodeText = Utils.findRequiredViewAsType(source, R.id.errorCode, "field 'errorCodeText'", TextView.class);
    target.errorMsgText = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsgText'", TextView.class);
    target.groupFailure = Utils.findRequiredView(source, R.id.group_failure, "field 'groupFailure'");
    target.groupSuccess = Utils.findRequiredView(source, R.id.group_success, "field 'groupSuccess'");
    // One lookup serves both the field and the click method; the cast to TextView is checked
    // separately on the next line.
    View view = Utils.findRequiredView(source, R.id.goHomeButton, "field 'goHomeButton' and method 'goHome'");
    target.goHomeButton = Utils.castView(view, R.id.goHomeButton, "field 'goHomeButton'", TextView.class);
    goHomeButtonView = view;
    // The debouncing listener ignores further clicks that arrive before the earlier one has been
    // handled, so a fast double tap calls goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'goWallet'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWallet();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.bar1 = null;
    target.bar2 = null;
    target.bar3 = null;
    target.payResult = null;
    target.paySubTitle = null;
    target.labelPayTime = null;
    target.payTime = null;
    target.labelErrorCode = null;
    target.labelPayPrice = null;
    target.payPrice = null;
    target.errorCodeText = null;
    target.errorMsgText = null;
    target.groupFailure = null;
    target.groupSuccess = null;
    target.goHomeButton = null;
    target.button = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    goHomeButtonView.setOnClickListener(null);
    goHomeButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
