/*
 * Binds the gift dialog layout to typed fields: a FrameLayout root holding a ribbon image, a
 * CardView, a confirm button, a divider, and title and message texts. inflate() creates the tree
 * from R.layout.fragment_gift_dialog. bind() resolves the six children by id and throws on the
 * first one that is missing.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentGiftDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgRibon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Typed as a plain View, so its lookup accepts any view with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftDialogMsg;

  @NonNull
  public final TextView giftDialogTitle;

  /**
   * Private, so only bind() creates instances, and it passes only views it found.
   */
  private FragmentGiftDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgRibon,
      @NonNull CardView cardView, @NonNull Button confirmBtn, @NonNull View divider,
      @NonNull TextView giftDialogMsg, @NonNull TextView giftDialogTitle) {
    this.rootView = rootView;
    this.bgRibon = bgRibon;
    this.cardView = cardView;
    this.confirmBtn = confirmBtn;
    this.divider = divider;
    this.giftDialogMsg = giftDialogMsg;
    this.giftDialogTitle = giftDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added before bind() runs, so
   * a missing child throws after the view is already attached.
   */
  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The search covers only the descendants of rootView. The first null leaves id set to that
      // view's id, for example R.id.confirm_btn when the ribbon and card were found but the button
      // was not.
      id = R.id.bg_ribon;
      ImageView bgRibon = ViewBindings.findChildViewById(rootView, id);
      if (bgRibon == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gift_dialog_msg;
      TextView giftDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogMsg == null) {
        break missingId;
      }

      id = R.id.gift_dialog_title;
      TextView giftDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another type.
      return new FragmentGiftDialogBinding((FrameLayout) rootView, bgRibon, cardView, confirmBtn,
          divider, giftDialogMsg, giftDialogTitle);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
