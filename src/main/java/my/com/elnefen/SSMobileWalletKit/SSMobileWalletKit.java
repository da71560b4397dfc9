package my.com.elnefen.SSMobileWalletKit;

import android.app.Activity;

import my.com.elnefen.SSMobileWalletKit.integration.internal.WalletKitController;
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException;
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSInAppPurchaseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSVoidInAppPurchaseVO;

/**
 *<p>Front facing class with all API to integrate with SSMobileWalletKit</p>
 */
public final class SSMobileWalletKit {

    /**
     * <p>Configure SSMobileWalletKit SDK</p>
     * <p>Requires a valid SSConfigVO object</p>
     */
    public final static void init(Activity activity, String memberId, String udid, SSConfigVO configVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        // Every entry point forwards its arguments unchanged to WalletKitController; this facade
        // performs no checks itself, so any NullArgumentException originates there.
        WalletKitController.init(activity, memberId, udid, configVO, listener);
    }

    /**
     * <p>Bind a card by using a bind card string</p>
     */
    public final static void bindCard(Activity activity,  String qsParamString, SSDesignVO designConfigVO, SSMobileWalletBindCardListener listener) throws NullArgumentException {
        // Either this call or activateCard starts a bind session, and cancelBindCard ends it; the
        // two take the same design and listener types.
        WalletKitController.bindCard(activity, qsParamString, designConfigVO, listener);
    }

    /**
     * <p>Activate or bind a card by explicitly composing the activation VO object</p>
     */
    public final static void activateCard(Activity activity, SSBindCardVO bindCardVO, SSDesignVO designConfigVO, SSMobileWalletBindCardListener listener) throws NullArgumentException {
        WalletKitController.activateCard(activity, bindCardVO, designConfigVO, listener);
    }

    /**
     * <p>Cancel bind card session after bindCard or activateCard have initiated</p>
     */
    public final static void cancelBindCard(Activity activity) {
        // The cancel calls take no listener and declare no checked exception, unlike the
        // operations they cancel.
        WalletKitController.cancelBindCard(activity);
    }

    /**
     * <p>Synchronize data</p>
     */
    public final static void syncData(Activity activity, String lastSyncDateTime, SSMobileWalletKitListener listener) throws NullArgumentException {
        WalletKitController.syncData(activity, lastSyncDateTime, listener);
    }

    /**
     * <p>Request barcode data for a card</p>
     */
    public final static void requestBarcodeData(Activity activity, SSCardInfoVO cardInfoVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        WalletKitController.requestBarcodeData(activity, cardInfoVO, listener);
    }

    /**
     * <p>Process a received payload</p>
     */
    public final static void processPayload(Activity activity, String payload, String memberId, SSMobileWalletKitListener listener) throws NullArgumentException {
        // The member ID is passed again here instead of being taken from init, so it is supplied
        // per payload.
        WalletKitController.processPayload(activity, payload, memberId, listener);
    }

    /**
     * <p>Cancel the ongoing payment OTP</p>
     */
    public final static void cancelPaymentOTP(Activity activity) {
        WalletKitController.cancelPaymentOTP(activity);
    }

    /**
     * <p>Make a payment using an SSInAppPurchaseVO object</p>
     */
    public final static void inAppPurchase(Activity activity, SSDesignVO designConfigVO, SSInAppPurchaseVO inAppPurchaseVO, SSMobileWalletPaymentListener listener) throws NullArgumentException {
        // Purchases report through SSMobileWalletPaymentListener, while voids and the other data
        // calls use SSMobileWalletKitListener.
        WalletKitController.inAppPurchase(activity, designConfigVO, inAppPurchaseVO, listener);
    }

    /**
     * <p>Void a transaction using an SSVoidInAppPurchaseVO object</p>
     */
    public final static void voidInAppPurchase(Activity activity, SSVoidInAppPurchaseVO voidInAppPurchaseVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        WalletKitController.voidInAppPurchase(activity, voidInAppPurchaseVO, listener);
    }

    /**
     * <p>Retrieve the mobile error log</p>
     */
    public final static void retrieveMobileErrorLog(Activity activity, String memberId, SSMobileWalletKitListener listener) throws NullArgumentException {
        WalletKitController.retrieveMobileErrorLog(activity, memberId, listener);
    }

    /**
     * <p>Remove bank card</p>
     */
    public final static void removeCard(Activity activity, SSCardInfoVO cardInfoVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        WalletKitController.removeCard(activity, cardInfoVO, listener);
    }
}
