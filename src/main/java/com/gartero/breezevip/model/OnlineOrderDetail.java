/*
 * Full detail of one online order: amounts, invoice number, status, product and quantity, shipping
 * data and whether a refund may be requested. Only order_no can be changed after parsing.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class OnlineOrderDetail implements Serializable {
    private int pay;
    private int invoice_amount;
    private String invoice_no;
    private String tx_date;
    private String tx_status;
    private String order_no;
    private String m_name;
    private String pid;
    private String p_name;
    private int qty;
    private int total;
    private int total_amount;
    /**
     * Null until filled.
     */
    private ShipInfo shipInfo;
    /**
     * False unless the payload sets it, since a primitive boolean defaults to false.
     */
    private boolean canRefund;

    public String getTx_status() {
        return tx_status;
    }

    public int getPay() {
        return pay;
    }

    public int getInvoice_amount() {
        return invoice_amount;
    }

    public String getTx_date() {
        return tx_date;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getP_name() {
        return p_name;
    }

    public String getPid() {
        return pid;
    }

    public int getTotal() {
        return total;
    }

    public int getQty() {
        return qty;
    }

    public String getM_name() {
        return m_name;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public ShipInfo getShipInfo() {
        return shipInfo;
    }

    /**
     * The only setter, letting callers put an order number onto a detail object after it is built.
     */
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
