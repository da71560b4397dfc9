/*
 * Stock entry for one pairing of the two size names, with an order limit, a barcode type and
 * sup_pid. Stock and the order limit default to 0 when absent.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class ProductSpec implements Serializable {
    private String p_size_name_1;
    private String p_size_name_2;
    private int stock;
    private int order_max;
    private String p_barcodetype;
    private String sup_pid;

    public int getOrder_max() {
        return order_max;
    }

    public int getStock() {
        return stock;
    }

    public String getP_barcodetype() {
        return p_barcodetype;
    }

    public String getP_size_name_1() {
        return p_size_name_1;
    }

    public String getP_size_name_2() {
        return p_size_name_2;
    }

    public String getSup_pid() {
        return sup_pid;
    }
}
