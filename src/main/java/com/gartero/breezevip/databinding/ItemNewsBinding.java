/*
 * Gives typed access to the views of the item_news layout: a CardView root holding a thumbnail
 * image, a RecyclerView, date and title texts, and a plain indicator View. inflate creates the
 * view tree and always ends in bind. bind checks the five children by id in a fixed order and
 * builds the immutable binding only when all exist. Otherwise it throws with the first missing
 * resource name.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewNewsThumb;

  @NonNull
  public final RecyclerView recyclerBranchTag;

  @NonNull
  public final TextView textViewNewsDate;

  @NonNull
  public final TextView textViewNewsTitle;

  /**
   * Typed only as View, so bind accepts any widget with this id and callers get no subclass
   * methods.
   */
  @NonNull
  public final View viewNewsIndicator;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull ImageView imageViewNewsThumb,
      @NonNull RecyclerView recyclerBranchTag, @NonNull TextView textViewNewsDate,
      @NonNull TextView textViewNewsTitle, @NonNull View viewNewsIndicator) {
    this.rootView = rootView;
    this.imageViewNewsThumb = imageViewNewsThumb;
    this.recyclerBranchTag = recyclerBranchTag;
    this.textViewNewsDate = textViewNewsDate;
    this.textViewNewsTitle = textViewNewsTitle;
    this.viewNewsIndicator = viewNewsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root, which bind needs. A true
    // attachToParent adds it to the parent afterwards and throws NullPointerException if the
    // parent is null.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so any break leaves it pointing at the view that was not
    // found. The return after the last check is the only successful exit.
    missingId: {
      id = R.id.image_view_news_thumb;
      ImageView imageViewNewsThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsThumb == null) {
        break missingId;
      }

      id = R.id.recycler_branch_tag;
      RecyclerView recyclerBranchTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBranchTag == null) {
        break missingId;
      }

      id = R.id.text_view_news_date;
      TextView textViewNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsDate == null) {
        break missingId;
      }

      id = R.id.text_view_news_title;
      TextView textViewNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_news_indicator;
      View viewNewsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsIndicator == null) {
        break missingId;
      }

      // Runs only after all five children are found. If the inflated root is not a CardView, this
      // cast throws ClassCastException.
      return new ItemNewsBinding((CardView) rootView, imageViewNewsThumb, recyclerBranchTag,
          textViewNewsDate, textViewNewsTitle, viewNewsIndicator);
    }
    // Example: thumbnail and RecyclerView present, text_view_news_date absent: id holds that id,
    // and the thrown message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
