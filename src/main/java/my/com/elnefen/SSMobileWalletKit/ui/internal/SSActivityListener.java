package my.com.elnefen.SSMobileWalletKit.ui.internal;

import android.content.Intent;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;

/**
 * Implemented by the SDK screens; the controller reports the replies of the screen's requests
 * here, on the main thread.
 */
public interface SSActivityListener {
    void onSSActivityDismiss();

    void onSSActivityError(SSMobileWalletKitPayloadType payloadType, SSError sdkError);

    void onSSActivityResult(SSMobileWalletKitPayloadType payloadType, Intent data);
}
