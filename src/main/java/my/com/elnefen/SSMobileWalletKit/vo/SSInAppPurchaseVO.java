/*
 * One object serves both ways: the request fields (amount, mid, tid, memberId, cardId) are set
 * before sending, and the reply fills transactionId and approvalCode on an instance of the same
 * class. Because it extends SSResponseVO, a finished purchase can go wherever a reply result is
 * expected.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Purchase request (amount in cents, mid, tid, memberId, cardId) and, in the reply,
 * transactionId and approvalCode. Both stay empty while an OTP is still required.
 */
public class SSInAppPurchaseVO extends SSResponseVO {
    /**
     * Whole cents, so 12.50 is set as 1250; an int keeps the value exact and holds at most
     * 2147483647 cents.
     */
    private int amount;
    private String mid;
    private String tid;
    private String memberId;
    private String cardId;
    /**
     * Reply-side field, null until the reply sets it.
     */
    private String transactionId;
    private String approvalCode;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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
}
