/*
 * Connects EnterPassCodeActivity to its layout. It finds each required view by id, casts it into
 * the matching activity field, and installs listeners that forward to the activity's methods. All
 * six code cells send their touches to one onTouch handler. The forget link and the button call
 * forgetPassCode and verifyCode through debouncing click listeners. References to the views that
 * carry listeners are kept in fields so unbind can detach them. unbind can be called once only.
 */
package com.gartero.breezevip.wallet;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class EnterPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and unbind uses that null to detect a second
   * call.
   */
  private EnterPassCodeActivity target;

  /**
   * Each of these view fields keeps one listener-bearing view so unbind can remove its listener
   * later.
   */
  private View view7f090128;

  private View view7f090129;

  private View view7f09012a;

  private View view7f09012b;

  private View view7f09012c;

  private View view7f09012d;

  private View view7f0901ec;

  private View view7f0900cf;

  public EnterPassCodeActivity_ViewBinding(EnterPassCodeActivity target) {
    // Binds against the window's decor view, so the activity must have called setContentView
    // first, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPassCodeActivity_ViewBinding(final EnterPassCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'onTouch'");
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", TextView.class);
    view7f090128 = view;
    // The cell's touch events are passed to the activity, and its return value decides whether
    // each event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code2, "field 'code2' and method 'onTouch'");
    target.code2 = Utils.castView(view, R.id.code2, "field 'code2'", TextView.class);
    view7f090129 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code3, "field 'code3' and method 'onTouch'");
    target.code3 = Utils.castView(view, R.id.code3, "field 'code3'", TextView.class);
    view7f09012a = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code4, "field 'code4' and method 'onTouch'");
    target.code4 = Utils.castView(view, R.id.code4, "field 'code4'", TextView.class);
    view7f09012b = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code5, "field 'code5' and method 'onTouch'");
    target.code5 = Utils.castView(view, R.id.code5, "field 'code5'", TextView.class);
    view7f09012c = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code6, "field 'code6' and method 'onTouch'");
    target.code6 = Utils.castView(view, R.id.code6, "field 'code6'", TextView.class);
    view7f09012d = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Views without listeners are looked up and cast in one step and need no stored reference.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgetPassCodeView, "field 'forgetPassCodeView' and method 'forgetPassCode'");
    target.forgetPassCodeView = Utils.castView(view, R.id.forgetPassCodeView, "field 'forgetPassCodeView'", TextView.class);
    view7f0901ec = view;
    // A debouncing listener drops rapid repeat taps, so the forget link does not open several
    // screens at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'verifyCode'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0900cf = view;
    // Debouncing also keeps a double tap on the button from sending two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCode();
      }
    });
    target.passCodeView = Utils.findRequiredViewAsType(source, R.id.passCodeView, "field 'passCodeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterPassCodeActivity target = this.target;
    // A second unbind is refused with an exception instead of failing later on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds views after unbinding.
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.editText = null;
    target.subtitle = null;
    target.forgetPassCodeView = null;
    target.button = null;
    target.passCodeView = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    view7f090128.setOnTouchListener(null);
    view7f090128 = null;
    view7f090129.setOnTouchListener(null);
    view7f090129 = null;
    view7f09012a.setOnTouchListener(null);
    view7f09012a = null;
    view7f09012b.setOnTouchListener(null);
    view7f09012b = null;
    view7f09012c.setOnTouchListener(null);
    view7f09012c = null;
    view7f09012d.setOnTouchListener(null);
    view7f09012d = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
