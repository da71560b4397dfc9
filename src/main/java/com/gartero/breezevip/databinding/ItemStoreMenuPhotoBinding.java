/*
 * Holds the root of item_store_menu_photo, a NestedScrollableHost from the app's view package, and
 * the single PhotoView it contains. inflate builds the tree and hands the root to bind. bind finds
 * the PhotoView by id and throws a NullPointerException with the id's name if it is absent.
 * Otherwise it casts the root to NestedScrollableHost for the constructor.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.gartero.breezevip.R;
import com.gartero.breezevip.view.NestedScrollableHost;

public final class ItemStoreMenuPhotoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final PhotoView photoview;

  private ItemStoreMenuPhotoBinding(@NonNull NestedScrollableHost rootView,
      @NonNull PhotoView photoview) {
    this.rootView = rootView;
    this.photoview = photoview;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    // Returned typed as NestedScrollableHost, so callers get that class without casting.
    return rootView;
  }

  @NonNull
  public static ItemStoreMenuPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMenuPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not parent; a null parent with
    // attachToParent true throws on addView below.
    View root = inflater.inflate(R.layout.item_store_menu_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMenuPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one lookup runs, so a failure always names R.id.photoview.
    missingId: {
      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      // A root of any other class throws a ClassCastException here, even though the PhotoView was
      // found.
      return new ItemStoreMenuPhotoBinding((NestedScrollableHost) rootView, photoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
