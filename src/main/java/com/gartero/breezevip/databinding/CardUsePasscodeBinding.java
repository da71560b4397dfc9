/*
 * Binds the passcode card: a CardView root, also exposed as cardView, and a SwitchCompat named
 * pwdswitch. bind casts the root, looks up the switch, and throws naming R.id.pwdswitch if the
 * switch is absent.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class CardUsePasscodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The switch's checked state is neither read nor set here; this field only holds the reference.
   */
  @NonNull
  public final SwitchCompat pwdswitch;

  private CardUsePasscodeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SwitchCompat pwdswitch) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.pwdswitch = pwdswitch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUsePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUsePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_use_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUsePasscodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    missingId: {
      // The root is taken as cardView without a lookup, so this step cannot trigger the
      // missing-view branch.
      CardView cardView = (CardView) rootView;

      id = R.id.pwdswitch;
      SwitchCompat pwdswitch = ViewBindings.findChildViewById(rootView, id);
      if (pwdswitch == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as cardView.
      return new CardUsePasscodeBinding((CardView) rootView, cardView, pwdswitch);
    }
    // Reached only when pwdswitch was not found, so id is always R.id.pwdswitch here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
