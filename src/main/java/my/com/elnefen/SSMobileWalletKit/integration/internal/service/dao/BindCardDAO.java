/*
 * Carries both directions of card binding over BaseDAO's common fields. SSBindCardActivity fills
 * the card fields and qsParamString before PayloadSender.submitBindCard, and the reply fills pac.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Bind request (card data, qsParamString) and reply (pac of the OTP that was sent).
 */
public class BindCardDAO extends BaseDAO {
    /**
     * Copied unchanged from the activity's INTENT_QS_PARAM extra, so it is null when the extra was
     * not set.
     */
    private String qsParamString;
    private String cardNumber;
    /**
     * SSBindCardActivity removes the slash from its MM/YY entry, so 12/27 arrives here as 1227.
     */
    private String expiryDate;
    private String cvv;
    private String pac;

    public String getQsParamString() {
        return qsParamString;
    }

    public void setQsParamString(String qsParamString) {
        this.qsParamString = qsParamString;
    }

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

    public String getPac() {
        return pac;
    }

    public void setPac(String pac) {
        this.pac = pac;
    }
}
