/*
 * Most public entry points check their required arguments first and throw NullArgumentException
 * before any state changes. Card binding, activation and in-app purchase call startSession, which
 * stores the design, parent activity and session listener in the SdkConfigHolder singleton.
 * PayloadSender, the SDK screens and later replies read those values back from there, so a session
 * must be started before its screens or replies are handled. Outgoing work goes through send or
 * PayloadSender to PayloadServiceHandler. In processPayload, PayloadServiceHandler decodes each
 * reply and applyResponse applies it to UserStore and to the open screen. In this class, calls
 * into an open SDK screen and the start of the OTP screen are posted to the main looper.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletPaymentListener;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletScreenListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.PayloadSender;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.PayloadServiceHandler;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.ServiceCallback;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BarcodeDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BindCardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.CardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.ChargeAppStatusDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.InAppPurchaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.InitDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.RemoveCardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.SyncDataDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.VoidInAppPurchaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.storage.UserStore;
import my.com.elnefen.SSMobileWalletKit.ui.SSBindCardActivity;
import my.com.elnefen.SSMobileWalletKit.ui.SSOTPActivity;
import my.com.elnefen.SSMobileWalletKit.ui.internal.SSActivityListener;
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException;
import my.com.elnefen.SSMobileWalletKit.util.helper.ErrorLogger;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSChargeAppStatusVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSInAppPurchaseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSVoidInAppPurchaseVO;

/**
 * Work behind the SSMobileWalletKit facade. The SDK sends nothing itself: each request ends in
 * the listener's onRequestCompletion with an envelope the app posts to its server, and the reply
 * comes back through processPayload, which stores what it carries, drives the SDK screens and ends
 * in exactly one onResponseCompletion or onError.
 */
public final class WalletKitController {
    /**
     * Intent extra key for the PAC, used both when starting the OTP screen and in the result
     * intent that a ResendOTP reply hands to the open screen.
     */
    public static final String INTENT_PAC = "BIND_CARD_INTENT_PAC";
    /**
     * Error domain of the 9002 error raised when no barcode is left.
     */
    private static final String DOMAIN = "SSMobileWalletKitErrorDomain";

    /**
     * Bound to the main looper when the class loads. Screen dismissals, results, errors and the
     * OTP screen start are posted through it, so they run on the UI thread whichever thread calls
     * in.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only static members, so no instance is ever made.
     */
    private WalletKitController() {
    }

