/*
 * Holds typed references to every view of the card_vip_info layout, whose root is a CardView
 * containing image, text and progress views. Callers either inflate the layout through an inflate
 * overload or pass an already inflated tree to bind, and both paths end in bind. bind looks up
 * each child by id and calls the private constructor only after all of them are found. From then
 * on, the public final fields and getRoot give direct access without further lookups.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.CircleImageView;

public final class CardVipInfoBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot; bind also stores this same object
   * in cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final TextView cardTypeTextView;

  /**
   * Not a child view: bind fills it with the root itself cast to CardView, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView pointLabelView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final ProgressBar progress;

  private CardVipInfoBinding(@NonNull CardView rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView barcode, @NonNull ImageView cardBg, @NonNull TextView cardTypeTextView,
      @NonNull CardView cardView, @NonNull TextView idTextView, @NonNull ImageView infoIcon,
      @NonNull ImageView logoImg, @NonNull TextView nameTextView,
      @NonNull TextView pointLabelView, @NonNull TextView pointTextView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barcode = barcode;
    this.cardBg = cardBg;
    this.cardTypeTextView = cardTypeTextView;
    this.cardView = cardView;
    this.idTextView = idTextView;
    this.infoIcon = infoIcon;
    this.logoImg = logoImg;
    this.nameTextView = nameTextView;
    this.pointLabelView = pointLabelView;
    this.pointTextView = pointTextView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // CardView root rather than the parent.
    View root = inflater.inflate(R.layout.card_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVipInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.cardTypeTextView;
      TextView cardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView; the four lookups before
      // it have already succeeded by then.
      CardView cardView = (CardView) rootView;

      id = R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pointLabelView;
      TextView pointLabelView = ViewBindings.findChildViewById(rootView, id);
      if (pointLabelView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new CardVipInfoBinding((CardView) rootView, avatar, barcode, cardBg, cardTypeTextView,
          cardView, idTextView, infoIcon, logoImg, nameTextView, pointLabelView, pointTextView,
          progress);
    }
    // Example: with avatar, barcode and card_bg present but cardTypeTextView absent, id still
    // holds R.id.cardTypeTextView, so the message ends with that id's full name in
    // package:id/cardTypeTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
