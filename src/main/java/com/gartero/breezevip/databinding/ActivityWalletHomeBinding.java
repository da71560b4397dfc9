/*
 * Binds the views of the activity_wallet_home layout to typed final fields, so callers can reach
 * each child without their own findViewById calls. A caller gets an instance from one of the two
 * inflate methods, which inflate the layout and pass the result to bind. A caller can also call
 * bind directly on a view already inflated from that layout. bind looks up every child by its R.id
 * in a fixed order and calls the private constructor only when all are found. If any lookup fails
 * it throws instead of returning, so each field of a returned binding holds a view.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.AutoScrollViewPager;

/**
 * A view binding class for layout activity_wallet_home.xml
 */
public final class ActivityWalletHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; bind throws before
   * constructing when a view is missing, so none of them is null in a returned binding.
   */
  @NonNull
  public final TextView allCouponButton;

  @NonNull
  public final TextView allDiscountButton;

  /**
   * Typed as the app's own AutoScrollViewPager, so the layout element with id banner must be an
   * instance of it, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoScrollViewPager banner;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ConstraintLayout bannerTitleView;

  @NonNull
  public final CardView bannerView;

  @NonNull
  public final ImageView bar0;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView breezeCouponIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final LinearLayout couponTicketView;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ConstraintLayout couponTitleView;

  @NonNull
  public final ConstraintLayout couponView;

  @NonNull
  public final LinearLayout functionLine2;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet it is still a required
   * lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ConstraintLayout historyView;

  @NonNull
  public final ImageView invoiceIcon;

  @NonNull
  public final ConstraintLayout invoiceView;

  /**
   * The spelling labeInvoice matches the id R.id.labeInvoice looked up in bind.
   */
  @NonNull
  public final TextView labeInvoice;

  @NonNull
  public final TextView labelBreezeCoupon;

  @NonNull
  public final TextView labelCoupon;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final TextView labelMemberPoint;

  @NonNull
  public final TextView labelMore;

  @NonNull
  public final TextView labelMyCard;

  @NonNull
  public final TextView labelPasscode;

  @NonNull
  public final TextView labelTicket;

  /**
   * The field is camelCase while bind looks it up with R.id.layout_snackbar, one of two underscore
   * ids here, the other being toolbar_title.
   */
  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView memberPoint;

  @NonNull
  public final LinearLayout memberPointView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ConstraintLayout moreView;

  @NonNull
  public final ImageView myCardIcon;

  @NonNull
  public final ConstraintLayout myCardView;

  @NonNull
  public final LinearLayout myTicketView;

  @NonNull
  public final ConstraintLayout passCodeView;

  @NonNull
  public final ImageView passcodeIcon;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final ConstraintLayout qrCodeView;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final ConstraintLayout scannerView;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.toolbar_title, the last lookup in bind, and passed as the final constructor
   * argument.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which passes the root and all views in parameter
   * order; arguments are positional, so swapping two of the same type, such as two TextViews,
   * would still compile but bind the wrong views.
   */
  private ActivityWalletHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCouponButton, @NonNull TextView allDiscountButton,
      @NonNull AutoScrollViewPager banner, @NonNull TextView bannerTitle,
      @NonNull ConstraintLayout bannerTitleView, @NonNull CardView bannerView,
      @NonNull ImageView bar0, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView breezeCouponIcon, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView coupon, @NonNull RecyclerView couponList,
      @NonNull LinearLayout couponTicketView, @NonNull TextView couponTitle,
      @NonNull ConstraintLayout couponTitleView, @NonNull ConstraintLayout couponView,
      @NonNull LinearLayout functionLine2, @NonNull Guideline guideline,
      @NonNull ImageView historyIcon, @NonNull ConstraintLayout historyView,
      @NonNull ImageView invoiceIcon, @NonNull ConstraintLayout invoiceView,
      @NonNull TextView labeInvoice, @NonNull TextView labelBreezeCoupon,
      @NonNull TextView labelCoupon, @NonNull TextView labelHistory,
      @NonNull TextView labelMemberPoint, @NonNull TextView labelMore,
      @NonNull TextView labelMyCard, @NonNull TextView labelPasscode, @NonNull TextView labelTicket,
      @NonNull CoordinatorLayout layoutSnackbar, @NonNull LinearLayout linearLayout2,
      @NonNull TextView memberPoint, @NonNull LinearLayout memberPointView,
      @NonNull ImageView moreIcon, @NonNull ConstraintLayout moreView,
      @NonNull ImageView myCardIcon, @NonNull ConstraintLayout myCardView,
      @NonNull LinearLayout myTicketView, @NonNull ConstraintLayout passCodeView,
      @NonNull ImageView passcodeIcon, @NonNull ImageView qrCodeIcon, @NonNull TextView qrCodeText,
      @NonNull ConstraintLayout qrCodeView, @NonNull ImageView scannerIcon,
      @NonNull TextView scannerText, @NonNull ConstraintLayout scannerView,
      @NonNull TextView ticket, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    // Plain assignments with no checks, since bind has already tested each argument against null
    // before calling.
    this.rootView = rootView;
    this.allCouponButton = allCouponButton;
    this.allDiscountButton = allDiscountButton;
    this.banner = banner;
    this.bannerTitle = bannerTitle;
    this.bannerTitleView = bannerTitleView;
    this.bannerView = bannerView;
    this.bar0 = bar0;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.breezeCouponIcon = breezeCouponIcon;
    this.constraintLayout = constraintLayout;
    this.coupon = coupon;
    this.couponList = couponList;
    this.couponTicketView = couponTicketView;
    this.couponTitle = couponTitle;
    this.couponTitleView = couponTitleView;
    this.couponView = couponView;
    this.functionLine2 = functionLine2;
    this.guideline = guideline;
    this.historyIcon = historyIcon;
    this.historyView = historyView;
    this.invoiceIcon = invoiceIcon;
    this.invoiceView = invoiceView;
    this.labeInvoice = labeInvoice;
    this.labelBreezeCoupon = labelBreezeCoupon;
    this.labelCoupon = labelCoupon;
    this.labelHistory = labelHistory;
    this.labelMemberPoint = labelMemberPoint;
    this.labelMore = labelMore;
    this.labelMyCard = labelMyCard;
    this.labelPasscode = labelPasscode;
    this.labelTicket = labelTicket;
    this.layoutSnackbar = layoutSnackbar;
    this.linearLayout2 = linearLayout2;
    this.memberPoint = memberPoint;
    this.memberPointView = memberPointView;
    this.moreIcon = moreIcon;
    this.moreView = moreView;
    this.myCardIcon = myCardIcon;
    this.myCardView = myCardView;
    this.myTicketView = myTicketView;
    this.passCodeView = passCodeView;
    this.passcodeIcon = passcodeIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.qrCodeText = qrCodeText;
    this.qrCodeView = qrCodeView;
    this.scannerIcon = scannerIcon;
    this.scannerText = scannerText;
    this.scannerView = scannerView;
    this.ticket = ticket;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Required by ViewBinding; returns the same root view on every call, typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: parent is used only to build
    // the root's LayoutParams, and the call then returns the layout root itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_wallet_home, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value passed to bind; addView with no
      // index places it as the parent's last child.
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id, and a root already added to
    // parent stays attached in that case.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of activity_wallet_home, since the final
   * constructor call casts it, and every listed id must exist below it.
   */
  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the error code
    // after the block; the found views are locals declared inside it, so the constructor call must
    // stay within the block to see them.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id just searched for:
      // if allCouponButton is found but allDiscountButton is not, id equals R.id.allDiscountButton
      // at the throw.
      id = R.id.allCouponButton;
      // The generic result of findChildViewById is cast to the declared local type, so a view with
      // the right id but the wrong class fails here with a ClassCastException.
      TextView allCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (allCouponButton == null) {
        // Later lookups are skipped, so a layout lacking both allDiscountButton and toolbar
        // reports only allDiscountButton.
        break missingId;
      }

      id = R.id.allDiscountButton;
      TextView allDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (allDiscountButton == null) {
        break missingId;
      }

      id = R.id.banner;
      AutoScrollViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bannerTitleView;
      ConstraintLayout bannerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      CardView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bar0;
      ImageView bar0 = ViewBindings.findChildViewById(rootView, id);
      if (bar0 == null) {
        break missingId;
      }

      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.breezeCouponIcon;
      ImageView breezeCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (breezeCouponIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // bind attaches no adapter or layout manager to this RecyclerView; it only finds it.
      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.couponTicketView;
      LinearLayout couponTicketView = ViewBindings.findChildViewById(rootView, id);
      if (couponTicketView == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponTitleView;
      ConstraintLayout couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.couponView;
      ConstraintLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.functionLine2;
      LinearLayout functionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (functionLine2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historyView;
      ConstraintLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.invoiceIcon;
      ImageView invoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      ConstraintLayout invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.labeInvoice;
      TextView labeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labeInvoice == null) {
        break missingId;
      }

      id = R.id.labelBreezeCoupon;
      TextView labelBreezeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (labelBreezeCoupon == null) {
        break missingId;
      }

      id = R.id.labelCoupon;
      TextView labelCoupon = ViewBindings.findChildViewById(rootView, id);
      if (labelCoupon == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      TextView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.labelMemberPoint;
      TextView labelMemberPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberPoint == null) {
        break missingId;
      }

      id = R.id.labelMore;
      TextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      id = R.id.labelMyCard;
      TextView labelMyCard = ViewBindings.findChildViewById(rootView, id);
      if (labelMyCard == null) {
        break missingId;
      }

      id = R.id.labelPasscode;
      TextView labelPasscode = ViewBindings.findChildViewById(rootView, id);
      if (labelPasscode == null) {
        break missingId;
      }

      id = R.id.labelTicket;
      TextView labelTicket = ViewBindings.findChildViewById(rootView, id);
      if (labelTicket == null) {
        break missingId;
      }

      // The id keeps its underscore while the local and field are camelCase; the lookup must use
      // the id exactly as declared in the layout.
      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.memberPoint;
      TextView memberPoint = ViewBindings.findChildViewById(rootView, id);
      if (memberPoint == null) {
        break missingId;
      }

      id = R.id.memberPointView;
      LinearLayout memberPointView = ViewBindings.findChildViewById(rootView, id);
      if (memberPointView == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreView;
      ConstraintLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.myCardIcon;
      ImageView myCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCardIcon == null) {
        break missingId;
      }

      id = R.id.myCardView;
      ConstraintLayout myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.myTicketView;
      LinearLayout myTicketView = ViewBindings.findChildViewById(rootView, id);
      if (myTicketView == null) {
        break missingId;
      }

      id = R.id.passCodeView;
      ConstraintLayout passCodeView = ViewBindings.findChildViewById(rootView, id);
      if (passCodeView == null) {
        break missingId;
      }

      id = R.id.passcodeIcon;
      ImageView passcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (passcodeIcon == null) {
        break missingId;
      }

      id = R.id.qrCodeIcon;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.qrCodeText;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      ConstraintLayout qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.scannerIcon;
      ImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerIcon == null) {
        break missingId;
      }

      id = R.id.scannerText;
      TextView scannerText = ViewBindings.findChildViewById(rootView, id);
      if (scannerText == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ConstraintLayout scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.ticket;
      TextView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      // Typed as the AndroidX appcompat Toolbar, so the layout's toolbar element must be that
      // class rather than the platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every required id was found.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // type fails here with ClassCastException rather than the missing-view error.
      return new ActivityWalletHomeBinding((ConstraintLayout) rootView, allCouponButton,
          allDiscountButton, banner, bannerTitle, bannerTitleView, bannerView, bar0, bar1, bar2,
          breezeCouponIcon, constraintLayout, coupon, couponList, couponTicketView, couponTitle,
          couponTitleView, couponView, functionLine2, guideline, historyIcon, historyView,
          invoiceIcon, invoiceView, labeInvoice, labelBreezeCoupon, labelCoupon, labelHistory,
          labelMemberPoint, labelMore, labelMyCard, labelPasscode, labelTicket, layoutSnackbar,
          linearLayout2, memberPoint, memberPointView, moreIcon, moreView, myCardIcon, myCardView,
          myTicketView, passCodeView, passcodeIcon, qrCodeIcon, qrCodeText, qrCodeView, scannerIcon,
          scannerText, scannerView, ticket, toolbar, toolbarTitle);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // name in package:type/entry form, ending in id/bannerTitle when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind, and the message
    // names the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
