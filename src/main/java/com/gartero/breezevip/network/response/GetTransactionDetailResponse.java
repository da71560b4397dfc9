/*
 * Member reply for one transaction: invoice number, price and datetime, amounts paid, description,
 * branch id, card issuer and masked card number, a transaction type and a list of e-wallet
 * entries. All values are read through getters that return the stored fields directly.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.wallet.Primary;
import com.gartero.breezevip.model.wallet.TransactionType;

import java.util.List;

public class GetTransactionDetailResponse extends MemberBaseResponse {

    /**
     * Money values here (dollars_paid, invoice_price, paycode_price, transaction_amount) are
     * strings, so callers must parse them before doing arithmetic.
     */
    private String dollars_paid;
    private String invoice_number;
    private String invoice_price;
    private String invoice_datetime;
    private String description;
    private String branch_id;
    /**
     * Entries are wallet Primary objects; the list itself is returned, so changes made through
     * getEwallet_list() alter this response.
     */
    private List<Primary> ewallet_list;
    private TransactionType type;
    private String paycode_price;
    private String transaction_amount;

    private String issuerName;
    private String maskedPan;

    public String getDollars_paid() {
        return dollars_paid;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getInvoice_price() {
        return invoice_price;
    }

    public String getInvoice_datetime() {
        return invoice_datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public List<Primary> getEwallet_list() {
        return ewallet_list;
    }

    public TransactionType getType() {
        return type;
    }

    public String getPaycode_price() {
        return paycode_price;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

}
