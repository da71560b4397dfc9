package my.com.elnefen.SSMobileWalletKit.util;

/**
 * A payload could not be encrypted.
 */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
