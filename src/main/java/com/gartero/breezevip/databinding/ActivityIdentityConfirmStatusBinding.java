/*
 * Binds the activity_identity_confirm_status layout, whose root is a SwipeRefreshLayout. inflate
 * creates the views and passes the root to bind. bind looks up five child ids in order and throws
 * a NullPointerException naming the first one it cannot find. The swipeRefreshLayout field is not
 * looked up at all: bind takes it from the root, so that field and getRoot() refer to the same
 * object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityIdentityConfirmStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomTable;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  /**
   * Same instance as rootView, exposed as a public field next to getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed TextView under the toolbar id, so callers get TextView methods, not Toolbar ones; a view
   * of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView toolbar;

  private ActivityIdentityConfirmStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView button, @NonNull ConstraintLayout constraintLayoutBottomTable,
      @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayoutBottomTable = constraintLayoutBottomTable;
    this.icon = icon;
    this.subtitle = subtitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityConfirmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityConfirmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the SwipeRefreshLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_identity_confirm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityConfirmStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout_bottom_table;
      ConstraintLayout constraintLayoutBottomTable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomTable == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Cast without an id check, because the root itself is the refresh container; this step
      // cannot raise the missing-id error, but a root of another type throws ClassCastException
      // here, before the toolbar lookup.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first and sixth arguments are the
      // same instance.
      return new ActivityIdentityConfirmStatusBinding((SwipeRefreshLayout) rootView, button,
          constraintLayoutBottomTable, icon, subtitle, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
