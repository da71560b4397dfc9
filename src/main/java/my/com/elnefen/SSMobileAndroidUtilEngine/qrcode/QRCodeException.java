/*
 * Checked exception that QR field validation throws for empty, malformed or over-long fields.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

public class QRCodeException extends Exception {
    public QRCodeException(String message) {
        super(message);
    }

    public QRCodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
