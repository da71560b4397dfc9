/*
 * Detail of one point transaction, copied field by field from a GetTransactionDetailResponse. The
 * constructor is the only way values get in, and each getter returns what was stored. Amounts and
 * the invoice date stay strings, so any arithmetic or formatting needs parsing first.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.model.wallet.Primary;
import com.gartero.breezevip.model.wallet.TransactionType;
import com.gartero.breezevip.network.response.GetTransactionDetailResponse;

import java.util.List;

/**
 * 點數交易資訊
 * */
public class TransactionDetail {
    private String trans_id;
    /**
     * TransactionType from the wallet package, as the response reports it.
     */
    private TransactionType type;
    private String issuerName;
    /**
     * Stored as received; nothing here masks it further.
     */
    private String maskedPan;
    private String invoice_number;
    private String invoice_datetime;
    private String invoice_price;
    /**
     * Paid, transaction and paycode amounts are separate strings from the response; nothing here
     * checks that they add up.
     */
    private String dollars_paid;
    private String transaction_amount;
    private String branch_id;
    private String description;
    private String paycode_price;
    /**
     * Entries are Primary wallet records taken from the response.
     */
    private List<Primary> ewallet_list;

    public String getDescription() {
        return description;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public String getPaycode_price() {
        return paycode_price;
    }

    public TransactionType getType() {
        return type;
    }

    public List<Primary> getEwallet_list() {
        return ewallet_list;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getInvoice_datetime() {
        return invoice_datetime;
    }

    public String getInvoice_price() {
        return invoice_price;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getDollars_paid() {
        return dollars_paid;
    }

    /**
     * Throws NullPointerException on a null response, since it calls the response's getters right
     * away. Copies type, card data, invoice fields, amounts, branch, description and the wallet
     * list.
     */
    public TransactionDetail(GetTransactionDetailResponse getTransactionDetailResponse) {
        this.type = getTransactionDetailResponse.getType();
        this.issuerName = getTransactionDetailResponse.getIssuerName();
        this.maskedPan = getTransactionDetailResponse.getMaskedPan();
        this.invoice_number = getTransactionDetailResponse.getInvoice_number();
        this.invoice_datetime = getTransactionDetailResponse.getInvoice_datetime();
        this.invoice_price = getTransactionDetailResponse.getInvoice_price();
        this.dollars_paid = getTransactionDetailResponse.getDollars_paid();
        this.transaction_amount = getTransactionDetailResponse.getTransaction_amount();
        this.branch_id = getTransactionDetailResponse.getBranch_id();
        this.description = getTransactionDetailResponse.getDescription();
        this.paycode_price = getTransactionDetailResponse.getPaycode_price();
        this.ewallet_list = getTransactionDetailResponse.getEwallet_list();
    }
}
