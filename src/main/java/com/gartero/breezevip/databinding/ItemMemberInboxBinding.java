/*
 * Gives typed access to the views of the item_member_inbox layout: a CardView root holding an
 * image view and two texts, one shown as a title and one as a type. inflate creates the tree and
 * passes its root to bind. bind finds the three children by id in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws with the resource name of the first
 * missing id.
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

public final class ItemMemberInboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textviewMemberInboxTitle;

  @NonNull
  public final TextView textviewMemberInboxType;

  private ItemMemberInboxBinding(@NonNull CardView rootView, @NonNull ImageView imageView7,
      @NonNull TextView textviewMemberInboxTitle, @NonNull TextView textviewMemberInboxType) {
    // Each argument comes from bind after a non-null lookup, so none of these final fields is ever
    // null.
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.textviewMemberInboxTitle = textviewMemberInboxTitle;
    this.textviewMemberInboxType = textviewMemberInboxType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is never left to the inflater. It happens below with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberInboxBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out with id still set to the id it searched for. That
    // id feeds the error message after the block.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textview_member_inbox_title;
      TextView textviewMemberInboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMemberInboxTitle == null) {
        break missingId;
      }

      id = R.id.textview_member_inbox_type;
      TextView textviewMemberInboxType = ViewBindings.findChildViewById(rootView, id);
      if (textviewMemberInboxType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast to CardView then throws
      // ClassCastException if the layout root is some other type.
      return new ItemMemberInboxBinding((CardView) rootView, imageView7, textviewMemberInboxTitle,
          textviewMemberInboxType);
    }
    // Example: if imageView7 and the title are found but textview_member_inbox_type is not, the
    // message ends with the package:id/textview_member_inbox_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
