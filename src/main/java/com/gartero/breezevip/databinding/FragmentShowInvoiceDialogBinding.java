/*
 * Gives typed access to the fragment_show_invoice_dialog layout's close ImageView, code ImageView,
 * invoice text and title. Either inflate overload passes the new root to bind. bind looks up the
 * four ids in order and constructs the binding only if all exist; otherwise it throws with the
 * first missing id's resource name.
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

/**
 * A view binding for the layout file R.layout.fragment_show_invoice_dialog.
 */
public final class FragmentShowInvoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Despite its name, code is an ImageView here, not text.
   */
  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentShowInvoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView code, @NonNull TextView invoice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.code = code;
    this.invoice = invoice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root rather than the parent. A
    // non-null parent is required only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_invoice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowInvoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw, where id still holds the failed lookup.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentShowInvoiceDialogBinding((ConstraintLayout) rootView, closeButton, code,
          invoice, title);
    }
    // Example: if closeButton and code are found but invoice is not, the message names
    // R.id.invoice's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
