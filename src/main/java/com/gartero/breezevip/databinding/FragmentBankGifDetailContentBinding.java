/*
 * Binds the fragment_bank_gif_detail_content layout, a SwipeRefreshLayout wrapping a RecyclerView,
 * an image, a text and a Group. Both inflate overloads funnel into bind. bind finds each child by
 * id, reuses the root as the swipe layout, and builds the binding only when every child is
 * present.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentBankGifDetailContentBinding implements ViewBinding {
  /**
   * Shared with swipelayout; both name the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Group visibility is applied to all the views the Group references, so one call toggles them
   * together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageviewEmpty;

  @NonNull
  public final RecyclerView recyclerviewBankGifDetail;

  @NonNull
  public final SwipeRefreshLayout swipelayout;

  @NonNull
  public final TextView textviewEmpty;

  private FragmentBankGifDetailContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group groupEmpty, @NonNull ImageView imageviewEmpty,
      @NonNull RecyclerView recyclerviewBankGifDetail, @NonNull SwipeRefreshLayout swipelayout,
      @NonNull TextView textviewEmpty) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.imageviewEmpty = imageviewEmpty;
    this.recyclerviewBankGifDetail = recyclerviewBankGifDetail;
    this.swipelayout = swipelayout;
    this.textviewEmpty = textviewEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankGifDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankGifDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root explicitly, so the binding wraps this layout's root.
    // Requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_gif_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankGifDetailContentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageview_empty;
      ImageView imageviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerview_bank_gif_detail;
      RecyclerView recyclerviewBankGifDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBankGifDetail == null) {
        break missingId;
      }

      // There is no lookup for the root, so it is never the id reported as missing.
      SwipeRefreshLayout swipelayout = (SwipeRefreshLayout) rootView;

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmpty == null) {
        break missingId;
      }

      return new FragmentBankGifDetailContentBinding((SwipeRefreshLayout) rootView, groupEmpty,
          imageviewEmpty, recyclerviewBankGifDetail, swipelayout, textviewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
