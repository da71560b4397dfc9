/*
 * Binds the edit photo layout, giving typed access to its camera and photo buttons, its avatar,
 * its grid of default avatar buttons, its confirm button, its containers and its included toolbar.
 * The inflate overloads create the tree and delegate to bind. bind looks up each id in a fixed
 * order, wraps the toolbar in its own binding, and passes the results to the private constructor.
 * A missing view aborts with a NullPointerException naming it, so a constructed instance holds
 * only non-null fields.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.CircleImageView;

/**
 * Class for binding layout activity_edit_photo_page.xml into variables.
 */
public final class ActivityEditPhotoPageBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a RelativeLayout. bind casts the passed view to
   * that type, so a layout with a different top element fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionCamera;

  @NonNull
  public final ImageButton actionPhoto;

  /**
   * Declared with the app's own CircleImageView type. bind's generic lookup casts the view found
   * under R.id.avatar to that class.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RelativeLayout default01;

  @NonNull
  public final RelativeLayout default02;

  @NonNull
  public final ImageButton defaultAvatar01;

  @NonNull
  public final ImageButton defaultAvatar02;

  @NonNull
  public final ImageButton defaultAvatar03;

  @NonNull
  public final ImageButton defaultAvatar04;

  @NonNull
  public final ImageButton defaultAvatar05;

  @NonNull
  public final ImageButton defaultAvatar06;

  @NonNull
  public final FrameLayout layoutConfirmBtn;

  /**
   * A CoordinatorLayout nested inside the RelativeLayout root and exposed as its own field.
   */
  @NonNull
  public final CoordinatorLayout layoutSnackBar;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final FrameLayout takePhotoLayout;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Reached only from bind. Many parameters share the ImageButton, RelativeLayout or FrameLayout
   * type, so the argument order in bind must match this list exactly. A swap would compile and
   * bind the wrong view to a field.
   */
  private ActivityEditPhotoPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionCamera, @NonNull ImageButton actionPhoto,
      @NonNull CircleImageView avatar, @NonNull Button confirmBtn, @NonNull RelativeLayout default01,
      @NonNull RelativeLayout default02, @NonNull ImageButton defaultAvatar01,
      @NonNull ImageButton defaultAvatar02, @NonNull ImageButton defaultAvatar03,
      @NonNull ImageButton defaultAvatar04, @NonNull ImageButton defaultAvatar05,
      @NonNull ImageButton defaultAvatar06, @NonNull FrameLayout layoutConfirmBtn,
      @NonNull CoordinatorLayout layoutSnackBar, @NonNull FrameLayout photoLayout,
      @NonNull FrameLayout takePhotoLayout, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.actionCamera = actionCamera;
    this.actionPhoto = actionPhoto;
    this.avatar = avatar;
    this.confirmBtn = confirmBtn;
    this.default01 = default01;
    this.default02 = default02;
    this.defaultAvatar01 = defaultAvatar01;
    this.defaultAvatar02 = defaultAvatar02;
    this.defaultAvatar03 = defaultAvatar03;
    this.defaultAvatar04 = defaultAvatar04;
    this.defaultAvatar05 = defaultAvatar05;
    this.defaultAvatar06 = defaultAvatar06;
    this.layoutConfirmBtn = layoutConfirmBtn;
    this.layoutSnackBar = layoutSnackBar;
    this.photoLayout = photoLayout;
    this.takePhotoLayout = takePhotoLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Uses no parent and no attachment. The caller attaches getRoot() itself, and the root gets no
   * layout params built from a parent.
   */
  @NonNull
  public static ActivityEditPhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent.
    // Attachment is done below by hand, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_edit_photo_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it names the first view, in this fixed order,
   * that was not found. Any later missing views go unreported.
   */
  @NonNull
  public static ActivityEditPhotoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionCamera;
      ImageButton actionCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionCamera == null) {
        break missingId;
      }

      id = R.id.actionPhoto;
      ImageButton actionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionPhoto == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Resource ids in this layout use underscores while fields are camel case: default01 is
      // looked up as R.id.default_01. A failure message therefore shows the underscore name, and
      // searching the layout must use that form.
      id = R.id.default_01;
      RelativeLayout default01 = ViewBindings.findChildViewById(rootView, id);
      if (default01 == null) {
        break missingId;
      }

      id = R.id.default_02;
      RelativeLayout default02 = ViewBindings.findChildViewById(rootView, id);
      if (default02 == null) {
        break missingId;
      }

      // The six default avatar buttons are checked in numeric order. If default_avatar_02 and
      // default_avatar_05 are both absent, only default_avatar_02 is reported.
      id = R.id.default_avatar_01;
      ImageButton defaultAvatar01 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar01 == null) {
        break missingId;
      }

      id = R.id.default_avatar_02;
      ImageButton defaultAvatar02 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar02 == null) {
        break missingId;
      }

      id = R.id.default_avatar_03;
      ImageButton defaultAvatar03 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar03 == null) {
        break missingId;
      }

      id = R.id.default_avatar_04;
      ImageButton defaultAvatar04 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar04 == null) {
        break missingId;
      }

      id = R.id.default_avatar_05;
      ImageButton defaultAvatar05 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar05 == null) {
        break missingId;
      }

      id = R.id.default_avatar_06;
      ImageButton defaultAvatar06 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar06 == null) {
        break missingId;
      }

      id = R.id.layout_confirmBtn;
      FrameLayout layoutConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_snack_bar;
      CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.takePhotoLayout;
      FrameLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      // The toolbar is checked last and looked up as a plain View, because it comes from an
      // included layout that gets its own binding from ToolbarGenericBinding.bind. An exception
      // from that nested bind propagates out of this method.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // Runs only after all seventeen child lookups succeed. The RelativeLayout cast is therefore
      // the last check that can fail.
      return new ActivityEditPhotoPageBinding((RelativeLayout) rootView, actionCamera, actionPhoto,
          avatar, confirmBtn, default01, default02, defaultAvatar01, defaultAvatar02,
          defaultAvatar03, defaultAvatar04, defaultAvatar05, defaultAvatar06, layoutConfirmBtn,
          layoutSnackBar, photoLayout, takePhotoLayout, binding_toolbar);
    }
    // The message names the full resource, for example "com.gartero.breezevip:id/default_avatar_03".
    // Failure is always a NullPointerException, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
