/*
 * Converts bytes to upper-case hex text through a fixed digit table, and back through
 * Character.digit, which also accepts lower case.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

/**
 * Hexadecimal text codec: two upper-case digits per byte.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    public static String encodeToString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Bytes are signed, so the shift is masked. 0xAB is -85, -85 >> 4 is -6, and -6 & 0x0f
            // is 10, which gives 'A'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * Throws IllegalArgumentException for an odd length or a non-hex digit.
     */
    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("bad hex digit");
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /**
     * At least two digits, e.g. 10 gives "0A".
     */
    public static String fromInt(int value) {
        // Larger values give more digits, for example 256 gives "100". A negative int gives eight
        // digits, for example -1 gives "FFFFFFFF".
        return String.format("%02X", value);
    }
}
