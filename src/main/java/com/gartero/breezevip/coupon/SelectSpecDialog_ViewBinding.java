/*
 * Binds SelectSpecDialog's views and routes its four button clicks to the dialog's methods;
 * ButterKnife.bind in the dialog's onCreateView locates this class by its name and constructs it.
 * The constructor fills the dialog's package-private fields and keeps each clickable view, so
 * unbind can remove the listeners and clear every field again.
 */
package com.gartero.breezevip.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.FlowLayout;

public class SelectSpecDialog_ViewBinding implements Unbinder {
  private SelectSpecDialog target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View minusView;
  private View plusView;
  private View confirmButtonView;
  private View closeButtonView;

  public SelectSpecDialog_ViewBinding(final SelectSpecDialog target, View source) {
    this.target = target;

    // Each required lookup throws with the given description if the id is missing from the layout
    // or has another type.
    target.labelType1 = Utils.findRequiredViewAsType(source, R.id.labelType1, "field 'labelType1'", TextView.class);
    target.labelType2 = Utils.findRequiredViewAsType(source, R.id.labelType2, "field 'labelType2'", TextView.class);
    View minusFound = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'minusPiece'");
    target.minus = Utils.castView(minusFound, R.id.minus, "field 'minus'", TextView.class);
    minusView = minusFound;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap runs minusPiece
    // once.
    minusFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusPiece();
      }
    });
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", EditText.class);
    View plusFound = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'plusPiece'");
    target.plus = Utils.castView(plusFound, R.id.plus, "field 'plus'", TextView.class);
    plusView = plusFound;
    plusFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusPiece();
      }
    });
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    View confirmFound = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'confirmData'");
    target.confirmButton = Utils.castView(confirmFound, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    confirmButtonView = confirmFound;
    confirmFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmData();
      }
    });
    View closeFound = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeDialog'");
    target.closeButton = Utils.castView(closeFound, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonView = closeFound;
    closeFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    target.type1FlowLayout = Utils.findRequiredViewAsType(source, R.id.type1FlowLayout, "field 'type1FlowLayout'", FlowLayout.class);
    target.type2FlowLayout = Utils.findRequiredViewAsType(source, R.id.type2FlowLayout, "field 'type2FlowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectSpecDialog target = this.target;
    // Clearing target first means a second unbind call throws here instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelType1 = null;
    target.labelType2 = null;
    target.minus = null;
    target.stock = null;
    target.plus = null;
    target.payPrice = null;
    target.confirmButton = null;
    target.closeButton = null;
    target.type1FlowLayout = null;
    target.type2FlowLayout = null;

    // Removing the listeners stops the old views from calling back into the dialog after
    // unbinding.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
