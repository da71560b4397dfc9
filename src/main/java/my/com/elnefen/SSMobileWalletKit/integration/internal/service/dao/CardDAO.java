/*
 * Describes one bound card as data: its identity and display fields plus its barcodes. It arrives
 * inside OtpDAO after binding and in SyncDataDAO's card list.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

import java.util.List;

/**
 * A bound card with its unused barcodes.
 */
public class CardDAO {
    /**
     * The same key that InAppPurchaseDAO and RemoveCardDAO send back to name this card.
     */
    private String cardId;
    private String maskedPan;
    private String issuerName;
    private String expiryDate;
    /**
     * An id only; the image itself is not held by this object.
     */
    private String imageId;
    /**
     * Null when the data has no list. Each BarcodeDAO carries its own expiry, which is separate
     * from the card's expiryDate.
     */
    private List<BarcodeDAO> barcodeList;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public List<BarcodeDAO> getBarcodeList() {
        return barcodeList;
    }

    public void setBarcodeList(List<BarcodeDAO> barcodeList) {
        this.barcodeList = barcodeList;
    }
}
