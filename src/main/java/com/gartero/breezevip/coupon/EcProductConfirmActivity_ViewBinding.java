/*
 * Binds EcProductConfirmActivity's views from a source view into its fields, and for four views it
 * also installs click listeners that call the activity's methods. Those four views are kept in
 * fields so unbind can remove their listeners. unbind nulls the target and every field it set, and
 * it may run only once.
 */
package com.gartero.breezevip.coupon;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

/**
 * View binder for EcProductConfirmActivity, in the form of the other checked-in ButterKnife
 * binders: every @BindView field is required, and the @OnClick views call their methods.
 */
public class EcProductConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; its being null is how a second unbind is detected.
   */
  private EcProductConfirmActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View agreeLinkView;
  private View buttonView;
  private View typeViewView;
  private View receiveLocationViewView;

  /**
   * Uses the window's decor view as the root, so every id below must be somewhere in the
   * activity's window.
   */
  public EcProductConfirmActivity_ViewBinding(EcProductConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcProductConfirmActivity_ViewBinding(final EcProductConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the quoted text names the field in that error. A layout change that drops one of these ids
    // fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.piece = Utils.findRequiredViewAsType(source, R.id.piece, "field 'piece'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.labelInvoice = Utils.findRequiredViewAsType(source, R.id.labelInvoice, "field 'labelInvoice'", TextView.class);
    target.labelReceive = Utils.findRequiredViewAsType(source, R.id.labelReceive, "field 'labelReceive'", TextView.class);
    // Clickable views are looked up once as plain Views, kept for unbind, then cast for the field,
    // so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'pay'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before the first click has
    // been handled, so pay is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoiceType, "field 'invoiceType'", Spinner.class);
    target.donate = Utils.findRequiredViewAsType(source, R.id.donate, "field 'donate'", Spinner.class);
    target.invoiceCounty = Utils.findRequiredViewAsType(source, R.id.invoiceCounty, "field 'invoiceCounty'", Spinner.class);
    target.invoiceDistrict = Utils.findRequiredViewAsType(source, R.id.invoiceDistrict, "field 'invoiceDistrict'", Spinner.class);
    target.receiveCounty = Utils.findRequiredViewAsType(source, R.id.receiveCounty, "field 'receiveCounty'", Spinner.class);
    target.receiveDistrict = Utils.findRequiredViewAsType(source, R.id.receiveDistrict, "field 'receiveDistrict'", Spinner.class);
    target.invoiceView = Utils.findRequiredViewAsType(source, R.id.invoiceView, "field 'invoiceView'", ConstraintLayout.class);
    // Like the pay button, the type row is both a field and a click target for selectType.
    view = Utils.findRequiredView(source, R.id.typeView, "field 'typeView' and method 'selectType'");
    target.typeView = Utils.castView(view, R.id.typeView, "field 'typeView'", ConstraintLayout.class);
    typeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    target.donateView = Utils.findRequiredViewAsType(source, R.id.donateView, "field 'donateView'", ConstraintLayout.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", ConstraintLayout.class);
    target.memberView = Utils.findRequiredViewAsType(source, R.id.memberView, "field 'memberView'", ConstraintLayout.class);
    target.saveView = Utils.findRequiredViewAsType(source, R.id.saveView, "field 'saveView'", ConstraintLayout.class);
    // Tapping the receive-location row calls showReceiveLocation.
    view = Utils.findRequiredView(source, R.id.receiveLocationView, "field 'receiveLocationView' and method 'showReceiveLocation'");
    target.receiveLocationView = Utils.castView(view, R.id.receiveLocationView, "field 'receiveLocationView'", ConstraintLayout.class);
    receiveLocationViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReceiveLocation();
      }
    });
    target.receiveAddressView = Utils.findRequiredViewAsType(source, R.id.receiveAddressView, "field 'receiveAddressView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agreeCheck, "field 'agreeCheck'", CheckBox.class);
    // The agreement link text calls showAgreeLink on tap, apart from the agreeCheck box bound just
    // before it.
    view = Utils.findRequiredView(source, R.id.agreeLink, "field 'agreeLink' and method 'showAgreeLink'");
    target.agreeLink = Utils.castView(view, R.id.agreeLink, "field 'agreeLink'", TextView.class);
    agreeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgreeLink();
      }
    });
    target.phoneCodeEdit = Utils.findRequiredViewAsType(source, R.id.phoneCodeEdit, "field 'phoneCodeEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
    target.mailEdit = Utils.findRequiredViewAsType(source, R.id.mailEdit, "field 'mailEdit'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.receiveCheckBox = Utils.findRequiredViewAsType(source, R.id.receiveCheckBox, "field 'receiveCheckBox'", CheckBox.class);
    target.receiveNameEdit = Utils.findRequiredViewAsType(source, R.id.receiveNameEdit, "field 'receiveNameEdit'", EditText.class);
    target.receivePhoneEdit = Utils.findRequiredViewAsType(source, R.id.receivePhoneEdit, "field 'receivePhoneEdit'", EditText.class);
    target.receiveAddressEdit = Utils.findRequiredViewAsType(source, R.id.receiveAddressEdit, "field 'receiveAddressEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    EcProductConfirmActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial unbind is not run again.
    this.target = null;

    // Nulling the fields leaves the activity holding no views from this binding.
    target.toolbar = null;
    target.icon = null;
    target.title = null;
    target.description = null;
    target.price = null;
    target.piece = null;
    target.product = null;
    target.labelInvoice = null;
    target.labelReceive = null;
    target.button = null;
    target.invoiceType = null;
    target.donate = null;
    target.invoiceCounty = null;
    target.invoiceDistrict = null;
    target.receiveCounty = null;
    target.receiveDistrict = null;
    target.invoiceView = null;
    target.typeView = null;
    target.donateView = null;
    target.phoneView = null;
    target.memberView = null;
    target.saveView = null;
    target.receiveLocationView = null;
    target.receiveAddressView = null;
    target.recyclerView = null;
    target.agreeCheck = null;
    target.agreeLink = null;
    target.phoneCodeEdit = null;
    target.nameEdit = null;
    target.addressEdit = null;
    target.mailEdit = null;
    target.checkBox = null;
    target.receiveCheckBox = null;
    target.receiveNameEdit = null;
    target.receivePhoneEdit = null;
    target.receiveAddressEdit = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    agreeLinkView.setOnClickListener(null);
    agreeLinkView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    typeViewView.setOnClickListener(null);
    typeViewView = null;
    receiveLocationViewView.setOnClickListener(null);
    receiveLocationViewView = null;
  }
}
