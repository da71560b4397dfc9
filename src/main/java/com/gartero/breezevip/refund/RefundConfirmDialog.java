/*
 * Shows a centered, full-width confirmation dialog built from a view binding. Cancel only
 * dismisses, while confirm dismisses and then calls the listener handed to newInstance. The
 * listener is held only in a field, and onSaveInstanceState adds nothing, so an instance made any
 * other way has a null listener and confirm just closes it. Both show overloads catch
 * IllegalStateException and log a warning.
 */
package com.gartero.breezevip.refund;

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

import com.gartero.breezevip.R;
import com.gartero.breezevip.databinding.FragmentRefundConfirmDialogBinding;

/**
 * Asks the user to confirm the refund request; only "confirm" reports to the listener.
 */
public class RefundConfirmDialog extends DialogFragment {

    public static final String TAG = "RefundConfirmDialog";

    private RefundConfirmDialogListener mListener;

    /**
     * Keeps the listener on this instance only; it is not put into fragment arguments.
     */
    public static RefundConfirmDialog newInstance(RefundConfirmDialogListener listener) {
        RefundConfirmDialog dialog = new RefundConfirmDialog();
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    /**
     * Empty and without a super call, so this fragment writes nothing to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRefundConfirmDialogBinding binding = FragmentRefundConfirmDialogBinding.inflate(inflater, container, false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            // Dismisses first, so the listener runs with the dialog already closing.
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full width with height fitting the content; the null check
            // covers a fragment that has no dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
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
            // Stands in for the back-stack id that a successful show returns.
            return -1;
        }
    }

    /**
     * Called once per confirm click, after dismiss.
     */
    public interface RefundConfirmDialogListener {
        void onConfirm();
    }
}
