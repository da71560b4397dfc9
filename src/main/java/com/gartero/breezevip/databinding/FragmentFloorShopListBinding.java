/*
 * Binds the floor shop list layout to typed fields: a FrameLayout root holding a floor image, an
 * intro text, a shop RecyclerView and a marker view. inflate() inflates
 * R.layout.fragment_floor_shop_list and passes the root to bind(). bind() looks up the four
 * children by id and throws on the first one that is missing.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

@SuppressWarnings("ALL")
public final class FragmentFloorShopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewFloor;

  /**
   * The same object as rootView, because bind() passes the root for both, so layoutContent and
   * getRoot() can be used interchangeably.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerShops;

  @NonNull
  public final TextView textviewFloorIntro;

  @NonNull
  public final View viewShopsStart;

  private FragmentFloorShopListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageviewFloor, @NonNull FrameLayout layoutContent,
      @NonNull RecyclerView recyclerShops, @NonNull TextView textviewFloorIntro,
      @NonNull View viewShopsStart) {
    this.rootView = rootView;
    this.imageviewFloor = imageviewFloor;
    this.layoutContent = layoutContent;
    this.recyclerShops = recyclerShops;
    this.textviewFloorIntro = textviewFloorIntro;
    this.viewShopsStart = viewShopsStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or parent.addView throws
   * NullPointerException; the view is attached before bind() runs.
   */
  @NonNull
  public static FragmentFloorShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_floor_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorShopListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageview_floor;
      ImageView imageviewFloor = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFloor == null) {
        break missingId;
      }

      // The root itself is used here with no lookup and no id check, because findChildViewById
      // only searches below rootView. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.recycler_shops;
      RecyclerView recyclerShops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShops == null) {
        break missingId;
      }

      id = R.id.textview_floor_intro;
      TextView textviewFloorIntro = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloorIntro == null) {
        break missingId;
      }

      id = R.id.view_shops_start;
      // Typed as a plain View, so any view type with this id passes the lookup.
      View viewShopsStart = ViewBindings.findChildViewById(rootView, id);
      if (viewShopsStart == null) {
        break missingId;
      }

      return new FragmentFloorShopListBinding((FrameLayout) rootView, imageviewFloor, layoutContent,
          recyclerShops, textviewFloorIntro, viewShopsStart);
    }
    // id still holds whichever of the four looked-up ids failed, for example R.id.recycler_shops
    // if the image was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
