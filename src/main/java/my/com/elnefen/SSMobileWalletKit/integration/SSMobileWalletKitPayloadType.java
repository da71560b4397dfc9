package my.com.elnefen.SSMobileWalletKit.integration;

/**
 * The ordinal of each constant is the serviceType sent in every payload and expected in every
 * reply, so the order is part of the wire format.
 */
public enum SSMobileWalletKitPayloadType {
    SSMobileWalletKitPayloadTypeInit,
    SSMobileWalletKitPayloadTypeBindCard,
    SSMobileWalletKitPayloadTypeOTP,
    SSMobileWalletKitPayloadTypeResendOTP,
    SSMobileWalletKitPayloadTypeSyncData,
    SSMobileWalletKitPayloadTypeInAppPurchase,
    SSMobileWalletKitPayloadTypeRemoveCard,
    SSMobileWalletKitPayloadTypeVoidInAppPurchase,
    SSMobileWalletKitPayloadTypeChargeAppStatus,
    SSMobileWalletKitPayloadTypeActivateCard
}
