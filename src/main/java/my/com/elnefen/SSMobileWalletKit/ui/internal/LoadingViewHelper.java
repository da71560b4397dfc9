/*
 * Keeps at most one loading dialog in a static field. show hides any current dialog before
 * building a new one with a spinner and a label, and hide dismisses the dialog and clears the
 * field.
 */
package my.com.elnefen.SSMobileWalletKit.ui.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress view over the SDK screen; styleRes is its window animation.
 */
public final class LoadingViewHelper {
    /**
     * Static, so it holds the Context of the last show until hide is called.
     */
    private static Dialog dialog;

    private LoadingViewHelper() {
    }

    public static void show(Context context, int styleRes, String message) {
        // Replacing rather than stacking means a single hide removes the loader.
        hide();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24dp converted to pixels; on a screen of density 3.0 this gives 72 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText(message);
        layout.addView(label);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Back cannot remove it, so the caller must call hide.
        dialog.setCancelable(false);
        // When getWindow returns null, the dialog shows without the animation.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(styleRes);
        }
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
        // Cleared even when the dialog was not showing or dismiss failed, so the next show starts
        // fresh.
        dialog = null;
    }
}
