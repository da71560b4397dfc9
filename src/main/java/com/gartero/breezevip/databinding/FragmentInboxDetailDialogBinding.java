/*
 * Binds the inbox detail dialog layout to typed fields. Its LinearLayout root holds a Toolbar, a
 * title text, a ViewPager2, a SwipeRefreshLayout, a mask view, and an empty-state image, text and
 * Group. inflate() builds the tree from R.layout.fragment_inbox_detail_dialog. bind() looks up
 * eight ids in order and builds the binding only when all of them resolve; otherwise it throws
 * with the first missing id's name.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentInboxDetailDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root to LinearLayout and throws ClassCastException if
   * it is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group whose visibility applies to the views it references; which views
   * those are is defined in the layout.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageviewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textviewEmpty;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any view with this id passes the lookup.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager2 viewpagerInboxDetail;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private FragmentInboxDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupEmpty, @NonNull ImageView imageviewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textviewEmpty,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull View viewMask,
      @NonNull ViewPager2 viewpagerInboxDetail) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.imageviewEmpty = imageviewEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textviewEmpty = textviewEmpty;
    this.title = title;
    this.toolbar = toolbar;
    this.viewMask = viewMask;
    this.viewpagerInboxDetail = viewpagerInboxDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentInboxDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_detail_dialog, parent, false);
    // parent must be non-null when attachToParent is true; the view is attached before bind()
    // runs, so a failed lookup leaves it already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that is absent below rootView, or
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentInboxDetailDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself; a null leaves id on
      // that view's id and ends the block.
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageview_empty;
      ImageView imageviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmpty == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmpty == null) {
        break missingId;
      }

      // The lookup returns the first descendant with this id, searching the root's children in
      // order, so a second view with the same id would not be bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewpager_inbox_detail;
      ViewPager2 viewpagerInboxDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerInboxDetail == null) {
        break missingId;
      }

      // Reachable only after all eight lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentInboxDetailDialogBinding((LinearLayout) rootView, groupEmpty, imageviewEmpty,
          swipeRefreshLayout, textviewEmpty, title, toolbar, viewMask, viewpagerInboxDetail);
    }
    // For example, if the six views before view_mask are found but view_mask is not, the name ends
    // in ":id/view_mask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
