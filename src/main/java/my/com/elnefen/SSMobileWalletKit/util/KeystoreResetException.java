package my.com.elnefen.SSMobileWalletKit.util;

/**
 * No user key is stored yet, or the stored one cannot be opened with the current dmk.
 */
public class KeystoreResetException extends Exception {
    public KeystoreResetException(String message) {
        super(message);
    }

    public KeystoreResetException(String message, Throwable cause) {
        super(message, cause);
    }
}
