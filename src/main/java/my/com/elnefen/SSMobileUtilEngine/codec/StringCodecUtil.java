/*
 * Converts between String and UTF-8 bytes. Decoding replaces malformed input with U+FFFD instead
 * of throwing, and null text throws NullPointerException.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

import java.nio.charset.StandardCharsets;

public final class StringCodecUtil {
    private StringCodecUtil() {
    }

    public static byte[] encodeUTF8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeUTF8(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
