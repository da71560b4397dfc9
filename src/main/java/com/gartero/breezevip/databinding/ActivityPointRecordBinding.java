/*
 * Gathers the views of the point record layout into one object of final fields, resolved once so
 * callers need no lookups of their own. inflate builds the layout from its resource and passes the
 * root to bind, and bind can also be called directly on a root that already exists. bind resolves
 * the eighteen child views in a fixed order and ends at the first one missing. A returned binding
 * therefore holds all of them, each tied to the one view tree it came from.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.PullDownRefreshHintView;

public final class ActivityPointRecordBinding implements ViewBinding {
  /**
   * getRoot returns this. It comes from a cast in bind, so the layout's root must be a
   * ConstraintLayout or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewSelectDate;

  /**
   * A ConstraintLayout nested inside the root, found by id like the leaf views.
   */
  @NonNull
  public final ConstraintLayout layoutPointBriefInfo;

  /**
   * When Snackbar walks up from the view it is given, it stops at the first CoordinatorLayout. A
   * snackbar made from this view or a child of it therefore attaches here.
   */
  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  /**
   * Typed as the custom PullDownRefreshHintView. bind's typed assignment fails with a
   * ClassCastException if the view under this id has another class.
   */
  @NonNull
  public final PullDownRefreshHintView pulldownHint;

  @NonNull
  public final RecyclerView recyclerviewPointRecode;

  /**
   * Its resource id is swipeLayout in camel case, so an error message for it ends in
   * id/swipeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textviewDollars;

  @NonNull
  public final TextView textviewExpireDate;

  @NonNull
  public final TextView textviewExpirePoint;

  @NonNull
  public final TextView textviewLabelDollars;

  @NonNull
  public final TextView textviewLabelPoints;

  @NonNull
  public final TextView textviewPointRecodeEmpty;

  @NonNull
  public final TextView textviewPointRecodeTitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * A plain appcompat Toolbar found by id, not a nested binding.
   */
  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final View viewBriefInfoBottom;

  @NonNull
  public final View viewBriefInfoTopDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this private constructor, after all eighteen lookups pass. It stores the
   * references without checking them.
   */
  private ActivityPointRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewSelectDate, @NonNull ConstraintLayout layoutPointBriefInfo,
      @NonNull CoordinatorLayout layoutSnackbar, @NonNull PullDownRefreshHintView pulldownHint,
      @NonNull RecyclerView recyclerviewPointRecode, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textviewDollars, @NonNull TextView textviewExpireDate,
      @NonNull TextView textviewExpirePoint, @NonNull TextView textviewLabelDollars,
      @NonNull TextView textviewLabelPoints, @NonNull TextView textviewPointRecodeEmpty,
      @NonNull TextView textviewPointRecodeTitle, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbarLayout, @NonNull View viewBriefInfoBottom,
      @NonNull View viewBriefInfoTopDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageviewSelectDate = imageviewSelectDate;
    this.layoutPointBriefInfo = layoutPointBriefInfo;
    this.layoutSnackbar = layoutSnackbar;
    this.pulldownHint = pulldownHint;
    this.recyclerviewPointRecode = recyclerviewPointRecode;
    this.swipeLayout = swipeLayout;
    this.textviewDollars = textviewDollars;
    this.textviewExpireDate = textviewExpireDate;
    this.textviewExpirePoint = textviewExpirePoint;
    this.textviewLabelDollars = textviewLabelDollars;
    this.textviewLabelPoints = textviewLabelPoints;
    this.textviewPointRecodeEmpty = textviewPointRecodeEmpty;
    this.textviewPointRecodeTitle = textviewPointRecodeTitle;
    this.textviewTitle = textviewTitle;
    this.toolbarLayout = toolbarLayout;
    this.viewBriefInfoBottom = viewBriefInfoBottom;
    this.viewBriefInfoTopDivider = viewBriefInfoTopDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_point_record, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRecordBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it names the view that was not found.
    int id;
    // Breaking out of this label skips the return and falls through to the throw. Finishing all
    // lookups returns the binding instead.
    missingId: {
      id = R.id.imageview_select_date;
      // The search runs under rootView. A view of the wrong type under this id throws a
      // ClassCastException on assignment.
      ImageView imageviewSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectDate == null) {
        break missingId;
      }

      id = R.id.layout_point_brief_info;
      ConstraintLayout layoutPointBriefInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointBriefInfo == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.pulldown_hint;
      PullDownRefreshHintView pulldownHint = ViewBindings.findChildViewById(rootView, id);
      if (pulldownHint == null) {
        break missingId;
      }

      id = R.id.recyclerview_point_recode;
      RecyclerView recyclerviewPointRecode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPointRecode == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.textview_dollars;
      TextView textviewDollars = ViewBindings.findChildViewById(rootView, id);
      if (textviewDollars == null) {
        break missingId;
      }

      id = R.id.textview_expire_date;
      TextView textviewExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewExpireDate == null) {
        break missingId;
      }

      id = R.id.textview_expire_point;
      TextView textviewExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (textviewExpirePoint == null) {
        break missingId;
      }

      id = R.id.textview_label_dollars;
      TextView textviewLabelDollars = ViewBindings.findChildViewById(rootView, id);
      if (textviewLabelDollars == null) {
        break missingId;
      }

      id = R.id.textview_label_points;
      TextView textviewLabelPoints = ViewBindings.findChildViewById(rootView, id);
      if (textviewLabelPoints == null) {
        break missingId;
      }

      id = R.id.textview_point_recode_empty;
      TextView textviewPointRecodeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewPointRecodeEmpty == null) {
        break missingId;
      }

      id = R.id.textview_point_recode_title;
      TextView textviewPointRecodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPointRecodeTitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_brief_info_bottom;
      View viewBriefInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBriefInfoBottom == null) {
        break missingId;
      }

      id = R.id.view_brief_info_top_divider;
      View viewBriefInfoTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBriefInfoTopDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast comes only after all lookups, so a missing child is reported before a wrong
      // root type.
      return new ActivityPointRecordBinding((ConstraintLayout) rootView, imageviewSelectDate,
          layoutPointBriefInfo, layoutSnackbar, pulldownHint, recyclerviewPointRecode, swipeLayout,
          textviewDollars, textviewExpireDate, textviewExpirePoint, textviewLabelDollars,
          textviewLabelPoints, textviewPointRecodeEmpty, textviewPointRecodeTitle, textviewTitle,
          toolbarLayout, viewBriefInfoBottom, viewBriefInfoTopDivider, viewDivider);
    }
    // getResourceName gives the package:type/entry form. With every view present except
    // textview_title, id holds R.id.textview_title and the message ends in id/textview_title.
    // Lookups stop at the first gap, so later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
