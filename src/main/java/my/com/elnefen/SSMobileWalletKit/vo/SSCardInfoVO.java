/*
 * Pairs one SSCardVO with a member id string; both are null until their setters are called.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSCardInfoVO {
    private SSCardVO card;
    private String memberId;

    public SSCardVO getCard() {
        return card;
    }

    public void setCard(SSCardVO card) {
        this.card = card;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
