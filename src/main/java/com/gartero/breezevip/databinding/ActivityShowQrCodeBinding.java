/*
 * Binds the views of activity_show_qr_code to typed final fields under a LinearLayout root. Either
 * inflate method inflates the layout without letting the inflater attach it, optionally adds it to
 * a parent, and hands the root to bind. bind looks up fourteen required children in a fixed order.
 * It stops at the first missing one and throws with its resource name, and otherwise builds the
 * binding through the private constructor. The fields only hold references; no listeners or state
 * are attached to the views here.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gartero.breezevip.R;

public final class ActivityShowQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonInvoice;

  /**
   * Named cardView but typed and looked up as a ConstraintLayout; the field type must match the
   * view declared under this ID, or the assignment from findChildViewById throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final FrameLayout framelayoutContent;

  /**
   * A ConstraintLayout Group is itself a View with an ID, so it is found and null-checked like
   * every other child.
   */
  @NonNull
  public final Group groupCodeInfo;

  @NonNull
  public final ImageView imageviewBarCode;

  @NonNull
  public final ImageView imageviewQrcode;

  @NonNull
  public final ImageView imageviewQrcodeIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewCountdownTitle;

  @NonNull
  public final TextView textviewCountdownValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * viewBottomDivider and viewQrcodeArea are plain Views, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewQrcodeArea;

  @NonNull
  public final ViewPager2 viewpagerCards;

  /**
   * Takes fourteen views plus the root in the order bind passes them; three ImageViews, two
   * TextViews and two plain Views share types, so a swapped argument would still compile.
   */
  private ActivityShowQrCodeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonInvoice,
      @NonNull ConstraintLayout cardView, @NonNull FrameLayout framelayoutContent,
      @NonNull Group groupCodeInfo, @NonNull ImageView imageviewBarCode,
      @NonNull ImageView imageviewQrcode, @NonNull ImageView imageviewQrcodeIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewCountdownTitle,
      @NonNull TextView textviewCountdownValue, @NonNull Toolbar toolbar,
      @NonNull View viewBottomDivider, @NonNull View viewQrcodeArea,
      @NonNull ViewPager2 viewpagerCards) {
    this.rootView = rootView;
    this.buttonInvoice = buttonInvoice;
    this.cardView = cardView;
    this.framelayoutContent = framelayoutContent;
    this.groupCodeInfo = groupCodeInfo;
    this.imageviewBarCode = imageviewBarCode;
    this.imageviewQrcode = imageviewQrcode;
    this.imageviewQrcodeIcon = imageviewQrcodeIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewCountdownTitle = textviewCountdownTitle;
    this.textviewCountdownValue = textviewCountdownValue;
    this.toolbar = toolbar;
    this.viewBottomDivider = viewBottomDivider;
    this.viewQrcodeArea = viewQrcodeArea;
    this.viewpagerCards = viewpagerCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent, if given, only supplies layout
    // params, and attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_show_qr_code, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out so its ID can be reported.
    int id;
    // Each step writes id before its lookup, so after a break id names the missing view; only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.buttonInvoice;
      Button buttonInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvoice == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.framelayoutContent;
      FrameLayout framelayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutContent == null) {
        break missingId;
      }

      id = R.id.groupCodeInfo;
      Group groupCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeInfo == null) {
        break missingId;
      }

      id = R.id.imageviewBarCode;
      ImageView imageviewBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBarCode == null) {
        break missingId;
      }

      id = R.id.imageviewQrcode;
      ImageView imageviewQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrcode == null) {
        break missingId;
      }

      // Underscored XML IDs such as imageview_qrcode_icon, view_bottom_divider and
      // view_qrcode_area map to camel-case field names, so search the layout by the ID, not by the
      // field name.
      id = R.id.imageview_qrcode_icon;
      ImageView imageviewQrcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrcodeIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textviewCountdownTitle;
      TextView textviewCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountdownTitle == null) {
        break missingId;
      }

      id = R.id.textviewCountdownValue;
      TextView textviewCountdownValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountdownValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_qrcode_area;
      View viewQrcodeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewQrcodeArea == null) {
        break missingId;
      }

      id = R.id.viewpagerCards;
      ViewPager2 viewpagerCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCards == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups pass; the LinearLayout cast of rootView throws
      // ClassCastException if the root is of another type.
      return new ActivityShowQrCodeBinding((LinearLayout) rootView, buttonInvoice, cardView,
          framelayoutContent, groupCodeInfo, imageviewBarCode, imageviewQrcode, imageviewQrcodeIcon,
          swipeRefreshLayout, textviewCountdownTitle, textviewCountdownValue, toolbar,
          viewBottomDivider, viewQrcodeArea, viewpagerCards);
    }
    // getResourceName turns the failing int ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
