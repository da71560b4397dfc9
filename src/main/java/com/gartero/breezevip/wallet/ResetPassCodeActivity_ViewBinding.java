/*
 * Connects ResetPassCodeActivity's annotated fields and handlers to views found under a root view,
 * and tears those links down in unbind. The constructor looks up each id, casts it into the
 * matching activity field, and keeps its own reference to every view that gets a listener. Those
 * listeners forward to onTouch, onConfirmTouch, btn_next or btn_resend. unbind clears the activity
 * fields, then removes and forgets each listener, and may run only once.
 */
package com.gartero.breezevip.wallet;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class ResetPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A second unbind call detects this and throws.
   */
  private ResetPassCodeActivity target;

  /**
   * Held so unbind can detach the listeners after the activity's own fields have been nulled.
   */
  private View code1View;
  private View code2View;
  private View code3View;
  private View code4View;
  private View code5View;
  private View code6View;
  private View confirmCode1View;
  private View confirmCode2View;
  private View confirmCode3View;
  private View confirmCode4View;
  private View confirmCode5View;
  private View confirmCode6View;
  private View buttonView;
  private View resendButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first. onCreate does this before ButterKnife.bind.
   */
  public ResetPassCodeActivity_ViewBinding(ResetPassCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassCodeActivity_ViewBinding(final ResetPassCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and the
    // method so the failure points at the right binding.
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'onTouch'");
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", TextView.class);
    code1View = view;
    // Returns the activity's result, so onTouch decides whether the event is consumed (true only
    // for ACTION_DOWN).
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Same pattern as code1, repeated for each remaining cell of the first row. Every cell
    // forwards to the same onTouch.
    view = Utils.findRequiredView(source, R.id.code2, "field 'code2' and method 'onTouch'");
    target.code2 = Utils.castView(view, R.id.code2, "field 'code2'", TextView.class);
    code2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code3, "field 'code3' and method 'onTouch'");
    target.code3 = Utils.castView(view, R.id.code3, "field 'code3'", TextView.class);
    code3View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code4, "field 'code4' and method 'onTouch'");
    target.code4 = Utils.castView(view, R.id.code4, "field 'code4'", TextView.class);
    code4View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code5, "field 'code5' and method 'onTouch'");
    target.code5 = Utils.castView(view, R.id.code5, "field 'code5'", TextView.class);
    code5View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.code6, "field 'code6' and method 'onTouch'");
    target.code6 = Utils.castView(view, R.id.code6, "field 'code6'", TextView.class);
    code6View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The confirm row follows the same pattern but forwards to onConfirmTouch, so taps focus
    // confirmEdit instead of passcodeEdit.
    view = Utils.findRequiredView(source, R.id.confirmCode1, "field 'confirmCode1' and method 'onConfirmTouch'");
    target.confirmCode1 = Utils.castView(view, R.id.confirmCode1, "field 'confirmCode1'", TextView.class);
    confirmCode1View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode2, "field 'confirmCode2' and method 'onConfirmTouch'");
    target.confirmCode2 = Utils.castView(view, R.id.confirmCode2, "field 'confirmCode2'", TextView.class);
    confirmCode2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode3, "field 'confirmCode3' and method 'onConfirmTouch'");
    target.confirmCode3 = Utils.castView(view, R.id.confirmCode3, "field 'confirmCode3'", TextView.class);
    confirmCode3View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode4, "field 'confirmCode4' and method 'onConfirmTouch'");
    target.confirmCode4 = Utils.castView(view, R.id.confirmCode4, "field 'confirmCode4'", TextView.class);
    confirmCode4View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode5, "field 'confirmCode5' and method 'onConfirmTouch'");
    target.confirmCode5 = Utils.castView(view, R.id.confirmCode5, "field 'confirmCode5'", TextView.class);
    confirmCode5View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode6, "field 'confirmCode6' and method 'onConfirmTouch'");
    target.confirmCode6 = Utils.castView(view, R.id.confirmCode6, "field 'confirmCode6'", TextView.class);
    confirmCode6View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    // The submit view is both stored in the activity field and given a click handler that runs
    // btn_next.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'btn_next'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, which keeps a double tap from starting two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
    // These three are field-only bindings with no listener, so no view reference is kept for
    // unbind.
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.passcodeEdit, "field 'passcodeEdit'", EditText.class);
    target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.confirmEdit, "field 'confirmEdit'", EditText.class);
    // The resend view has no activity field. It is only looked up to attach the btn_resend
    // handler.
    view = Utils.findRequiredView(source, R.id.resendButton, "method 'btn_resend'");
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_resend();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassCodeActivity target = this.target;
    // Reading target into a local before nulling it lets the rest of the method clear the activity
    // while guarding against a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they are no longer reachable through the
    // activity after unbinding.
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.confirmCode1 = null;
    target.confirmCode2 = null;
    target.confirmCode3 = null;
    target.confirmCode4 = null;
    target.confirmCode5 = null;
    target.confirmCode6 = null;
    target.button = null;
    target.verifyCode = null;
    target.passcodeEdit = null;
    target.confirmEdit = null;

    // Each listener is removed before its view reference is dropped, so a later touch or click can
    // no longer reach the activity's handlers.
    code1View.setOnTouchListener(null);
    code1View = null;
    code2View.setOnTouchListener(null);
    code2View = null;
    code3View.setOnTouchListener(null);
    code3View = null;
    code4View.setOnTouchListener(null);
    code4View = null;
    code5View.setOnTouchListener(null);
    code5View = null;
    code6View.setOnTouchListener(null);
    code6View = null;
    confirmCode1View.setOnTouchListener(null);
    confirmCode1View = null;
    confirmCode2View.setOnTouchListener(null);
    confirmCode2View = null;
    confirmCode3View.setOnTouchListener(null);
    confirmCode3View = null;
    confirmCode4View.setOnTouchListener(null);
    confirmCode4View = null;
    confirmCode5View.setOnTouchListener(null);
    confirmCode5View = null;
    confirmCode6View.setOnTouchListener(null);
    confirmCode6View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
  }
}
