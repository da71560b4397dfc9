/*
 * Binds the content_bank_gif layout, whose root is a SwipeRefreshLayout containing a RecyclerView,
 * a ConstraintLayout, an image, a text and a Group. inflate creates the view tree and passes its
 * root to bind. bind resolves each child by id before it builds the binding, and it reuses the
 * root as the swipe layout field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ContentBankGifBinding implements ViewBinding {
  /**
   * The same object as swipelayout, returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a single call
   * shows or hides all of them together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageviewBankGifEmpty;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerviewBankGifTransactionHistory;

  @NonNull
  public final SwipeRefreshLayout swipelayout;

  @NonNull
  public final TextView textviewBankGifEmpty;

  private ContentBankGifBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Group groupEmpty,
      @NonNull ImageView imageviewBankGifEmpty, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView recyclerviewBankGifTransactionHistory,
      @NonNull SwipeRefreshLayout swipelayout, @NonNull TextView textviewBankGifEmpty) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.imageviewBankGifEmpty = imageviewBankGifEmpty;
    this.layoutContent = layoutContent;
    this.recyclerviewBankGifTransactionHistory = recyclerviewBankGifTransactionHistory;
    this.swipelayout = swipelayout;
    this.textviewBankGifEmpty = textviewBankGifEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBankGifBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBankGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_bank_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBankGifBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageview_bank_gif_empty;
      ImageView imageviewBankGifEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBankGifEmpty == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerview_bank_gif_transaction_history;
      RecyclerView recyclerviewBankGifTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBankGifTransactionHistory == null) {
        break missingId;
      }

      // The root doubles as the swipe layout, so no id lookup is done for it and it can never be
      // the id reported as missing.
      SwipeRefreshLayout swipelayout = (SwipeRefreshLayout) rootView;

      id = R.id.textview_bank_gif_empty;
      TextView textviewBankGifEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifEmpty == null) {
        break missingId;
      }

      return new ContentBankGifBinding((SwipeRefreshLayout) rootView, groupEmpty,
          imageviewBankGifEmpty, layoutContent, recyclerviewBankGifTransactionHistory, swipelayout,
          textviewBankGifEmpty);
    }
    // Reached only through a break, with id naming the view that was not found; for example, it
    // holds R.id.layout_content when the first two lookups succeeded and the third did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
