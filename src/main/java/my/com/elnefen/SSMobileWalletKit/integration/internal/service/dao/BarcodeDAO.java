/*
 * Holds one barcode string and its expiry as a plain bean; CardDAO carries a list of these for
 * each card.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * One payment barcode; expiryDate is epoch milliseconds as digits.
 */
public class BarcodeDAO {
    private String barcode;
    /**
     * Kept as a String, so a caller must parse the digits before comparing them with a clock.
     */
    private String expiryDate;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
