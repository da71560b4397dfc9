/*
 * Receives the outcomes of PayloadServiceHandler: the envelope JSON ready to send, a decoded typed
 * response, or an SSError, each tagged with its payload type.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;

public interface ServiceCallback {
  void onResponse(SSMobileWalletKitPayloadType payloadType, Object response);
  void onPayloadReady(SSMobileWalletKitPayloadType payloadType, String payload);
  void onFailure(SSMobileWalletKitPayloadType payloadType, SSError error);
}
