/*
 * One class serves both the purchase request and its reply, so any single instance has only some
 * of its fields set. BaseDAO supplies the member, type and error fields.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Purchase request (cardId, amount in cents, mid, tid) and reply (transactionId,
 * approvalCode; pac when an OTP is required first).
 */
public class InAppPurchaseDAO extends BaseDAO {
    private String cardId;
    /**
     * Whole cents as an int, so 1050 means 10.50. The int range caps a single amount at
     * 21474836.47.
     */
    private int amount;
    private String mid;
    private String tid;
    /**
     * Filled by the reply only, together with approvalCode; a request leaves both null.
     */
    private String transactionId;
    private String approvalCode;
    /**
     * A non-null value means an OTP step comes before completion. The reply to that OTP is the
     * ChargeAppStatusDAO shape.
     */
    private String pac;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getPac() {
        return pac;
    }

    public void setPac(String pac) {
        this.pac = pac;
    }
}
