/*
 * Minimal logging contract; check isDebugEnabled before building costly messages.
 */
package my.com.elnefen.SSMobileUtilEngine.logging;

public interface Logger {
    boolean isDebugEnabled();

    void debug(String message);
}
