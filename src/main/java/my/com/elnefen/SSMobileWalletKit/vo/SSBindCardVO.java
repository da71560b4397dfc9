/*
 * Holds a card number, expiry date and CVV as plain strings, each set and read back through its
 * own setter and getter with no checks or formatting, so callers get exactly what was set.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Card data for activateCard.
 */
public class SSBindCardVO {
    private String cardNumber;
    private String expiryDate;
    private String cvv;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
