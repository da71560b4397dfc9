/*
 * Binds the fragment_bookings layout: a ConstraintLayout containing a Material TabLayout, a
 * RecyclerView, an image, a text and a Group. Callers inflate or bind, then use the final fields.
 * bind requires every child to exist and throws an error naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;

public final class FragmentBookingsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group applies its visibility to every view it references, so one call shows or hides them
   * all.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView imageviewError;

  @NonNull
  public final RecyclerView recyclerviewStoreBookings;

  @NonNull
  public final TabLayout tabLayoutStoreBookings;

  @NonNull
  public final TextView textviewError;

  private FragmentBookingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupError,
      @NonNull ImageView imageviewError, @NonNull RecyclerView recyclerviewStoreBookings,
      @NonNull TabLayout tabLayoutStoreBookings, @NonNull TextView textviewError) {
    this.rootView = rootView;
    this.groupError = groupError;
    this.imageviewError = imageviewError;
    this.recyclerviewStoreBookings = recyclerviewStoreBookings;
    this.tabLayoutStoreBookings = tabLayoutStoreBookings;
    this.textviewError = textviewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation; with attachToParent true, a null parent
    // throws there.
    View root = inflater.inflate(R.layout.fragment_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.groupError;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      id = R.id.recyclerview_store_bookings;
      RecyclerView recyclerviewStoreBookings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStoreBookings == null) {
        break missingId;
      }

      id = R.id.tabLayout_store_bookings;
      TabLayout tabLayoutStoreBookings = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStoreBookings == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      return new FragmentBookingsBinding((ConstraintLayout) rootView, groupError, imageviewError,
          recyclerviewStoreBookings, tabLayoutStoreBookings, textviewError);
    }
    // Example: if only textview_error is missing, the four earlier lookups pass and id holds
    // R.id.textview_error. getResourceName turns that id into its full package:id/textview_error
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
