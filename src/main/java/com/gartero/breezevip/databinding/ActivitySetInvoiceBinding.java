/*
 * Binds the views of the activity_set_invoice layout to typed final fields. Both inflate overloads
 * end in bind, which looks up each required id in a fixed order, wraps the toolbar child in a
 * ToolbarGenericBinding and throws a NullPointerException naming the first id it fails to find.
 * The instance keeps only these references, set once in the private constructor.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * All fields are final and non-null because the private constructor is called only from bind after
 * every lookup succeeded.
 */
public final class ActivitySetInvoiceBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout buttonView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inputHint;

  @NonNull
  public final TextView invoiceCode;

  @NonNull
  public final EditText invoiceEditText;

  @NonNull
  public final TextView invoiceLabel;

  @NonNull
  public final ConstraintLayout invoiceView;

  @NonNull
  public final TextView labelInvoice;

  @NonNull
  public final LinearLayout setView;

  @NonNull
  public final TextView showCodeHint1;

  @NonNull
  public final TextView showCodeHint2;

  @NonNull
  public final TextView subtitle;

  /**
   * A nested binding rather than a View, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Private so that instances come only from bind; the parameter order must match the argument
   * order in bind's final constructor call.
   */
  private ActivitySetInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcode,
      @NonNull TextView button, @NonNull ConstraintLayout buttonView,
      @NonNull TextView deleteButton, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull TextView inputHint, @NonNull TextView invoiceCode,
      @NonNull EditText invoiceEditText, @NonNull TextView invoiceLabel,
      @NonNull ConstraintLayout invoiceView, @NonNull TextView labelInvoice,
      @NonNull LinearLayout setView, @NonNull TextView showCodeHint1,
      @NonNull TextView showCodeHint2, @NonNull TextView subtitle,
      @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.button = button;
    this.buttonView = buttonView;
    this.deleteButton = deleteButton;
    this.hint = hint;
    this.icon = icon;
    this.inputHint = inputHint;
    this.invoiceCode = invoiceCode;
    this.invoiceEditText = invoiceEditText;
    this.invoiceLabel = invoiceLabel;
    this.invoiceView = invoiceView;
    this.labelInvoice = labelInvoice;
    this.setView = setView;
    this.showCodeHint1 = showCodeHint1;
    this.showCodeHint2 = showCodeHint2;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivitySetInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so parent only supplies layout parameters and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_set_invoice, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a lookup failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps to the throw below; the return inside is reached only when
    // all lookups succeed.
    missingId: {
      id = R.id.barcode;
      // The lookup result is cast at the assignment, so a view of an incompatible class throws
      // ClassCastException rather than being treated as missing.
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ConstraintLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputHint;
      TextView inputHint = ViewBindings.findChildViewById(rootView, id);
      if (inputHint == null) {
        break missingId;
      }

      id = R.id.invoiceCode;
      TextView invoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCode == null) {
        break missingId;
      }

      id = R.id.invoiceEditText;
      EditText invoiceEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEditText == null) {
        break missingId;
      }

      id = R.id.invoiceLabel;
      TextView invoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLabel == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      ConstraintLayout invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.labelInvoice;
      TextView labelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoice == null) {
        break missingId;
      }

      id = R.id.setView;
      LinearLayout setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      id = R.id.showCodeHint1;
      TextView showCodeHint1 = ViewBindings.findChildViewById(rootView, id);
      if (showCodeHint1 == null) {
        break missingId;
      }

      id = R.id.showCodeHint2;
      TextView showCodeHint2 = ViewBindings.findChildViewById(rootView, id);
      if (showCodeHint2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup here, so its nested bind runs only after every other view
      // has been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out of the method and bypasses the
      // throw below.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySetInvoiceBinding((ConstraintLayout) rootView, barcode, button,
          buttonView, deleteButton, hint, icon, inputHint, invoiceCode, invoiceEditText,
          invoiceLabel, invoiceView, labelInvoice, setView, showCodeHint1, showCodeHint2, subtitle,
          binding_toolbar);
    }
    // If deleteButton is absent, for example, id still holds R.id.deleteButton, so the message
    // ends with a name of the form package:id/deleteButton, and views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
