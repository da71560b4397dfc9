/*
 * Carries transactionId, amount, mid and tid over BaseDAO's common fields. These four match fields
 * of InAppPurchaseDAO, so a purchase reply already holds what this object needs.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

public class VoidInAppPurchaseDAO extends BaseDAO {
    private String transactionId;
    /**
     * An int in the same unit as InAppPurchaseDAO.amount, which is cents there.
     */
    private int amount;
    private String mid;
    private String tid;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
