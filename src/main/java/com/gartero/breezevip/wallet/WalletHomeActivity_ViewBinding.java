/*
 * Connects a WalletHomeActivity to its layout. The constructor looks up each view by id, casts it
 * to the type its activity field expects and stores it. For the clickable tiles and buttons it
 * also installs a listener that calls the matching activity method. Thirteen views get listeners,
 * and each is also kept in a private field here so unbind() can remove it. unbind() nulls the
 * activity's view fields, detaches every listener and may be called only once per binding.
 */
package com.gartero.breezevip.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.view.AutoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

/**
 * Binds the activity's fields to views by id and wires the tile and button clicks. The
 * findRequired calls throw if a view is missing or has the wrong type.
 */
public class WalletHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and null marks the binding as already released.
   */
  private WalletHomeActivity target;

  /**
   * One field per view that got a listener. They are named after the view ids, not the activity
   * fields, so qrCodeView is stored in qrCodeButton.
   */
  private View viewQrCodeView;
  private View viewScannerView;
  private View viewMyCardView;
  private View viewHistoryView;
  private View viewPassCodeView;
  private View viewInvoiceView;
  private View viewCouponView;
  private View viewMoreView;
  private View viewMemberPointView;
  private View viewMyTicketView;
  private View viewCouponTicketView;
  private View viewAllDiscountButton;
  private View viewAllCouponButton;

  public WalletHomeActivity_ViewBinding(WalletHomeActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the content, which must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletHomeActivity_ViewBinding(final WalletHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for its field
    // and given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string only appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeButton' and method 'showQrCode'");
    // castView throws if the view at qrCodeView is not a ConstraintLayout.
    target.qrCodeButton = Utils.castView(view, R.id.qrCodeView, "field 'qrCodeButton'", ConstraintLayout.class);
    viewQrCodeView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a tap on any tile blocks taps
    // on the others until it is re-enabled on the main thread. A fast double tap therefore opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.scannerView, "field 'scannerButton' and method 'scan'");
    target.scannerButton = Utils.castView(view, R.id.scannerView, "field 'scannerButton'", ConstraintLayout.class);
    viewScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCardView, "field 'myCardView' and method 'showCardList'");
    target.myCardView = Utils.castView(view, R.id.myCardView, "field 'myCardView'", ConstraintLayout.class);
    viewMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.historyView, "field 'historyView' and method 'showHistory'");
    target.historyView = Utils.castView(view, R.id.historyView, "field 'historyView'", ConstraintLayout.class);
    viewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.passCodeView, "field 'passCodeView' and method 'setPassCode'");
    target.passCodeView = Utils.castView(view, R.id.passCodeView, "field 'passCodeView'", ConstraintLayout.class);
    viewPassCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.invoiceView, "field 'invoiceView' and method 'setInvoice'");
    target.invoiceView = Utils.castView(view, R.id.invoiceView, "field 'invoiceView'", ConstraintLayout.class);
    viewInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.couponView, "field 'couponView' and method 'showCoupon'");
    target.couponView = Utils.castView(view, R.id.couponView, "field 'couponView'", ConstraintLayout.class);
    viewCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'goSetting'");
    target.moreView = Utils.castView(view, R.id.moreView, "field 'moreView'", ConstraintLayout.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // Views without listeners use findRequiredViewAsType, which finds and casts in one call and
    // needs no field here.
    target.couponTitleView = Utils.findRequiredViewAsType(source, R.id.couponTitleView, "field 'couponTitleView'", ConstraintLayout.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.couponList, "field 'couponList'", RecyclerView.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.memberPointView, "field 'memberPointView' and method 'showMemberPointView'");
    // These tiles are LinearLayouts, unlike the ConstraintLayout tiles above, and castView checks
    // that type.
    target.memberPointView = Utils.castView(view, R.id.memberPointView, "field 'memberPointView'", LinearLayout.class);
    viewMemberPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMemberPointView();
      }
    });
    target.memberPoint = Utils.findRequiredViewAsType(source, R.id.memberPoint, "field 'memberPoint'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // The id coupon fills memberCoupon. Id and field names differ here, as ticket does for
    // memberTicket.
    target.memberCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'memberCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myTicketView, "field 'myTicketView' and method 'showMyTicketView'");
    target.myTicketView = Utils.castView(view, R.id.myTicketView, "field 'myTicketView'", LinearLayout.class);
    viewMyTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyTicketView();
      }
    });
    target.memberTicket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'memberTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couponTicketView, "field 'couponTicketView' and method 'showCouponTicketView'");
    target.couponTicketView = Utils.castView(view, R.id.couponTicketView, "field 'couponTicketView'", LinearLayout.class);
    viewCouponTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCouponTicketView();
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", CardView.class);
    // Bound with its own type, so the layout must hold an AutoScrollViewPager at this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoScrollViewPager.class);
    target.bannerTitleView = Utils.findRequiredViewAsType(source, R.id.bannerTitleView, "field 'bannerTitleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.allDiscountButton, "field 'allDiscountButton' and method 'goAllDiscountButton'");
    target.allDiscountButton = Utils.castView(view, R.id.allDiscountButton, "field 'allDiscountButton'", TextView.class);
    viewAllDiscountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllDiscountButton();
      }
    });
    // Both couponView and this button call showCoupon(), so the tile and the "all" button open the
    // same screen.
    view = Utils.findRequiredView(source, R.id.allCouponButton, "field 'allCouponButton' and method 'showCoupon'");
    target.allCouponButton = Utils.castView(view, R.id.allCouponButton, "field 'allCouponButton'", TextView.class);
    viewAllCouponButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    WalletHomeActivity target = this.target;
    // Throws rather than returning quietly, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on. Any later use then shows up as a NullPointerException.
    target.toolbar = null;
    target.qrCodeButton = null;
    target.scannerButton = null;
    target.myCardView = null;
    target.historyView = null;
    target.passCodeView = null;
    target.invoiceView = null;
    target.couponView = null;
    target.moreView = null;
    target.couponTitleView = null;
    target.couponList = null;
    target.bar1 = null;
    target.memberPointView = null;
    target.memberPoint = null;
    target.linearLayout2 = null;
    target.memberCoupon = null;
    target.myTicketView = null;
    target.memberTicket = null;
    target.couponTicketView = null;
    target.bannerView = null;
    target.banner = null;
    target.bannerTitleView = null;
    target.allDiscountButton = null;
    target.allCouponButton = null;

    // Each listener holds the activity through the captured target, so it is removed from its view
    // as well as the field being cleared.
    viewQrCodeView.setOnClickListener(null);
    viewQrCodeView = null;
    viewScannerView.setOnClickListener(null);
    viewScannerView = null;
    viewMyCardView.setOnClickListener(null);
    viewMyCardView = null;
    viewHistoryView.setOnClickListener(null);
    viewHistoryView = null;
    viewPassCodeView.setOnClickListener(null);
    viewPassCodeView = null;
    viewInvoiceView.setOnClickListener(null);
    viewInvoiceView = null;
    viewCouponView.setOnClickListener(null);
    viewCouponView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    viewMemberPointView.setOnClickListener(null);
    viewMemberPointView = null;
    viewMyTicketView.setOnClickListener(null);
    viewMyTicketView = null;
    viewCouponTicketView.setOnClickListener(null);
    viewCouponTicketView = null;
    viewAllDiscountButton.setOnClickListener(null);
    viewAllDiscountButton = null;
    // The last of the thirteen, since each listener installed in the constructor has a matching
    // removal here.
    viewAllCouponButton.setOnClickListener(null);
    viewAllCouponButton = null;
  }
}
