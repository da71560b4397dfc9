/*
 * One purchased coupon in a user's list, and the element type of ECCouponListData: product id,
 * name and image, order number, quantity and total. Read-only after parsing.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class ECCouponData implements Serializable {
    private String pid;
    private String orderNo;
    private String p_name;
    private String p_image_url;
    private int qty;
    private int total;

    public String getPid() {
        return pid;
    }

    public String getP_image_url() {
        return p_image_url;
    }

    public String getP_name() {
        return p_name;
    }

    public int getQty() {
        return qty;
    }

    public int getTotal() {
        return total;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
