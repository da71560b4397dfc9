/*
 * One row of the user's online order history: order number, date, two product-name fields, invoice
 * and paid amounts, and a status kept as a raw string rather than an enum. Read-only after
 * parsing.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class OnlineOrderData implements Serializable {
    private String order_no;
    private String tx_date;
    private String prd_name;
    private String p_name;
    private int invoice_amount;
    private int pay;
    private String tx_status;

    public String getOrder_no() {
        return order_no;
    }

    public String getTx_date() {
        return tx_date;
    }

    public int getInvoice_amount() {
        return invoice_amount;
    }

    public int getPay() {
        return pay;
    }

    public String getTx_status() {
        return tx_status;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public String getP_name() {
        return p_name;
    }
}
