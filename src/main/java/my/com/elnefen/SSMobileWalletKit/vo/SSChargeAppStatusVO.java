/*
 * Extends SSResponseVO, so a charge outcome with its transaction id, approval code and amount can
 * go wherever an SSResponseVO is expected.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Outcome of a purchase after its OTP.
 */
public class SSChargeAppStatusVO extends SSResponseVO {
    private String transactionId;
    private String approvalCode;
    /**
     * A whole int with no unit fixed here; it reads 0 until setAmount is called.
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
