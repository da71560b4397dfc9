/*
 * Gives typed access to the views of the fragment_select_spec_dialog layout. These are two
 * FlowLayout containers with their labels, the stock EditText, the minus, plus, price, title and
 * confirm TextViews, two ImageViews and two nested ConstraintLayouts. Callers either inflate the
 * layout, which ends in bind, or pass an existing root to bind directly. bind checks the fifteen
 * child ids one at a time in a fixed order and builds the binding only once all are found, so
 * every public field is non-null. The first absent id stops the checks and is reported in a
 * NullPointerException.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.FlowLayout;

/**
 * A view binding for the layout file R.layout.fragment_select_spec_dialog.
 */
public final class FragmentSelectSpecDialogBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as a TextView, so callers reach it only through the TextView API whatever its name
   * suggests.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Bound from R.id.constraintLayout9, a nested container distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelType1;

  @NonNull
  public final TextView labelType2;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView plus;

  /**
   * The only editable view in this binding, held as a plain EditText.
   */
  @NonNull
  public final EditText stock;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlowLayout type1FlowLayout;

  @NonNull
  public final FlowLayout type2FlowLayout;

  /**
   * Takes sixteen arguments in the order bind passes them. Swapping two of the same type, such as
   * labelType1 and labelType2, would still compile but bind the wrong views.
   */
  private FragmentSelectSpecDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bar, @NonNull ImageView closeButton, @NonNull TextView confirmButton,
      @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout constraintLayoutBottomTable, @NonNull TextView labelStock,
      @NonNull TextView labelType1, @NonNull TextView labelType2, @NonNull TextView minus,
      @NonNull TextView payPrice, @NonNull TextView plus, @NonNull EditText stock,
      @NonNull TextView title, @NonNull FlowLayout type1FlowLayout,
      @NonNull FlowLayout type2FlowLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.labelStock = labelStock;
    this.labelType1 = labelType1;
    this.labelType2 = labelType2;
    this.minus = minus;
    this.payPrice = payPrice;
    this.plus = plus;
    this.stock = stock;
    this.title = title;
    this.type1FlowLayout = type1FlowLayout;
    this.type2FlowLayout = type2FlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSpecDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSpecDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. Passing false makes the inflater return this layout's
    // root, which is what bind must receive, while parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_select_spec_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since this call would
      // otherwise throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSpecDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this labelled block jumps past the return straight to the exception code
    // below it.
    missingId: {
      id = R.id.bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.labelStock;
      TextView labelStock = ViewBindings.findChildViewById(rootView, id);
      if (labelStock == null) {
        break missingId;
      }

      id = R.id.labelType1;
      TextView labelType1 = ViewBindings.findChildViewById(rootView, id);
      if (labelType1 == null) {
        break missingId;
      }

      id = R.id.labelType2;
      TextView labelType2 = ViewBindings.findChildViewById(rootView, id);
      if (labelType2 == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.stock;
      EditText stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under this id fails with ClassCastException rather than the missing-view exception.
      id = R.id.type1FlowLayout;
      FlowLayout type1FlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (type1FlowLayout == null) {
        break missingId;
      }

      id = R.id.type2FlowLayout;
      FlowLayout type2FlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (type2FlowLayout == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentSelectSpecDialogBinding((ConstraintLayout) rootView, bar, closeButton,
          confirmButton, constraintLayout9, constraintLayoutBottomTable, labelStock, labelType1,
          labelType2, minus, payPrice, plus, stock, title, type1FlowLayout, type2FlowLayout);
    }
    // Example: if the lookups succeed through labelStock but labelType1 is missing, id equals
    // R.id.labelType1 at the break, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
