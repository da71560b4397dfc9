package my.com.elnefen.SSMobileWalletKit.util;

/**
 * A required argument of an SDK entry point was null.
 */
public class NullArgumentException extends Exception {
    public NullArgumentException(String message) {
        super(message);
    }

    public NullArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
