package my.com.elnefen.SSMobileWalletKit.ui.internal;

import android.app.AlertDialog;
import android.content.Context;

/**
 * One SDK alert at a time. The positive button reports to the handler; the negative button, shown
 * only when cancelText is given, just closes the alert.
 */
public final class AlertDialogHelper {
    public enum AlertDialogType {
        AlertDialogTypeSingleAction,
        AlertDialogTypeDoubleAction
    }

    private static AlertDialog dialog;

    private AlertDialogHelper() {
    }

    public static void show(Context context, final AlertDialogHandler handler, final AlertDialogType type, final int customParam,
                            String title, String message, String okText, String cancelText) {
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (d, which) -> {
                    if (handler != null) {
                        handler.alertDialogHandlerButtonDidClicked(type.ordinal(), customParam);
                    }
                });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        dialog = builder.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
        dialog = null;
    }
}
