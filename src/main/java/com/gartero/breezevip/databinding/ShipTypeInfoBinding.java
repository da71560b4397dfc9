/*
 * Binds the ship_type_info layout to a holder with an ImageView selectIcon and a TextView type
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up selectIcon
 * first and type second and throws at the first one missing, so no binding is built with a null
 * field.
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

public final class ShipTypeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView type;

  /**
   * Private; instances come only from bind, which passes only views it has found.
   */
  private ShipTypeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectIcon,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; parent, when given, only shapes its layout params until
    // addView runs below.
    View root = inflater.inflate(R.layout.ship_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipTypeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // Reached only after selectIcon was found; a miss here leaves id at R.id.type for the
      // message.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ShipTypeInfoBinding((ConstraintLayout) rootView, selectIcon, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
