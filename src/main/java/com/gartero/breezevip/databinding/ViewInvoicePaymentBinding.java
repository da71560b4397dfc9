/*
 * Binds the view_invoice_payment layout, three TextViews for an amount, a subtitle and a title
 * under a ConstraintLayout root, to a holder. inflate creates the tree and defers to bind. bind
 * looks the views up in amount, subtitle, title order and throws at the first absent one, naming
 * its id. The binding is built only when all three are found, so callers can use every field
 * without null checks.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ViewInvoicePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and public; a binding cannot swap a view after bind.
   */
  @NonNull
  public final TextView textviewInvoicePaymentAmount;

  @NonNull
  public final TextView textviewInvoicePaymentSubtitle;

  @NonNull
  public final TextView textviewInvoicePaymentTitle;

  private ViewInvoicePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewInvoicePaymentAmount,
      @NonNull TextView textviewInvoicePaymentSubtitle,
      @NonNull TextView textviewInvoicePaymentTitle) {
    this.rootView = rootView;
    this.textviewInvoicePaymentAmount = textviewInvoicePaymentAmount;
    this.textviewInvoicePaymentSubtitle = textviewInvoicePaymentSubtitle;
    this.textviewInvoicePaymentTitle = textviewInvoicePaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's XML layout params; use the three-argument
    // form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invoice_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoicePaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview_invoice_payment_amount;
      TextView textviewInvoicePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePaymentAmount == null) {
        break missingId;
      }

      // Example: with amount found and subtitle missing, id becomes
      // R.id.textview_invoice_payment_subtitle, the break skips the title lookup, and the message
      // names the subtitle id.
      id = R.id.textview_invoice_payment_subtitle;
      TextView textviewInvoicePaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_invoice_payment_title;
      TextView textviewInvoicePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePaymentTitle == null) {
        break missingId;
      }

      return new ViewInvoicePaymentBinding((ConstraintLayout) rootView, textviewInvoicePaymentAmount,
          textviewInvoicePaymentSubtitle, textviewInvoicePaymentTitle);
    }
    // getResourceName gives the package:type/entry form, so the message carries the missing id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
