/*
 * A bottom dialog that lists the branch names of a pickup coupon in a RecyclerView. newInstance
 * stores the list and the activity in static fields, which the view setup and the adapter then
 * read, so it must run before the dialog is shown. The window is placed at the bottom, widened to
 * full width when started, and slides in with a bottom animation. Both show overloads catch the
 * IllegalStateException that showing after the state is saved can raise, and log it instead of
 * crashing.
 */
package com.gartero.breezevip.mycoupon;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.databinding.ShipInfoDialogBinding;
import com.gartero.breezevip.databinding.ShipInfoItemBinding;

import java.util.List;

/**
 * Bottom dialog listing the branches where a product can be picked up, with a close button.
 */
public class ShipInfoDialog extends DialogFragment {

    /**
     * Also used as the log tag for failed show calls.
     */
    public static final String TAG = "ShipInfoDialog";

    /**
     * Static like the other dialogs of this app: each newInstance call replaces what is shown.
     */
    private static List<String> mShipList;
    /**
     * Used only as the context for the list's layout manager.
     */
    private static Activity mActivity;

    public static ShipInfoDialog newInstance(List<String> shipList, Activity activity) {
        // Overwrites any list set by an earlier call, so two such dialogs open at once would show
        // the same list.
        mShipList = shipList;
        mActivity = activity;
        return new ShipInfoDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShipInfoDialogBinding binding = ShipInfoDialogBinding.inflate(inflater, container, false);
        // Places the window at the bottom, centred across the width, before its size is set in
        // onStart.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setCancelable(true);
        // Vertical and not reversed, so branch names are listed top to bottom in list order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new ShipListAdapter());
        // The close button only dismisses; nothing is returned to the caller.
        binding.button.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is set once the dialog has started; the height follows the list.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the slide animation on the window's attributes before the dialog is returned and
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_bottom_slide;
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
            // Returns -1 in place of a back stack id, since nothing was committed.
            return -1;
        }
    }

    /**
     * One row per branch name; a null list shows no rows.
     */
    private static class ShipListAdapter extends RecyclerView.Adapter<ShipListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ShipInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads the static list directly; it runs only for positions below getItemCount, so a
            // null list is never read here.
            holder.binding.text.setText(mShipList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return mShipList == null ? 0 : mShipList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ShipInfoItemBinding binding;

            ViewHolder(ShipInfoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
