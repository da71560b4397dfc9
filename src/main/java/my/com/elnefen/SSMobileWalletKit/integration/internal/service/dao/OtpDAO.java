package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * OTP request (pac, otp) and reply (card bound by the OTP; or the new pac after a resend).
 */
public class OtpDAO extends BaseDAO {
    private String pac;
    private String otp;
    private CardDAO card;

    public String getPac() {
        return pac;
    }

    public void setPac(String pac) {
        this.pac = pac;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public CardDAO getCard() {
        return card;
    }

    public void setCard(CardDAO card) {
        this.card = card;
    }
}
