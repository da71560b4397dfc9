/*
 * Binds the inbox layout to typed fields: a ConstraintLayout holding a tag list, a message list,
 * an empty-state image and text, and a Group. inflate() builds the tree from
 * R.layout.fragment_inbox and passes it to bind(). bind() checks five ids in order and returns the
 * binding when all are found; otherwise it throws, naming the first one missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentInboxBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root to ConstraintLayout and throws ClassCastException
   * if it is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, and
   * those views are listed in the layout, not in this class.
   */
  @NonNull
  public final Group groupInbox;

  @NonNull
  public final ImageView imageviewInboxEmpty;

  /**
   * The inbox list and the tag list are separate RecyclerViews with distinct ids; this class links
   * them in no way.
   */
  @NonNull
  public final RecyclerView recyclerviewInbox;

  @NonNull
  public final RecyclerView recyclerviewInboxTag;

  @NonNull
  public final TextView textviewInboxEmpty;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupInbox,
      @NonNull ImageView imageviewInboxEmpty, @NonNull RecyclerView recyclerviewInbox,
      @NonNull RecyclerView recyclerviewInboxTag, @NonNull TextView textviewInboxEmpty) {
    this.rootView = rootView;
    this.groupInbox = groupInbox;
    this.imageviewInboxEmpty = imageviewInboxEmpty;
    this.recyclerviewInbox = recyclerviewInbox;
    this.recyclerviewInboxTag = recyclerviewInboxTag;
    this.textviewInboxEmpty = textviewInboxEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException; attaching happens before bind().
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches below rootView, not rootView itself. If group_inbox and
      // imageview_inbox_empty are found but recyclerview_inbox is not, the block exits with id set
      // to R.id.recyclerview_inbox.
      id = R.id.group_inbox;
      Group groupInbox = ViewBindings.findChildViewById(rootView, id);
      if (groupInbox == null) {
        break missingId;
      }

      id = R.id.imageview_inbox_empty;
      ImageView imageviewInboxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInboxEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerview_inbox;
      RecyclerView recyclerviewInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInbox == null) {
        break missingId;
      }

      id = R.id.recyclerview_inbox_tag;
      RecyclerView recyclerviewInboxTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInboxTag == null) {
        break missingId;
      }

      id = R.id.textview_inbox_empty;
      TextView textviewInboxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewInboxEmpty == null) {
        break missingId;
      }

      // Reached only when all five views were found, so no field of the new binding is null.
      return new FragmentInboxBinding((ConstraintLayout) rootView, groupInbox, imageviewInboxEmpty,
          recyclerviewInbox, recyclerviewInboxTag, textviewInboxEmpty);
    }
    // Gives the failing id's "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
