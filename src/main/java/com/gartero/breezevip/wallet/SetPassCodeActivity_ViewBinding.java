/*
 * Wires the passcode screen's views into a SetPassCodeActivity and routes their events back to it.
 * The constructor finds each required view under a root view, casts it and stores it in the
 * activity's field. Touches on the six code cells go to onTouch, touches on the six confirm cells
 * go to onConfirmTouch, and clicks on the commit button go to confirm. Each view that gets a
 * listener is also kept here, so that unbind can detach the listener after the activity's fields
 * are cleared. unbind works once; a second call throws.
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

public class SetPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private SetPassCodeActivity target;

  /**
   * Each of these View fields holds a view that received a listener. unbind needs them because by
   * then the activity's own fields are already null.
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

  public SetPassCodeActivity_ViewBinding(SetPassCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // for example by setContentView, before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPassCodeActivity_ViewBinding(final SetPassCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.code1 is not in the layout. The description string only
    // names the field and method in that error message. castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'onTouch'");
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", TextView.class);
    code1View = view;
    // Returns whatever target.onTouch returns. A true result consumes the event, so the view's own
    // touch handling is skipped.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The remaining code cells, code2 to code6, repeat the same find, cast, store and listener
    // steps. All six share the single onTouch method, which receives the touched view as p0.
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
    // Confirm cells follow the same pattern but route to onConfirmTouch, so the activity can tell
    // entry cells from confirmation cells by which handler runs.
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
    // These three views get no listener, so only the activity field is set and no View field is
    // kept for unbind.
    target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.passcodeEdit, "field 'passcodeEdit'", EditText.class);
    target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.confirmEdit, "field 'confirmEdit'", EditText.class);
    // The field subtitle is bound to R.id.titleText. The field name and the view id do not match,
    // so search for the id when changing the layout.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitButton, "field 'button' and method 'confirm'");
    target.button = Utils.castView(view, R.id.commitButton, "field 'button'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous click is
    // still being handled. A quick double tap on the commit button therefore calls confirm only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassCodeActivity target = this.target;
    // Guards against a second unbind call. Reading target into a local first lets the rest of the
    // method use it after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer points at views from a layout
    // that is being torn down.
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
    target.subtitle = null;
    target.button = null;

    // Removes each listener before dropping the view. The anonymous listeners capture target, so a
    // view that stays alive would otherwise keep the activity reachable.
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
  }
}
