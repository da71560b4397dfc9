/*
 * Wraps the pay_confirm_card_info row: a LinearLayout root holding an image, a radio button and
 * two text views. inflate creates the row, and bind checks each child in a fixed order, throwing
 * on the first one missing.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class PayConfirmCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewCardType;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textviewBank;

  @NonNull
  public final TextView textviewCardNumber;

  /**
   * Private, so instances come only from bind, after all four children have been checked for null.
   */
  private PayConfirmCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewCardType, @NonNull RadioButton radioButton,
      @NonNull TextView textviewBank, @NonNull TextView textviewCardNumber) {
    this.rootView = rootView;
    this.imageviewCardType = imageviewCardType;
    this.radioButton = radioButton;
    this.textviewBank = textviewBank;
    this.textviewCardNumber = textviewCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this row's root. When attachToParent is true, a null parent
    // makes the addView call throw.
    View root = inflater.inflate(R.layout.pay_confirm_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id names the failed one. With
    // imageview_card_type found but radioButton missing, the message names radioButton.
    missingId: {
      id = R.id.imageview_card_type;
      ImageView imageviewCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCardType == null) {
        break missingId;
      }

      // Checked second. A missing radio button is reported only if the card type image was found
      // first.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textview_bank;
      TextView textviewBank = ViewBindings.findChildViewById(rootView, id);
      if (textviewBank == null) {
        break missingId;
      }

      id = R.id.textview_card_number;
      TextView textviewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This happens only after all
      // four children have been found.
      return new PayConfirmCardInfoBinding((LinearLayout) rootView, imageviewCardType, radioButton,
          textviewBank, textviewCardNumber);
    }
    // The message uses the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
