/*
 * Carries the outcome of a purchase finished by OTP over BaseDAO's common fields, with the same
 * transaction fields as the InAppPurchaseDAO reply.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Reply to a payment OTP: the finished purchase.
 */
public class ChargeAppStatusDAO extends BaseDAO {
    private String transactionId;
    private String approvalCode;
    /**
     * Same int type as InAppPurchaseDAO.amount, whose request value is in cents.
     */
    private int amount;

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
