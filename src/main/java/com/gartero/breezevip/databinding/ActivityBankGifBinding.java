/*
 * Binds the bank-gif layout to typed fields. The root is a CoordinatorLayout holding an
 * AppBarLayout with a CollapsingToolbarLayout and a Toolbar, a date filter row with previous and
 * next image views and a date text, a title text and an included header card. inflate builds the
 * tree from R.layout.activity_bank_gif and delegates to bind. bind resolves each id in turn,
 * reuses the root for layoutBankGif, binds the header card through LayoutBankGifHeaderCardBinding,
 * and either returns the complete binding or throws, naming the first id that is missing.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gartero.breezevip.R;

public final class ActivityBankGifBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageviewDateFilterNext;

  @NonNull
  public final ImageView imageviewDateFilterPre;

  /**
   * This field holds the same object as rootView, exposed a second time under its own field name;
   * getRoot() and layoutBankGif always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout layoutBankGif;

  @NonNull
  public final LayoutBankGifHeaderCardBinding layoutBankGifHeaderCard;

  @NonNull
  public final LinearLayout layoutFilterDate;

  @NonNull
  public final TextView textviewBankGifTransactionDate;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityBankGifBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageviewDateFilterNext,
      @NonNull ImageView imageviewDateFilterPre, @NonNull CoordinatorLayout layoutBankGif,
      @NonNull LayoutBankGifHeaderCardBinding layoutBankGifHeaderCard,
      @NonNull LinearLayout layoutFilterDate, @NonNull TextView textviewBankGifTransactionDate,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageviewDateFilterNext = imageviewDateFilterNext;
    this.imageviewDateFilterPre = imageviewDateFilterPre;
    this.layoutBankGif = layoutBankGif;
    this.layoutBankGifHeaderCard = layoutBankGifHeaderCard;
    this.layoutFilterDate = layoutFilterDate;
    this.textviewBankGifTransactionDate = textviewBankGifTransactionDate;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankGifBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whichever check breaks out leaves id pointing at
    // the view that could not be found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageview_date_filter_next;
      ImageView imageviewDateFilterNext = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDateFilterNext == null) {
        break missingId;
      }

      id = R.id.imageview_date_filter_pre;
      ImageView imageviewDateFilterPre = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDateFilterPre == null) {
        break missingId;
      }

      // The root is assigned directly rather than looked up, because findChildViewById never
      // examines the root view itself and would return null for an id placed on it. No id is set
      // here, since this step cannot fail except by a ClassCastException.
      CoordinatorLayout layoutBankGif = (CoordinatorLayout) rootView;

      id = R.id.layout_bank_gif_header_card;
      View layoutBankGifHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankGifHeaderCard == null) {
        break missingId;
      }
      // The header card is the root of an included layout, so it is found as a plain View and
      // passed to its own binding class, which exposes its inner views.
      LayoutBankGifHeaderCardBinding binding_layoutBankGifHeaderCard = LayoutBankGifHeaderCardBinding.bind(layoutBankGifHeaderCard);

      id = R.id.layout_filter_date;
      LinearLayout layoutFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDate == null) {
        break missingId;
      }

      id = R.id.textview_bank_gif_transaction_date;
      TextView textviewBankGifTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankGifTransactionDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar is a plain androidx Toolbar widget found by id, not an included layout
      // wrapped in ToolbarGenericBinding as in some other layouts.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutBankGif after the earlier
      // cast, which fixes both fields to the same CoordinatorLayout.
      return new ActivityBankGifBinding((CoordinatorLayout) rootView, appBarLayout,
          imageviewDateFilterNext, imageviewDateFilterPre, layoutBankGif,
          binding_layoutBankGifHeaderCard, layoutFilterDate, textviewBankGifTransactionDate,
          textviewTitle, toolbar, toolbarLayout);
    }
    // For a missing title, getResourceName yields a name ending in "id/textview_title", and that
    // name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
