/*
 * A screen listener for payment sessions that also hears OTP cancellation.
 */
package my.com.elnefen.SSMobileWalletKit;

public interface SSMobileWalletPaymentListener extends SSMobileWalletScreenListener {
    void SSMobileWalletKitDidCancelPaymentOTP();
}
