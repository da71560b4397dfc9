/*
 * Binds the view_main_icon_card_button layout to a holder. The layout has an icon ImageView,
 * primary and secondary TextViews and a plain View for view_notify under a ConstraintLayout root.
 * Creation runs through inflate to bind, which checks the four ids in that order and builds no
 * binding while any of them is absent.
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

public final class ViewMainIconCardButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final TextView textviewPrimary;

  @NonNull
  public final TextView textviewSecondary;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, but callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewNotify;

  private ViewMainIconCardButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewIcon, @NonNull TextView textviewPrimary,
      @NonNull TextView textviewSecondary, @NonNull View viewNotify) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.textviewPrimary = textviewPrimary;
    this.textviewSecondary = textviewSecondary;
    this.viewNotify = viewNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainIconCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainIconCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, and parent only lends layout params. The one-argument
    // overload passes null, so no params come from a parent.
    View root = inflater.inflate(R.layout.view_main_icon_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainIconCardButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview_icon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      // These ids share names with those in ViewMainCardButtonBinding. Each binding searches only
      // under its own root, so the same id in two layouts does not clash.
      id = R.id.textview_primary;
      TextView textviewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrimary == null) {
        break missingId;
      }

      id = R.id.textview_secondary;
      TextView textviewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecondary == null) {
        break missingId;
      }

      id = R.id.view_notify;
      // Example: if the icon and both text views exist but view_notify does not, id ends as
      // R.id.view_notify and the exception names it.
      View viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      return new ViewMainIconCardButtonBinding((ConstraintLayout) rootView, imageviewIcon,
          textviewPrimary, textviewSecondary, viewNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
