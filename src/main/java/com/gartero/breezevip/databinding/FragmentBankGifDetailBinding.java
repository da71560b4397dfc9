/*
 * Binds the fragment_bank_gif_detail layout, a ConstraintLayout containing a Toolbar and a
 * ViewPager2. inflate builds the tree and hands its root to bind. bind finds both children by id
 * and stores them in final fields that callers read directly.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gartero.breezevip.R;

public final class FragmentBankGifDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The androidx AppCompat Toolbar, not the platform android.widget.Toolbar. A platform Toolbar
   * under this id would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarPagerBankGifDetail;

  @NonNull
  public final ViewPager2 viewPagerBankGifDetail;

  private FragmentBankGifDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbarPagerBankGifDetail, @NonNull ViewPager2 viewPagerBankGifDetail) {
    this.rootView = rootView;
    this.toolbarPagerBankGifDetail = toolbarPagerBankGifDetail;
    this.viewPagerBankGifDetail = viewPagerBankGifDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankGifDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankGifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bank_gif_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankGifDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.toolbar_pager_bank_gif_detail;
      Toolbar toolbarPagerBankGifDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPagerBankGifDetail == null) {
        break missingId;
      }

      id = R.id.view_pager_bank_gif_detail;
      ViewPager2 viewPagerBankGifDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBankGifDetail == null) {
        break missingId;
      }

      return new FragmentBankGifDetailBinding((ConstraintLayout) rootView,
          toolbarPagerBankGifDetail, viewPagerBankGifDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
