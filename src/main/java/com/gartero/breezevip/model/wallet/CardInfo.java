/*
 * Serializable card record from the wallet card list, with brand detection from the masked number.
 * imageBase64 is the only field with a setter, so image data can be attached after the record is
 * loaded.
 */
package com.gartero.breezevip.model.wallet;

import android.text.TextUtils;

import java.io.Serializable;

public class CardInfo implements Serializable {

    private String expiryDate;
    private String cardId;
    private String imageId;
    private String isDefault;
    private String issuerName;
    private String maskedPan;
    private String vtoken;

    private String imageBase64;
    private int showIssuer;

    public String getCardId() {
        return cardId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImageId() {
        return imageId;
    }

    /**
     * Only the exact string "Y" counts as default; null, "y" or "N" all give false.
     */
    public boolean isDefault() {
        return "Y".equals(isDefault);
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getvToken() {
        return vtoken;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    /**
     * Any positive value shows the issuer; 0, which is also the default when the field is absent,
     * hides it.
     */
    public boolean isShowIssuer() {
        return showIssuer > 0;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    /**
     * Picks the brand from the first character of the masked number, so "4123********" gives VISA.
     * A null or empty number, or any other first character, returns null, and callers must handle
     * that.
     */
    public CardType getCardType() {
        String maskedPan = getMaskedPan();
        if (!TextUtils.isEmpty(maskedPan)) {
            String firstNumber = maskedPan.substring(0, 1);
            switch (firstNumber) {
                case "4":
                    return CardType.VISA;
                case "5":
                    return CardType.MASTER;
                case "3":
                    return CardType.JCB;
            }
        }
        return null;
    }

    public enum CardType {
        JCB,
        MASTER,
        VISA
    }
}
