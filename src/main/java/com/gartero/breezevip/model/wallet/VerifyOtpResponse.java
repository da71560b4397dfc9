/*
 * Wallet reply after OTP verification, whose data describes a card: its id, masked number, issuer,
 * expiry, image id, vToken and a payload. The getters return each stored value unchanged, with no
 * default for null, unlike InitResponse's payload.
 */
package com.gartero.breezevip.model.wallet;

public class VerifyOtpResponse extends BaseResponse<VerifyOtpResponse.Results> {

    public class Results {
        private String cardId;
        private String payload;
        private String imageId;
        private String maskedPan;
        private String vToken;
        private String issuerName;
        private String expiryDate;

        public String getPayload() {
            return payload;
        }

        public String getImageId() {
            return imageId;
        }

        public String getMaskedPan() {
            return maskedPan;
        }

        public String getvToken() {
            return vToken;
        }

        public String getIssuerName() {
            return issuerName;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getCardId() {
            return cardId;
        }
    }

}
