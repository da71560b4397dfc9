/*
 * Wraps AlertDialog.Builder in a set of overloads: the shorter ones fill in a null title and
 * positive text and pass on to the six-argument form. A separate overload shows two buttons, and a
 * helper turns dp into pixels with the screen density.
 */
package com.gartero.breezevip.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Common message dialogs and a dp to px helper shared by the shop and wallet screens.
 */
public class Utility {

    /**
     * Shows no title, the platform OK label and no click handler, and the dialog can be cancelled.
     */
    public static void showCommonDialog(Context context, String msg) {
        showCommonDialog(context, null, msg, null, null, true);
    }

    /**
     * Lets the caller react to OK and choose whether back or an outside tap may close the dialog.
     */
    public static void showCommonDialog(Context context, String msg, DialogInterface.OnClickListener onOk, boolean cancelable) {
        showCommonDialog(context, null, msg, null, onOk, cancelable);
    }

    /**
     * A null positive text falls back to the platform OK label.
     */
    public static void showCommonDialog(Context context, String title, String msg, String positive,
                                        DialogInterface.OnClickListener onPositive, boolean cancelable) {
        // TextUtils.isEmpty also treats an empty string as missing, so "" gets the OK label as
        // well.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(TextUtils.isEmpty(positive) ? context.getString(android.R.string.ok) : positive, onPositive)
                .show();
    }

    /**
     * This form never calls setCancelable, so the dialog keeps the builder's default. Both button
     * texts are used exactly as given.
     */
    public static void showCommonDialog(Context context, String title, String msg,
                                        String positive, DialogInterface.OnClickListener onPositive,
                                        String negative, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }

    /**
     * Fractions are truncated: 13 dp at density 2.625 gives 34 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        // The cast truncates toward zero, so a density below 1 can turn 1 dp into 0 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
