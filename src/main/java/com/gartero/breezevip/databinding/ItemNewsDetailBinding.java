/*
 * Gives typed access to the views of the item_news_detail layout under a CardView root: a button,
 * two Guidelines, a wallpaper image, a RecyclerView, and content, date and title texts. inflate
 * builds the tree and passes it to bind. bind resolves the eight children in a fixed order and
 * calls the private constructor only when all are present, so every public field is non-null. It
 * uses several of the same R.id constants as the inbox detail binding, but this one has no
 * expire-tip view and its root is a CardView.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemNewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the cast in bind, so its runtime type is always CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonGo;

  @NonNull
  public final Guideline guidelineNewsEnd;

  @NonNull
  public final Guideline guidelineNewsStart;

  @NonNull
  public final ImageView imageviewNewsWallpaper;

  @NonNull
  public final RecyclerView recyclerviewBranchTag;

  @NonNull
  public final TextView textviewContent;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewTitle;

  private ItemNewsDetailBinding(@NonNull CardView rootView, @NonNull Button buttonGo,
      @NonNull Guideline guidelineNewsEnd, @NonNull Guideline guidelineNewsStart,
      @NonNull ImageView imageviewNewsWallpaper, @NonNull RecyclerView recyclerviewBranchTag,
      @NonNull TextView textviewContent, @NonNull TextView textviewDate,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.guidelineNewsEnd = guidelineNewsEnd;
    this.guidelineNewsStart = guidelineNewsStart;
    this.imageviewNewsWallpaper = imageviewNewsWallpaper;
    this.recyclerviewBranchTag = recyclerviewBranchTag;
    this.textviewContent = textviewContent;
    this.textviewDate = textviewDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflater returns
    // the root itself. Attaching happens with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the id that was searched for. The error path
    // after the block reads it to name the missing view.
    missingId: {
      id = R.id.button_go;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      // The Guidelines are required like visible views. If either is absent from the layout,
      // binding fails here.
      id = R.id.guideline_news_end;
      Guideline guidelineNewsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNewsEnd == null) {
        break missingId;
      }

      id = R.id.guideline_news_start;
      Guideline guidelineNewsStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNewsStart == null) {
        break missingId;
      }

      id = R.id.imageview_news_wallpaper;
      ImageView imageviewNewsWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNewsWallpaper == null) {
        break missingId;
      }

      // Only the lookup is done for the RecyclerView. Its adapter and layout manager are left to
      // the caller.
      id = R.id.recyclerview_branch_tag;
      RecyclerView recyclerviewBranchTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBranchTag == null) {
        break missingId;
      }

      id = R.id.textview_content;
      TextView textviewContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewContent == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a CardView fails here
      // with ClassCastException.
      return new ItemNewsDetailBinding((CardView) rootView, buttonGo, guidelineNewsEnd,
          guidelineNewsStart, imageviewNewsWallpaper, recyclerviewBranchTag, textviewContent,
          textviewDate, textviewTitle);
    }
    // Example: if button_go, both Guidelines, the wallpaper, the RecyclerView and the content text
    // are found but textview_date is not, the message ends with the textview_date resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
