package my.com.elnefen.SSMobileWalletKit.ui.internal;

public interface AlertDialogHandler {
    /**
     * alertType is the AlertDialogHelper.AlertDialogType ordinal; customParam is the value given
     * to show.
     */
    void alertDialogHandlerButtonDidClicked(int alertType, int customParam);
}