    /**
     * The facade's (memberId, udid) arguments carry the dmk (key shared with the wallet server)
     * and the member id.
     */
    public static void init(Activity activity, String dmk, String memberId, SSConfigVO configVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        // Only configVO and listener are checked; activity, dmk and memberId are passed on as they
        // are.
        requireNonNull(configVO, "configVO");
        requireNonNull(listener, "listener");
        SdkConfigHolder.getInstance().setConfig(configVO);
        KitContext.init(configVO);
        try {
            // If switching the stored user fails, the error goes to onError and no Init payload is
            // built, while the config set above stays in place.
            UserStore.getInstance().switchUser(dmk, memberId);
        } catch (SSError e) {
            listener.onError(e);
            return;
        }
        // The Init envelope reaches onRequestCompletion. Its reply, handled through
        // processPayload, stores the parameters, any new dmk and the last sync time.
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInit, new InitDAO(), listener);
    }

    /**
     * Opens the card entry screen; qsParamString goes to the server with the card data.
     */
    public static void bindCard(Activity activity, String qsParamString, SSDesignVO designConfigVO, SSMobileWalletBindCardListener listener) throws NullArgumentException {
        // The session must be stored before the card entry screen starts, because that screen and
        // PayloadSender look up the listener and design in SdkConfigHolder.
        startSession(activity, designConfigVO, listener);
        Intent intent = new Intent(activity, SSBindCardActivity.class);
        // qsParamString is not checked and may be passed on as null.
        intent.putExtra(SSBindCardActivity.INTENT_QS_PARAM, qsParamString);
        activity.startActivity(intent);
    }

    public static void activateCard(Activity activity, SSBindCardVO bindCardVO, SSDesignVO designConfigVO, SSMobileWalletBindCardListener listener) throws NullArgumentException {
        requireNonNull(bindCardVO, "bindCardVO");
        // No screen is shown here, yet the session is still needed. PayloadSender delivers the
        // envelope to the listener stored in SdkConfigHolder, and the reply opens the OTP screen
        // from the stored parent activity.
        startSession(activity, designConfigVO, listener);
        BindCardDAO bindCardDAO = new BindCardDAO();
        bindCardDAO.setCardNumber(bindCardVO.getCardNumber());
        bindCardDAO.setExpiryDate(bindCardVO.getExpiryDate());
        bindCardDAO.setCvv(bindCardVO.getCvv());
        // ActivateCard is neither OTP nor ResendOTP, so PayloadSender hands this envelope to
        // SSMobileWalletKitDidSubmitBindCard rather than to onRequestCompletion.
        PayloadSender.getInstance().submitBindCard(bindCardDAO, SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeActivateCard);
    }

    public static void cancelBindCard(Activity activity) {
        // The cancel callback that fires depends on the stored session listener, not on this
        // method, so during a payment session this reports SSMobileWalletKitDidCancelPaymentOTP.
        cancelSession();
    }

    public static void syncData(Activity activity, String lastSyncDateTime, SSMobileWalletKitListener listener) throws NullArgumentException {
        requireNonNull(listener, "listener");
        SyncDataDAO syncDataDAO = new SyncDataDAO();
        try {
            // The stored time of the last sync is sent; the argument is not used.
            syncDataDAO.setLastSyncDateTime(UserStore.getInstance().getLastSyncDateTime());
        } catch (SSError e) {
            listener.onError(e);
            return;
        }
        // The reply saves the card list and replaces the stored sync time, which the next syncData
        // call sends.
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeSyncData, syncDataDAO, listener);
    }

    /**
     * Hands out the card's earliest barcode that has not expired, without a server call; used and
     * expired barcodes are dropped. When none is left the listener is asked to sync and gets
     * error 9002.
     */
    public static void requestBarcodeData(Activity activity, SSCardInfoVO cardInfoVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        requireNonNull(cardInfoVO, "cardInfoVO");
        requireNonNull(cardInfoVO.getCard(), "cardInfoVO.card");
        requireNonNull(listener, "listener");
        String barcode = null;
        try {
            UserStore userStore = UserStore.getInstance();
            // Barcodes come from the locally stored card. Without a stored card or barcode list,
            // barcode stays null and the sync path below runs.
            CardDAO cardDAO = userStore.getCard(cardInfoVO.getCard().getCardId());
            if (cardDAO != null && cardDAO.getBarcodeList() != null) {
                long now = System.currentTimeMillis();
                Iterator<BarcodeDAO> iterator = cardDAO.getBarcodeList().iterator();
                // Each visited barcode is removed, the returned one included, so a barcode is
                // handed out only once. The loop stops at the first unexpired entry and later
                // entries stay. For a list [A expired, B valid, C valid], A and B are removed, B
                // is returned and [C] is saved.
                while (barcode == null && iterator.hasNext()) {
                    BarcodeDAO barcodeDAO = iterator.next();
                    iterator.remove();
                    // The expiry is compared as decimal epoch milliseconds against the current
                    // time. Text that does not parse throws NumberFormatException, which is not an
                    // SSError, so it reaches the caller instead of onError.
                    if (Long.parseLong(barcodeDAO.getExpiryDate()) > now) {
                        barcode = barcodeDAO.getBarcode();
                    }
                }
                // The shortened list is written back even when no barcode was found, so expired
                // entries do not remain stored.
                userStore.upsertCard(cardDAO);
            }
        } catch (SSError e) {
            listener.onError(e);
            return;
        }
        if (barcode == null) {
            // The listener hears SSMobileWalletKitShouldSyncData first and then onError.
            listener.SSMobileWalletKitShouldSyncData();
            listener.onError(new SSError(DOMAIN, SSErrorType.SSErrorTypeApplication, "9002", null, null, null, null));
            return;
        }
        // Here onRequestCompletion carries the barcode itself rather than an envelope for the
        // server.
        listener.onRequestCompletion(barcode);
    }

    public static void processPayload(final Activity activity, String payload, final String memberId, final SSMobileWalletKitListener listener) throws NullArgumentException {
        requireNonNull(listener, "listener");
        // handleResponse decodes the reply and reports its payload type through one of the
        // callbacks below.
        PayloadServiceHandler.getInstance().handleResponse(payload, null, new ServiceCallback() {
            @Override
            public void onResponse(SSMobileWalletKitPayloadType payloadType, Object response) {
                SSResponseVO responseVO;
                try {
                    // An SSError raised while applying the reply goes through onFailure like a
                    // decode error, so the open screen is told as well.
                    responseVO = applyResponse(payloadType, (BaseDAO) response, memberId);
                } catch (SSError e) {
                    onFailure(payloadType, e);
                    return;
                }
                listener.onResponseCompletion(responseVO);
            }

            // Processing a reply produces no new envelope, so this callback has nothing to do.
            @Override
            public void onPayloadReady(SSMobileWalletKitPayloadType payloadType, String payload) {
            }

            @Override
            public void onFailure(final SSMobileWalletKitPayloadType payloadType, final SSError error) {
                final SSActivityListener screen = SdkConfigHolder.getInstance().getActivityListener();
                if (screen != null) {
                    // The screen update is posted to the main looper, while onError below runs at
                    // once on the delivering thread, so the listener may hear the error before the
                    // screen shows it.
                    mainHandler.post(() -> screen.onSSActivityError(payloadType, error));
                }
                listener.onError(error);
            }
        });
    }

    public static void cancelPaymentOTP(Activity activity) {
        // Shares cancelSession with cancelBindCard, so both calls have the same outcome.
        cancelSession();
    }

    public static void inAppPurchase(Activity activity, SSDesignVO designConfigVO, SSInAppPurchaseVO inAppPurchaseVO, SSMobileWalletPaymentListener listener) throws NullArgumentException {
        requireNonNull(inAppPurchaseVO, "inAppPurchaseVO");
        // The session lets a reply carrying a PAC open the OTP screen from the stored parent
        // activity. It also lets the OTP screen's submission reach this listener's
        // SSMobileWalletKitDidSubmitOTP.
        startSession(activity, designConfigVO, listener);
        InAppPurchaseDAO inAppPurchaseDAO = new InAppPurchaseDAO();
        inAppPurchaseDAO.setAmount(inAppPurchaseVO.getAmount());
        inAppPurchaseDAO.setMid(inAppPurchaseVO.getMid());
        inAppPurchaseDAO.setTid(inAppPurchaseVO.getTid());
        inAppPurchaseDAO.setCardId(inAppPurchaseVO.getCardId());
        // Unlike activateCard, the purchase envelope goes through send to the listener's
        // onRequestCompletion.
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInAppPurchase, inAppPurchaseDAO, listener);
    }

    public static void voidInAppPurchase(Activity activity, SSVoidInAppPurchaseVO voidInAppPurchaseVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        // No session is started here; the void reply only maps its fields into an
        // SSVoidInAppPurchaseVO.
        requireNonNull(voidInAppPurchaseVO, "voidInAppPurchaseVO");
        requireNonNull(listener, "listener");
        VoidInAppPurchaseDAO voidDAO = new VoidInAppPurchaseDAO();
        voidDAO.setTransactionId(voidInAppPurchaseVO.getTransactionId());
        voidDAO.setAmount(voidInAppPurchaseVO.getAmount());
        voidDAO.setMid(voidInAppPurchaseVO.getMid());
        voidDAO.setTid(voidInAppPurchaseVO.getTid());
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeVoidInAppPurchase, voidDAO, listener);
    }

    /**
     * The SDK's error log, one entry per line, through onRequestCompletion.
     */
    public static void retrieveMobileErrorLog(Activity activity, String memberId, SSMobileWalletKitListener listener) throws NullArgumentException {
        requireNonNull(listener, "listener");
        // This is answered at once on the caller's thread, and no payload is built.
        listener.onRequestCompletion(ErrorLogger.getErrorLog());
    }

    public static void removeCard(Activity activity, SSCardInfoVO cardInfoVO, SSMobileWalletKitListener listener) throws NullArgumentException {
        requireNonNull(cardInfoVO, "cardInfoVO");
        requireNonNull(cardInfoVO.getCard(), "cardInfoVO.card");
        requireNonNull(listener, "listener");
        RemoveCardDAO removeCardDAO = new RemoveCardDAO();
        removeCardDAO.setCardId(cardInfoVO.getCard().getCardId());
        // The stored card is removed only when the reply is processed, using the card id that the
        // reply carries.
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeRemoveCard, removeCardDAO, listener);
    }

    /**
     * Stores and acts on one reply; what it returns goes to onResponseCompletion.
     */
    private static SSResponseVO applyResponse(SSMobileWalletKitPayloadType payloadType, BaseDAO response, String memberId) throws SSError {
        // With no payload type, nothing is stored and an empty response is returned.
        if (payloadType == null) {
            return new SSResponseVO();
        }
        UserStore userStore = UserStore.getInstance();
        switch (payloadType) {
            case SSMobileWalletKitPayloadTypeInit: {
                // Each cast assumes the reply object is the DAO class for its type. A mismatch
                // throws ClassCastException, which the SSError handler in processPayload does not
                // catch.
                InitDAO initDAO = (InitDAO) response;
                userStore.applyParameters(initDAO.getParameterList());
                // The stored dmk is replaced only when the reply carries a non-empty one, while
                // the last sync time is set in every case.
                if (!StringFormatUtil.isEmptyString(initDAO.getDmk())) {
                    userStore.setDmk(initDAO.getDmk());
                }
                userStore.setLastSyncDateTime(initDAO.getLastSyncDateTime());
                return new SSResponseVO();
            }
            case SSMobileWalletKitPayloadTypeSyncData: {
                SyncDataDAO syncDataDAO = (SyncDataDAO) response;
                // Replaces the stored cards with the server's list, and the stored sync time then
                // feeds the next syncData call.
                userStore.saveCardList(syncDataDAO.getCardList());
                userStore.setLastSyncDateTime(syncDataDAO.getLastSyncDateTime());
                return new SSResponseVO();
            }
            case SSMobileWalletKitPayloadTypeRemoveCard:
                userStore.removeCard(((RemoveCardDAO) response).getCardId());
                return new SSResponseVO();
            case SSMobileWalletKitPayloadTypeBindCard:
            case SSMobileWalletKitPayloadTypeActivateCard:
                // The card entry screen closes and the OTP screen opens for the PAC sent.
                showScreenResult(payloadType, null);
                startOtpScreen(((BindCardDAO) response).getPac());
                return new SSResponseVO();
            case SSMobileWalletKitPayloadTypeOTP:
                // The bound card is stored under the memberId given to processPayload before the
                // OTP screen is told to finish.
                userStore.saveCard(memberId, ((OtpDAO) response).getCard());
                showScreenResult(payloadType, null);
                return new SSResponseVO();
            case SSMobileWalletKitPayloadTypeResendOTP:
                // The open OTP screen receives the new PAC through the INTENT_PAC extra; no close
                // is signalled here.
                showScreenResult(payloadType, new Intent().putExtra(INTENT_PAC, ((OtpDAO) response).getPac()));
                return new SSResponseVO();
            case SSMobileWalletKitPayloadTypeInAppPurchase: {
                InAppPurchaseDAO purchaseDAO = (InAppPurchaseDAO) response;
                SSInAppPurchaseVO purchaseVO = new SSInAppPurchaseVO();
                purchaseVO.setAmount(purchaseDAO.getAmount());
                purchaseVO.setMid(purchaseDAO.getMid());
                purchaseVO.setTid(purchaseDAO.getTid());
                purchaseVO.setCardId(purchaseDAO.getCardId());
                // memberId comes from the processPayload argument, not from the reply.
                purchaseVO.setMemberId(memberId);
                purchaseVO.setTransactionId(purchaseDAO.getTransactionId());
                purchaseVO.setApprovalCode(purchaseDAO.getApprovalCode());
                // A non-empty PAC opens the OTP screen, yet the purchase VO is still returned to
                // onResponseCompletion at once.
                if (!StringFormatUtil.isEmptyString(purchaseDAO.getPac())) {
                    startOtpScreen(purchaseDAO.getPac());
                }
                return purchaseVO;
            }
            case SSMobileWalletKitPayloadTypeChargeAppStatus: {
                ChargeAppStatusDAO statusDAO = (ChargeAppStatusDAO) response;
                SSChargeAppStatusVO statusVO = new SSChargeAppStatusVO();
                statusVO.setTransactionId(statusDAO.getTransactionId());
                statusVO.setApprovalCode(statusDAO.getApprovalCode());
                statusVO.setAmount(statusDAO.getAmount());
                // The payment OTP has been answered, so its screen closes.
                showScreenResult(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP, null);
                return statusVO;
            }
            case SSMobileWalletKitPayloadTypeVoidInAppPurchase: {
                VoidInAppPurchaseDAO voidDAO = (VoidInAppPurchaseDAO) response;
                SSVoidInAppPurchaseVO voidVO = new SSVoidInAppPurchaseVO();
                voidVO.setTransactionId(voidDAO.getTransactionId());
                voidVO.setAmount(voidDAO.getAmount());
                voidVO.setMid(voidDAO.getMid());
                voidVO.setTid(voidDAO.getTid());
                return voidVO;
            }
            // Every current constant has its own case, so this branch is reached only by a
            // constant added without one.
            default:
                return new SSResponseVO();
        }
    }

    private static void startSession(Activity activity, SSDesignVO designConfigVO, SSMobileWalletScreenListener listener) throws NullArgumentException {
        requireNonNull(activity, "activity");
        requireNonNull(designConfigVO, "designConfigVO");
        requireNonNull(listener, "listener");
        // A parent activity already set on the design is kept. Otherwise the calling activity
        // fills it, which changes the caller's SSDesignVO.
        if (designConfigVO.getParentActivity() == null) {
            designConfigVO.setParentActivity(activity);
        }
        SdkConfigHolder.getInstance().setScreen(designConfigVO);
        SdkConfigHolder.getInstance().setContext(designConfigVO.getParentActivity());
        // This replaces any earlier session listener, so only the latest session receives screen
        // callbacks.
        SdkConfigHolder.getInstance().setSessionListener(listener);
    }

    /**
     * Closes the SDK screen still open and tells the session listener.
     */
    private static void cancelSession() {
        final SSActivityListener screen = SdkConfigHolder.getInstance().getActivityListener();
        if (screen != null) {
            // With no screen registered, only the listener is told.
            mainHandler.post(screen::onSSActivityDismiss);
        }
        SSMobileWalletScreenListener listener = SdkConfigHolder.getInstance().getListener();
        // The payment check comes first, so a listener implementing both interfaces hears only
        // SSMobileWalletKitDidCancelPaymentOTP. A listener of neither type, or no listener, is
        // told nothing.
        if (listener instanceof SSMobileWalletPaymentListener) {
            ((SSMobileWalletPaymentListener) listener).SSMobileWalletKitDidCancelPaymentOTP();
        } else if (listener instanceof SSMobileWalletBindCardListener) {
            ((SSMobileWalletBindCardListener) listener).SSMobileWalletKitDidCancelBindCard();
        }
    }

    private static void showScreenResult(final SSMobileWalletKitPayloadType payloadType, final Intent data) {
        final SSActivityListener screen = SdkConfigHolder.getInstance().getActivityListener();
        // With no screen registered the result is dropped without error. Data is null for every
        // type except ResendOTP.
        if (screen != null) {
            mainHandler.post(() -> screen.onSSActivityResult(payloadType, data));
        }
    }

    private static void startOtpScreen(final String pac) {
        // getScreen() must hold the design stored by startSession. The parent is read now on the
        // calling thread and used later on the main looper.
        final Activity parent = SdkConfigHolder.getInstance().getScreen().getParentActivity();
        mainHandler.post(() -> {
            Intent intent = new Intent(parent, SSOTPActivity.class);
            intent.putExtra(INTENT_PAC, pac);
            parent.startActivity(intent);
        });
    }

    /**
     * Envelopes built here go to the given listener's onRequestCompletion and failures go to its
     * onError, with no screen notified.
     */
    private static void send(SSMobileWalletKitPayloadType payloadType, BaseDAO dao, final SSMobileWalletKitListener listener) {
        PayloadServiceHandler.getInstance().sendPayload(payloadType, dao, new ServiceCallback() {
            // Left empty, because replies are handled by processPayload's own callback.
            @Override
            public void onResponse(SSMobileWalletKitPayloadType type, Object response) {
            }

            @Override
            public void onPayloadReady(SSMobileWalletKitPayloadType type, String payload) {
                listener.onRequestCompletion(payload);
            }

            @Override
            public void onFailure(SSMobileWalletKitPayloadType type, SSError error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Each caller runs its checks before any state changes, so a null argument leaves the stored
     * config and session untouched.
     */
    private static void requireNonNull(Object value, String name) throws NullArgumentException {
        if (value == null) {
            throw new NullArgumentException(name + " cannot be null");
        }
    }
}
