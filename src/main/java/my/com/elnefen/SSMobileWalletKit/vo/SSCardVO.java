/*
 * Carries one card id string, which stays null until setCardId is called.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSCardVO {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
