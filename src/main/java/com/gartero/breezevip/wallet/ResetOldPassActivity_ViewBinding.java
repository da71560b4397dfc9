/*
 * Connects ResetOldPassActivity's annotated fields and handlers to its views, and unbind undoes
 * this. The constructor looks up each id in the given root, casts the view into the matching
 * activity field and attaches a listener. The six code boxes pass touches to onTouch, the six
 * confirmation boxes pass them to onConfirmTouch, and button clicks reach confirm through a
 * DebouncingOnClickListener. Each view that receives a listener is also kept in a private field,
 * so unbind can detach that listener after the activity's fields are cleared. A binding can be
 * unbound only once; a second call throws.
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

public class ResetOldPassActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is how a cleared binding is
   * recognised.
   */
  private ResetOldPassActivity target;

  /**
   * Each of these fields keeps one view that was given a listener, so unbind can remove it without
   * looking the view up again.
   */
  private View view7f090128;

  private View view7f090129;

  private View view7f09012a;

  private View view7f09012b;

  private View view7f09012c;

  private View view7f09012d;

  private View view7f090136;

  private View view7f090137;

  private View view7f090138;

  private View view7f090139;

  private View view7f09013a;

  private View view7f09013b;

  private View view7f0900cf;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public ResetOldPassActivity_ViewBinding(ResetOldPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its methods.
   */
  public ResetOldPassActivity_ViewBinding(final ResetOldPassActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method tied to this id and is used in the
    // failure raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'onTouch'");
    // castView checks that the found view is a TextView before storing it in the activity.
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", TextView.class);
    // Kept so unbind can take the touch listener off this view.
    view7f090128 = view;
    // The listener returns whatever onTouch returns, so the activity decides whether the event is
    // consumed.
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
    // The confirmation boxes go through the same steps but send their touches to onConfirmTouch.
    view = Utils.findRequiredView(source, R.id.confirmCode1, "field 'confirmCode1' and method 'onConfirmTouch'");
    target.confirmCode1 = Utils.castView(view, R.id.confirmCode1, "field 'confirmCode1'", TextView.class);
    view7f090136 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode2, "field 'confirmCode2' and method 'onConfirmTouch'");
    target.confirmCode2 = Utils.castView(view, R.id.confirmCode2, "field 'confirmCode2'", TextView.class);
    view7f090137 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode3, "field 'confirmCode3' and method 'onConfirmTouch'");
    target.confirmCode3 = Utils.castView(view, R.id.confirmCode3, "field 'confirmCode3'", TextView.class);
    view7f090138 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode4, "field 'confirmCode4' and method 'onConfirmTouch'");
    target.confirmCode4 = Utils.castView(view, R.id.confirmCode4, "field 'confirmCode4'", TextView.class);
    view7f090139 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode5, "field 'confirmCode5' and method 'onConfirmTouch'");
    target.confirmCode5 = Utils.castView(view, R.id.confirmCode5, "field 'confirmCode5'", TextView.class);
    view7f09013a = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCode6, "field 'confirmCode6' and method 'onConfirmTouch'");
    target.confirmCode6 = Utils.castView(view, R.id.confirmCode6, "field 'confirmCode6'", TextView.class);
    view7f09013b = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onConfirmTouch(p0, p1);
      }
    });
    // The two entry fields get no listener here, so no view is saved for them; the activity adds
    // their text watchers itself.
    target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.passcodeEdit, "field 'passcodeEdit'", EditText.class);
    target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.confirmEdit, "field 'confirmEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'confirm'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0900cf = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap does not call confirm, and with it setPassCode, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field makes any later unbind fail the null check and
    // throw.
    ResetOldPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means it no longer holds the views once unbound.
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
    target.passcodeEdit = null;
    target.confirmEdit = null;
    target.button = null;

    // The listeners are removed from the saved views because each listener captures target.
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
    view7f090136.setOnTouchListener(null);
    view7f090136 = null;
    view7f090137.setOnTouchListener(null);
    view7f090137 = null;
    view7f090138.setOnTouchListener(null);
    view7f090138 = null;
    view7f090139.setOnTouchListener(null);
    view7f090139 = null;
    view7f09013a.setOnTouchListener(null);
    view7f09013a = null;
    view7f09013b.setOnTouchListener(null);
    view7f09013b = null;
    // The button was given a click listener rather than a touch listener, so the click listener is
    // the one cleared.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
