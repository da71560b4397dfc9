package my.com.elnefen.SSMobileWalletKit.util;

/**
 * The keystore has not been initialised with the dmk (see SSMobileWalletKit.init).
 */
public class InvalidInitException extends Exception {
    public InvalidInitException(String message) {
        super(message);
    }

    public InvalidInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
