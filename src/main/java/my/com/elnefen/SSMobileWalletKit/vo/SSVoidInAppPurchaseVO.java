/*
 * Carries the transaction id, mid, tid and amount of a void. Since it extends SSResponseVO, the
 * voided result can be reported like any other reply.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * A purchase to void (request) and the voided transaction (reply).
 */
public class SSVoidInAppPurchaseVO extends SSResponseVO {
    private String transactionId;
    private String mid;
    private String tid;
    /**
     * A whole int with no range check; it reads 0 until setAmount is called.
     */
    private int amount;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
