/*
 * Binds the views of the activity_vipinfo_page layout to typed final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout, which then delegates to bind,
 * or call bind on a root that is already inflated. bind looks up each required child by ID in a
 * fixed order and wraps the passcode card in its own nested binding. It constructs an instance
 * only after every view is found; the first absent view stops it with an exception naming that
 * view's resource.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * been checked as present.
 */
public final class ActivityVipinfoPageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gives this field the same LinearLayout as the public rootView
     * field.
     */
    private final LinearLayout rootView_;

    public final Button buttonLogout;

    public final LinearLayout framelayoutContent;

    public final CoordinatorLayout layoutSnackBar;

    public final ImageView moreButton;

    public final NestedScrollView nestedScrollview;

    public final CardUsePasscodeBinding passcodeItem;

    public final LinearLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textviewTitle;

    public final Toolbar toolbar;

    private ActivityVipinfoPageBinding(LinearLayout rootView, Button buttonLogout,
            LinearLayout framelayoutContent, CoordinatorLayout layoutSnackBar,
            ImageView moreButton, NestedScrollView nestedScrollview,
            CardUsePasscodeBinding passcodeItem, LinearLayout rootView_,
            SwipeRefreshLayout swipeRefreshLayout, TextView textviewTitle, Toolbar toolbar) {
        // The parameter named rootView goes to rootView_, and rootView_ goes to the public
        // rootView field; bind passes the same object for both, so the two fields end up
        // identical.
        this.rootView_ = rootView;
        this.buttonLogout = buttonLogout;
        this.framelayoutContent = framelayoutContent;
        this.layoutSnackBar = layoutSnackBar;
        this.moreButton = moreButton;
        this.nestedScrollview = nestedScrollview;
        this.passcodeItem = passcodeItem;
        this.rootView = rootView_;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    public static ActivityVipinfoPageBinding inflate(LayoutInflater inflater) {
        // A null parent with false inflates the layout on its own, with no parent to attach it to.
        return inflate(inflater, null, false);
    }

    public static ActivityVipinfoPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterward keeps root as the
        // layout's own top view, which bind needs, rather than the parent that LayoutInflater
        // returns when it attaches.
        View root = inflater.inflate(R.layout.activity_vipinfo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipinfoPageBinding bind(View rootView) {
        int id;
        // Each step stores the ID it is about to look up before searching, so a break out of this
        // labeled block leaves id holding the first missing view; if more_button is absent, id
        // holds R.id.more_button and the later lookups are skipped.
        missingId: {
            id = R.id.button_logout;
            Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogout == null) {
                break missingId;
            }

            id = R.id.framelayout_content;
            LinearLayout framelayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutContent == null) {
                break missingId;
            }

            id = R.id.layout_snack_bar;
            CoordinatorLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnackBar == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.nested_scrollview;
            NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = R.id.passcodeItem;
            View passcodeItem = ViewBindings.findChildViewById(rootView, id);
            if (passcodeItem == null) {
                break missingId;
            }
            // The card is found as a plain View and then bound through its own binding class, so
            // its inner views get that class's checks.
            CardUsePasscodeBinding binding_passcodeItem = CardUsePasscodeBinding.bind(passcodeItem);

            // This cast requires the layout's top view to be a LinearLayout; any other root type
            // fails here with ClassCastException rather than the missing-view message.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textview_title;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityVipinfoPageBinding((LinearLayout) rootView, buttonLogout,
                    framelayoutContent, layoutSnackBar, moreButton, nestedScrollview,
                    binding_passcodeItem, rootView_, swipeRefreshLayout, textviewTitle, toolbar);
        }
        // Reached only through a break; the numeric ID is turned into its full resource name so
        // the message identifies the view, for example a name ending in id/button_logout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
