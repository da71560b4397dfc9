/*
 * Wraps the item_inbox_type layout, whose root is itself a CheckedTextView. Binding needs no child
 * lookup, just a cast, and the same view object is exposed both as the root and as inboxTypeText.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartero.breezevip.R;

public final class ItemInboxTypeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView inboxTypeText;

  private ItemInboxTypeBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView inboxTypeText) {
    // rootView and inboxTypeText are the same object, as passed by bind, so a change through
    // either field shows in the other.
    this.rootView = rootView;
    this.inboxTypeText = inboxTypeText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxTypeBinding bind(@NonNull View rootView) {
    // Checks explicitly for a null argument, so null fails at once with the message rootView
    // rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here. There are no child ids
    // to check, so no missing-view error can occur.
    CheckedTextView inboxTypeText = (CheckedTextView) rootView;

    return new ItemInboxTypeBinding((CheckedTextView) rootView, inboxTypeText);
  }
}
