/*
 * Gives typed access to the views of the item_inbox layout: a ConstraintLayout root holding a
 * checkbox, a type icon, title, content and date texts, and a plain View for an unread dot. Both
 * inflate overloads end in bind. bind looks up each child by id and builds an instance only when
 * all six are found, so a caller either gets every field set or an exception. All fields are final
 * and set once, in the private constructor.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemInboxBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the given view to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxInbox;

  @NonNull
  public final ImageView imageviewTypeIcon;

  @NonNull
  public final TextView textviewInboxContent;

  @NonNull
  public final TextView textviewInboxDate;

  @NonNull
  public final TextView textviewInboxTitle;

  @NonNull
  public final View viewUnreadDot;

  private ItemInboxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkboxInbox,
      @NonNull ImageView imageviewTypeIcon, @NonNull TextView textviewInboxContent,
      @NonNull TextView textviewInboxDate, @NonNull TextView textviewInboxTitle,
      @NonNull View viewUnreadDot) {
    this.rootView = rootView;
    this.checkboxInbox = checkboxInbox;
    this.imageviewTypeIcon = imageviewTypeIcon;
    this.textviewInboxContent = textviewInboxContent;
    this.textviewInboxDate = textviewInboxDate;
    this.textviewInboxTitle = textviewInboxTitle;
    this.viewUnreadDot = viewUnreadDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is forced off here and done by addView below, so inflate hands back the root itself rather
    // than the parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Each break leaves id holding the id
    // that was just tried, and only a full pass reaches the return. Lookups run in a fixed order,
    // so the first missing view is the one reported.
    missingId: {
      id = R.id.checkbox_inbox;
      CheckBox checkboxInbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInbox == null) {
        break missingId;
      }

      id = R.id.imageview_type_icon;
      ImageView imageviewTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTypeIcon == null) {
        break missingId;
      }

      id = R.id.textview_inbox_content;
      TextView textviewInboxContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewInboxContent == null) {
        break missingId;
      }

      id = R.id.textview_inbox_date;
      TextView textviewInboxDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewInboxDate == null) {
        break missingId;
      }

      id = R.id.textview_inbox_title;
      TextView textviewInboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInboxTitle == null) {
        break missingId;
      }

      id = R.id.view_unread_dot;
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      return new ItemInboxBinding((ConstraintLayout) rootView, checkboxInbox, imageviewTypeIcon,
          textviewInboxContent, textviewInboxDate, textviewInboxTitle, viewUnreadDot);
    }
    // Example: checkbox, icon and content are found but textview_inbox_date is not. id then still
    // holds that id, and the message ends with its full resource name in the
    // package:id/textview_inbox_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
