/*
 * Turns what the SDK screens collect into payload DAOs and sends them through
 * PayloadServiceHandler. Each result is routed by payload type and by the interface the stored
 * session listener implements. The listener and the open screen are both read from SdkConfigHolder
 * when the callback runs, so a session set up by WalletKitController must already be in place. One
 * lazily created instance is shared.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletScreenListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletKit.ui.internal.SSActivityListener;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;
import my.com.elnefen.SSMobileWalletKit.vo.request.AltStringFields;

/**
 * Sends what the SDK screens collect (card data, OTP) and hands the envelope to the session
 * listener: DidSubmitBindCard, DidSubmitOTP or DidResendOTP. Failures go to the visible screen and
 * to the listener's onError.
 */
public class PayloadSender {
    private static PayloadSender instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PayloadSender getInstance() {
        if (instance == null) {
            instance = new PayloadSender();
        }
        return instance;
    }

    public void submitOtp(AltStringFields fields, SSMobileWalletKitPayloadType payloadType) {
        OtpDAO otpDAO = new OtpDAO();
        // The OTP comes from the third field and the PAC from the fourth, and the caller chooses
        // the payload type.
        otpDAO.setOtp(fields.getThird());
        otpDAO.setPac(fields.getFourth());
        send(payloadType, otpDAO);
    }

    public void resendOtp(AltStringFields fields) {
        OtpDAO otpDAO = new OtpDAO();
        // Only the PAC is set, so no OTP goes with a resend.
        otpDAO.setPac(fields.getFourth());
        send(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeResendOTP, otpDAO);
    }

    /**
     * payloadType is BindCard (card entry screen) or ActivateCard.
     */
    public void submitBindCard(BaseDAO bindCardDAO, SSMobileWalletKitPayloadType payloadType) {
        send(payloadType, bindCardDAO);
    }

    private void send(SSMobileWalletKitPayloadType payloadType, BaseDAO dao) {
        PayloadServiceHandler.getInstance().sendPayload(payloadType, dao, new ServiceCallback() {
            @Override
            public void onResponse(SSMobileWalletKitPayloadType type, Object response) {
            }

            @Override
            public void onPayloadReady(SSMobileWalletKitPayloadType type, String payload) {
                SSMobileWalletScreenListener listener = SdkConfigHolder.getInstance().getListener();
                // OTP envelopes go to any session listener. Otherwise a bind listener gets
                // ResendOTP envelopes through DidResendOTP, and BindCard or ActivateCard envelopes
                // through DidSubmitBindCard.
                if (type == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP) {
                    if (listener != null) {
                        listener.SSMobileWalletKitDidSubmitOTP(payload);
                    }
                } else if (listener instanceof SSMobileWalletBindCardListener) {
                    if (type == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeResendOTP) {
                        ((SSMobileWalletBindCardListener) listener).SSMobileWalletKitDidResendOTP(payload);
                    } else {
                        ((SSMobileWalletBindCardListener) listener).SSMobileWalletKitDidSubmitBindCard(payload);
                    }
                } else {
                    // A payment session has no resend handler: nothing is sent and the screen
                    // keeps its PAC.
                    SSActivityListener screen = SdkConfigHolder.getInstance().getActivityListener();
                    // This branch is also taken when no listener is stored, since instanceof is
                    // false for null, and the screen then gets a result with no data.
                    if (screen != null) {
                        screen.onSSActivityResult(type, null);
                    }
                }
            }

            @Override
            public void onFailure(SSMobileWalletKitPayloadType type, SSError error) {
                // Unlike in WalletKitController, the screen is called directly on the delivering
                // thread rather than posted to the main looper.
                SSActivityListener screen = SdkConfigHolder.getInstance().getActivityListener();
                if (screen != null) {
                    screen.onSSActivityError(type, error);
                }
                SSMobileWalletScreenListener listener = SdkConfigHolder.getInstance().getListener();
                // A missing listener is skipped, so the error then reaches only the screen, if one
                // is registered.
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
