/*
 * Encodes by packing each three input bytes into a 24-bit chunk and emitting four 6-bit indices.
 * Decodes by shifting 6 bits per character into an accumulator and flushing three bytes after
 * every fourth character. A final partial group of 2 or 3 characters gives 1 or 2 bytes.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

/**
 * Base64 codec of the card-wallet SDK (RFC 4648), plain Java so the SDK does not depend on
 * android.util. The flags keep android.util.Base64 values and meaning; the one-argument forms
 * encode on a single line with padding. Decoding skips whitespace, accepts both the standard and
 * the URL-safe alphabet and optional padding, and throws IllegalArgumentException on bad input.
 */
public class Base64 {
    /**
     * Flags are bits and can be combined with |; DEFAULT means padded, wrapped with "\n", standard
     * alphabet.
     */
    public static final int DEFAULT = 0;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int CRLF = 4;
    public static final int URL_SAFE = 8;

    private static final char[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final char[] WEB_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();
    /**
     * Maximum characters per wrapped line, which is 19 groups of four.
     */
    private static final int LINE_LENGTH = 76;

    private Base64() {
    }

    public static String encodeToString(byte[] input) {
        return encodeToString(input, NO_WRAP);
    }

    public static String encodeToString(byte[] input, int flags) {
        char[] alphabet = (flags & URL_SAFE) != 0 ? WEB_SAFE : STANDARD;
        boolean pad = (flags & NO_PADDING) == 0;
        boolean wrap = (flags & NO_WRAP) == 0;
        String newline = (flags & CRLF) != 0 ? "\r\n" : "\n";
        // Initial capacity of (n + 2) / 3 * 4 characters plus 2 for a newline; for example, 5
        // bytes gives 8 characters. Wrapped output of many lines grows the builder.
        StringBuilder sb = new StringBuilder((input.length + 2) / 3 * 4 + 2);
        int lineLength = 0;
        for (int i = 0; i < input.length; i += 3) {
            // Between 1 and 3; it is less than 3 only for the last group.
            int remaining = Math.min(3, input.length - i);
            int chunk = (input[i] & 0xff) << 16;
            if (remaining > 1) chunk |= (input[i + 1] & 0xff) << 8;
            if (remaining > 2) chunk |= input[i + 2] & 0xff;
            for (int j = 0; j < 4; j++) {
                // r input bytes fill r + 1 characters. For "M" (0x4D), chunk is 0x4D0000, giving
                // indices 19 and 16, which are "TQ", then "==" when padding.
                if (j <= remaining) {
                    sb.append(alphabet[(chunk >> (18 - 6 * j)) & 0x3f]);
                } else if (pad) {
                    sb.append('=');
                }
            }
            // Counts four per group even without padding, so NO_PADDING wraps after the same
            // number of groups.
            lineLength += 4;
            if (wrap && lineLength >= LINE_LENGTH) {
                sb.append(newline);
                lineLength = 0;
            }
        }
        // Wrapped, non-empty output always ends with a newline; a line of exactly 76 characters
        // already got one above, and empty input stays "".
        if (wrap && lineLength > 0) {
            sb.append(newline);
        }
        return sb.toString();
    }

    public static byte[] decode(String input) {
        return decode(input, DEFAULT);
    }

    /**
     * flags is not read, because valueOf accepts both alphabets.
     */
    public static byte[] decode(String input, int flags) {
        // Upper bound: three bytes per four characters, plus room for a trailing partial group.
        byte[] out = new byte[input.length() * 3 / 4 + 3];
        int length = 0;
        int bits = 0;
        int count = 0;
        boolean padding = false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') continue;
            // After any '=', a later data character throws. The number of '=' signs is not
            // checked, so "TQ" and "TQ==" both decode to one byte.
            if (c == '=') {
                padding = true;
                continue;
            }
            int value = valueOf(c);
            if (value < 0 || padding) {
                throw new IllegalArgumentException("bad base-64");
            }
            bits = (bits << 6) | value;
            if (++count == 4) {
                out[length++] = (byte) (bits >> 16);
                out[length++] = (byte) (bits >> 8);
                out[length++] = (byte) bits;
                bits = 0;
                count = 0;
            }
        }
        // One leftover character holds only 6 bits, less than a byte. Two characters hold 12 bits,
        // and the top 8 are bits >> 4. Three characters hold 18 bits, giving bits >> 10 and bits
        // >> 2.
        if (count == 1) {
            throw new IllegalArgumentException("bad base-64");
        } else if (count == 2) {
            out[length++] = (byte) (bits >> 4);
        } else if (count == 3) {
            out[length++] = (byte) (bits >> 10);
            out[length++] = (byte) (bits >> 2);
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        return result;
    }

    private static int valueOf(char c) {
        if (c >= 'A' && c <= 'Z') return c - 'A';
        if (c >= 'a' && c <= 'z') return c - 'a' + 26;
        if (c >= '0' && c <= '9') return c - '0' + 52;
        // Standard and URL-safe characters map to the same values, so either alphabet decodes.
        if (c == '+' || c == '-') return 62;
        if (c == '/' || c == '_') return 63;
        return -1;
    }
}
