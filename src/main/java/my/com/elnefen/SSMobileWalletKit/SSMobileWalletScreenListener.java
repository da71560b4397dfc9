package my.com.elnefen.SSMobileWalletKit;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;

/**
 * What the SDK screens (card entry, OTP) report to the listener of the bind or payment session
 * that opened them.
 */
public interface SSMobileWalletScreenListener extends SSMobileWalletKitListener {
    /**
     * The OTP envelope to post to the server (bind: verify OTP; payment: charge status).
     */
    void SSMobileWalletKitDidSubmitOTP(String requestPayload);

    void SSMobileWalletKitDidDismissScreen(SSMobileWalletKitPayloadType payloadType, SSError error);
}
