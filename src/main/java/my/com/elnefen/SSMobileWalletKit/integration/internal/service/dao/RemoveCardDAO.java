/*
 * Carries a single cardId, matching CardDAO.cardId, over BaseDAO's common fields.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

public class RemoveCardDAO extends BaseDAO {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
