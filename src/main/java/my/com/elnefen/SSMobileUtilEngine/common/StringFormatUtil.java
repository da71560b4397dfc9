/*
 * Null-or-empty test only; a string of spaces counts as non-empty.
 */
package my.com.elnefen.SSMobileUtilEngine.common;

public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
