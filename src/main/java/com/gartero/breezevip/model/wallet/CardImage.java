/*
 * Holds one card image entry: an image id, its Base64 image data and a masked card number. The
 * setters return this so calls can chain while the list for GetCardImageListRequestBody is built.
 */
package com.gartero.breezevip.model.wallet;

public class CardImage {
    private String imageId;
    private String imageBase64;
    private String maskedPan;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getImageId() {
        return imageId;
    }

    public CardImage setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
        return this;
    }

    public CardImage setImageId(String imageId) {
        this.imageId = imageId;
        return this;
    }

    public CardImage setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
        return this;
    }
}
