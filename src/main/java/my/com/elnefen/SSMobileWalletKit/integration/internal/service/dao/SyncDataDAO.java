/*
 * Carries the card sync exchange over BaseDAO's common fields. Each CardDAO in the reply brings
 * its own barcode list.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

import java.util.List;

/**
 * Sync request (lastSyncDateTime) and reply (cardList, lastSyncDateTime).
 */
public class SyncDataDAO extends BaseDAO {
    private String lastSyncDateTime;
    /**
     * Null when the reply has no list, as distinct from an empty one.
     */
    private List<CardDAO> cardList;

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public List<CardDAO> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardDAO> cardList) {
        this.cardList = cardList;
    }
}
