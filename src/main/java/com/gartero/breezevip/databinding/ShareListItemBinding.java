/*
 * Binds the share_list_item layout to typed fields. The inflate overloads build the view tree and
 * pass it to bind, which finds app_icon and app_name under the root and stores them with the root
 * in an immutable holder. The root doubles as shareListItem, so the layout's top element must be a
 * RelativeLayout.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ShareListItemBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same object as shareListItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout shareListItem;

  private ShareListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton appIcon,
      @NonNull TextView appName, @NonNull RelativeLayout shareListItem) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.shareListItem = shareListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters and attaching is
    // done by hand below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.share_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageButton appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be reported missing; a
      // root of another class throws ClassCastException here.
      RelativeLayout shareListItem = (RelativeLayout) rootView;

      return new ShareListItemBinding((RelativeLayout) rootView, appIcon, appName,
          shareListItem);
    }
    // id still holds the lookup that failed. For example, when app_icon is found but app_name is
    // not, this resolves R.id.app_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
