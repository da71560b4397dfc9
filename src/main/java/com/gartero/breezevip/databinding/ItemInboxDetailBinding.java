/*
 * Gives typed access to the views of the item_inbox_detail layout under a ConstraintLayout root: a
 * button, two Guidelines, a wallpaper image, a RecyclerView, and content, date, expire-tip and
 * title texts. inflate builds the view tree and passes it to bind. bind resolves all nine children
 * by id and only then calls the private constructor, so no instance exists with a field left
 * unset. If any child is missing, bind throws instead, naming the resource of the first id it
 * failed to find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemInboxDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type is fixed by the cast in bind, so the inflated layout must
   * have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView textviewExpireTip;

  @NonNull
  public final TextView textviewTitle;

  private ItemInboxDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGo,
      @NonNull Guideline guidelineNewsEnd, @NonNull Guideline guidelineNewsStart,
      @NonNull ImageView imageviewNewsWallpaper, @NonNull RecyclerView recyclerviewBranchTag,
      @NonNull TextView textviewContent, @NonNull TextView textviewDate,
      @NonNull TextView textviewExpireTip, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.guidelineNewsEnd = guidelineNewsEnd;
    this.guidelineNewsStart = guidelineNewsStart;
    this.imageviewNewsWallpaper = imageviewNewsWallpaper;
    this.recyclerviewBranchTag = recyclerviewBranchTag;
    this.textviewContent = textviewContent;
    this.textviewDate = textviewDate;
    this.textviewExpireTip = textviewExpireTip;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then has no layout params from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the inflated root, which bind
    // needs. The parent still supplies layout params. When attachToParent is true, the view is
    // added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was not found. Only when all nine lookups succeed is the return reached.
    missingId: {
      id = R.id.button_go;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.guideline_news_end;
      Guideline guidelineNewsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNewsEnd == null) {
        break missingId;
      }

      // The Guidelines are checked like any other view. If the layout lacks either one, binding
      // fails here rather than when a caller first uses the field.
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

      // The RecyclerView is only looked up here. Its adapter and layout manager are not set by
      // this binding and stay with the caller.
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

      id = R.id.textview_expire_tip;
      TextView textviewExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewExpireTip == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemInboxDetailBinding((ConstraintLayout) rootView, buttonGo, guidelineNewsEnd,
          guidelineNewsStart, imageviewNewsWallpaper, recyclerviewBranchTag, textviewContent,
          textviewDate, textviewExpireTip, textviewTitle);
    }
    // Example: if button_go, both Guidelines and the wallpaper are found but
    // recyclerview_branch_tag is absent, id holds that id and the exception text ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
