/*
 * Binds the brief info card, a CardView root that holds label and value TextViews for a name and a
 * phone, plus a view-detail text. bind looks up the five TextViews by ID in order. It reuses the
 * root itself as cardView instead of searching for it, so cardView and getRoot refer to one
 * object. A missing TextView ends bind with a NullPointerException naming that ID.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class CardBriefInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView briefNameLableView;

  @NonNull
  public final TextView briefNameTextView;

  /**
   * The same object as the private root; unlike the TextViews, it is never searched by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView phoneLabelView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView viewDetailTextView;

  /**
   * rootView and cardView are expected to be the same reference, as bind passes them.
   */
  private CardBriefInfoBinding(@NonNull CardView rootView,
      @NonNull TextView briefNameLableView, @NonNull TextView briefNameTextView,
      @NonNull CardView cardView, @NonNull TextView phoneLabelView, @NonNull TextView phoneTextView,
      @NonNull TextView viewDetailTextView) {
    this.rootView = rootView;
    this.briefNameLableView = briefNameLableView;
    this.briefNameTextView = briefNameTextView;
    this.cardView = cardView;
    this.phoneLabelView = phoneLabelView;
    this.phoneTextView = phoneTextView;
    this.viewDetailTextView = viewDetailTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBriefInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBriefInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_brief_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if phoneLabelView is absent, id was last set to R.id.phoneLabelView after both
   * name views were found, so the message names phoneLabelView.
   */
  @NonNull
  public static CardBriefInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID below.
    int id;
    missingId: {
      id = R.id.briefNameLableView;
      TextView briefNameLableView = ViewBindings.findChildViewById(rootView, id);
      if (briefNameLableView == null) {
        break missingId;
      }

      id = R.id.briefNameTextView;
      TextView briefNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (briefNameTextView == null) {
        break missingId;
      }

      // The root is taken as cardView directly, so no ID is set here. This step can only fail with
      // ClassCastException, not through the missing-view path.
      CardView cardView = (CardView) rootView;

      id = R.id.phoneLabelView;
      TextView phoneLabelView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.viewDetailTextView;
      TextView viewDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardView.
      return new CardBriefInfoBinding((CardView) rootView, briefNameLableView, briefNameTextView,
          cardView, phoneLabelView, phoneTextView, viewDetailTextView);
    }
    // Only the TextView lookups can reach this point, so the name is always one of those five IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
