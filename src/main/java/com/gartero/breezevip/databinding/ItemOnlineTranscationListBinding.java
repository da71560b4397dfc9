/*
 * Holds typed references to the root ConstraintLayout of the item_online_transcation_list layout
 * and its fourteen children, two ImageViews and twelve TextViews, so callers can reach each view
 * without repeated findViewById calls. Calls run from inflate to bind to the private constructor.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks up every
 * required child by id in a fixed order and creates an instance only when all of them are found.
 * If any child is missing, bind throws a NullPointerException that names its resource, so a
 * returned instance never holds a null field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemOnlineTranscationListBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot; it is the same view object that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView labelInvoicePrice;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelOrderTime;

  @NonNull
  public final TextView labelPayPrice;

  @NonNull
  public final TextView labelTransactionType;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transactionType;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null.
   */
  private ItemOnlineTranscationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView bar, @NonNull TextView invoicePrice,
      @NonNull TextView labelInvoicePrice, @NonNull TextView labelOrderNumber,
      @NonNull TextView labelOrderTime, @NonNull TextView labelPayPrice,
      @NonNull TextView labelTransactionType, @NonNull TextView online,
      @NonNull TextView orderNumber, @NonNull TextView orderTime, @NonNull TextView payPrice,
      @NonNull TextView title, @NonNull TextView transactionType) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bar = bar;
    this.invoicePrice = invoicePrice;
    this.labelInvoicePrice = labelInvoicePrice;
    this.labelOrderNumber = labelOrderNumber;
    this.labelOrderTime = labelOrderTime;
    this.labelPayPrice = labelPayPrice;
    this.labelTransactionType = labelTransactionType;
    this.online = online;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.payPrice = payPrice;
    this.title = title;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller adds to a container itself when inflate was asked not to attach.
    return rootView;
  }

  @NonNull
  public static ItemOnlineTranscationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes get
    // no container to apply to, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineTranscationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is used only to build layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_online_transcation_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root already sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOnlineTranscationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, which
    // skips the return. Falling through past the block therefore means a view was missing. If both
    // bar and title are absent, the block exits with id equal to R.id.bar, because bar is checked
    // second.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.invoicePrice;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.labelInvoicePrice;
      TextView labelInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoicePrice == null) {
        break missingId;
      }

      id = R.id.labelOrderNumber;
      TextView labelOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.labelOrderTime;
      TextView labelOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTime == null) {
        break missingId;
      }

      id = R.id.labelPayPrice;
      TextView labelPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPayPrice == null) {
        break missingId;
      }

      id = R.id.labelTransactionType;
      TextView labelTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionType == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transactionType;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast still throws a
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemOnlineTranscationListBinding((ConstraintLayout) rootView, arrow, bar,
          invoicePrice, labelInvoicePrice, labelOrderNumber, labelOrderTime, labelPayPrice,
          labelTransactionType, online, orderNumber, orderTime, payPrice, title, transactionType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This String shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
