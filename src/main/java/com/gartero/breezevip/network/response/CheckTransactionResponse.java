/*
 * Member reply adding a pay amount and invoice datetime, both kept as strings that callers must
 * parse.
 */
package com.gartero.breezevip.network.response;

public class CheckTransactionResponse extends MemberBaseResponse {

    private String pay_amount;
    private String invoice_datetime;

    public String getPay_amount() {
        return pay_amount;
    }

    public String getInvoice_datetime() {
        return invoice_datetime;
    }
}
