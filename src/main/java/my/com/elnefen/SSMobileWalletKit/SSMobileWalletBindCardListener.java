/*
 * Bind-card screen callbacks: submit and resend OTP receive a request payload string, and cancel
 * receives nothing.
 */
package my.com.elnefen.SSMobileWalletKit;

public interface SSMobileWalletBindCardListener extends SSMobileWalletScreenListener {
    void SSMobileWalletKitDidSubmitBindCard(String requestPayload);

    void SSMobileWalletKitDidResendOTP(String requestPayload);

    void SSMobileWalletKitDidCancelBindCard();
}
