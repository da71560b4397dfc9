/*
 * Turns the fragment_refund_confirm_dialog layout into one object holding its root
 * ConstraintLayout and typed references to eight child views: three ImageViews, four TextViews and
 * a nested ConstraintLayout. The inflate methods create the tree and pass its root to bind. bind
 * resolves the eight ids in field order and builds the object through the private constructor only
 * when all are found; otherwise it throws, naming the first id it could not find.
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

public final class FragmentRefundConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView bar2;

  /**
   * Declared as a TextView rather than a Button, so the layout may use TextView or any subclass of
   * it under this id.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * A nested ConstraintLayout reached by its own id lookup; it is distinct from the root, which
   * bind gets by casting rather than by search.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentRefundConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bar, @NonNull ImageView bar2, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.bar2 = bar2;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.constraintLayout6 = constraintLayout6;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back rather than parent, and
    // attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_refund_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundConfirmDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all eight lookups and then fails this cast
      // with ClassCastException, not with the missing-view message.
      return new FragmentRefundConfirmDialogBinding((ConstraintLayout) rootView, bar, bar2,
          cancelButton, confirmButton, constraintLayout6, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
