/*
 * One entry of the wallet transaction history as received, plus a branchName that the caller fills
 * in afterwards. branchName is the only field with a setter.
 */
package com.gartero.breezevip.model.wallet;

public class TransactionInfo {
    private String branch_id;
    private String description;
    private String invoice_datetime;
    /**
     * A numeric timestamp kept beside the invoice_datetime string, so entries can be ordered
     * without parsing dates.
     */
    private long timestamp;
    private String dollars_paid;
    /**
     * Set from the strings declared on TransactionType; for example, "fail_refund" becomes
     * REFUND_FAIL, and an unknown string leaves this field null.
     */
    private TransactionType type;
    private String invoice_number;
    private String trans_id;

    //整理後的
    private String branchName;

    public String getBranch_id() {
        return branch_id;
    }

    public String getDescription() {
        return description;
    }

    public String getInvoice_datetime() {
        return invoice_datetime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDollars_paid() {
        return dollars_paid;
    }

    public TransactionType getType() {
        return type;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return branchName;
    }
}
