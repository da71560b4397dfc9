package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.internal;

import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.QRCodeException;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;

/**
 * Field checks for the QR codecs. Formats: "N" digits, "H" hex digits (lengths in bytes), "A"
 * printable ASCII, "S" any text.
 */
final class QRValidator {
    private QRValidator() {
    }

    /**
     * False for an empty optional field (it is left out); an empty mandatory field throws.
     */
    static boolean validate(boolean mandatory, String name, String value) throws QRCodeException {
        if (StringFormatUtil.isEmptyString(value)) {
            if (mandatory) {
                throw new QRCodeException(String.format("%s cannot be null/empty!", name));
            }
            return false;
        }
        return true;
    }

    static boolean validate(String format, String name, String value) throws QRCodeException {
        String pattern;
        if ("N".equals(format)) {
            pattern = "[0-9]*";
        } else if ("H".equals(format)) {
            pattern = "([0-9A-Fa-f]{2})*";
        } else if ("A".equals(format)) {
            pattern = "[\\x20-\\x7E]*";
        } else {
            pattern = "(?s).*";
        }
        if (!value.matches(pattern)) {
            throw new QRCodeException(String.format("%s has an invalid format!", name));
        }
        return true;
    }

    static boolean validate(int maxLength, String format, String name, String value) throws QRCodeException {
        int length = "H".equals(format) ? value.length() / 2 : value.length();
        if (length > maxLength) {
            throw new QRCodeException(String.format("%s exceeds the maximum length %d!", name, maxLength));
        }
        return true;
    }

    /**
     * A length field must be exactly two characters.
     */
    static boolean validate(String lengthField) throws QRCodeException {
        if (lengthField == null || lengthField.length() != 2) {
            throw new QRCodeException(String.format("Invalid length field %s !", lengthField));
        }
        return true;
    }
}
