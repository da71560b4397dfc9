package my.com.elnefen.SSMobileWalletKit;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;

/**
 * A request ends in onRequestCompletion (the envelope the app must post to its server) or onError;
 * processPayload ends in onResponseCompletion or onError.
 */
public interface SSMobileWalletKitListener {
    void onResponseCompletion(SSResponseVO responseVO);

    void onErrorDialogDismissed(SSMobileWalletKitPayloadType payloadType, SSError error);

    void onRequestCompletion(String requestPayload);

    void onError(SSError error);

    void SSMobileWalletKitShouldSyncData();
}
