/*
 * Gives typed access to the views of the item_online_dm layout: a CardView root holding an image
 * and a title text. bind casts the root first and then finds the two children by id in order. It
 * builds the binding only when both exist, and otherwise throws with the missing resource name.
 * inflate always ends in bind.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemOnlineDmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageviewDm;

  @NonNull
  public final TextView textviewTitle;

  private ItemOnlineDmBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageviewDm, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageviewDm = imageviewDm;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineDmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the CardView root. The parent is used
    // only for layout params unless addView attaches it below.
    View root = inflater.inflate(R.layout.item_online_dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineDmBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even if both children exist.
    CardView cardView = (CardView) rootView;

    int id;
    // A null lookup breaks out with id set to the id that was searched for. Only when both lookups
    // succeed is the constructor reached.
    missingId: {
      id = R.id.imageview_dm;
      ImageView imageviewDm = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDm == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ItemOnlineDmBinding((CardView) rootView, cardView, imageviewDm, textviewTitle);
    }
    // Example: imageview_dm found, textview_title missing: id holds the textview_title id, and the
    // message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
