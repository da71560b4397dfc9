/*
 * Gives typed access to the fragment_show_invoice_v_dailog layout's bar-code ImageView and its
 * invoice code and title TextViews. Inflating always routes through bind. bind checks the three
 * ids in order and returns a binding only when every one is present; the first one missing is
 * named in a NullPointerException.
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
 * A view binding for the layout file R.layout.fragment_show_invoice_v_dailog.
 */
public final class FragmentShowInvoiceVDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.imageview_invoice_barCode; like every public field, it is set once in the
   * constructor.
   */
  @NonNull
  public final ImageView imageviewInvoiceBarCode;

  @NonNull
  public final TextView textviewInvoiceCode;

  @NonNull
  public final TextView textviewInvoiceTitle;

  /**
   * Called only by bind, after each of the three lookups returned a view.
   */
  private FragmentShowInvoiceVDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewInvoiceBarCode, @NonNull TextView textviewInvoiceCode,
      @NonNull TextView textviewInvoiceTitle) {
    this.rootView = rootView;
    this.imageviewInvoiceBarCode = imageviewInvoiceBarCode;
    this.textviewInvoiceCode = textviewInvoiceCode;
    this.textviewInvoiceTitle = textviewInvoiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowInvoiceVDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowInvoiceVDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs. Any attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_invoice_v_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowInvoiceVDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, with id left at the view that was
    // not found.
    missingId: {
      id = R.id.imageview_invoice_barCode;
      ImageView imageviewInvoiceBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInvoiceBarCode == null) {
        break missingId;
      }

      id = R.id.textview_invoice_code;
      TextView textviewInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceCode == null) {
        break missingId;
      }

      id = R.id.textview_invoice_title;
      TextView textviewInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentShowInvoiceVDailogBinding((ConstraintLayout) rootView,
          imageviewInvoiceBarCode, textviewInvoiceCode, textviewInvoiceTitle);
    }
    // Example: if the bar-code image and code text exist but textview_invoice_title does not, id
    // equals R.id.textview_invoice_title, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
