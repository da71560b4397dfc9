/*
 * Serializable bundle of eleven string values describing one purchase item. All values are set
 * once in the constructor and only read back through getters, and Serializable lets the whole
 * object be passed around in one piece.
 */
package com.gartero.breezevip.model.wallet;

import java.io.Serializable;

public class Product implements Serializable {

    private String mid, tid, merchant, ec_id, carno, amount, pid, image_url, orderType, orderNo, token;

    /**
     * Arguments are stored by position in the field order. Because all are Strings, swapping two
     * arguments still compiles but stores the wrong values.
     */
    public Product(String mid, String tid, String merchant, String ec_id, String carno, String amount,
                   String pid, String image_url, String orderType, String orderNo, String token) {
        this.mid = mid;
        this.tid = tid;
        this.merchant = merchant;
        this.ec_id = ec_id;
        this.carno = carno;
        this.amount = amount;
        this.pid = pid;
        this.image_url = image_url;
        this.orderType = orderType;
        this.orderNo = orderNo;
        this.token = token;
    }

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    /**
     * The amount stays a string; nothing here parses or checks it as a number.
     */
    public String getAmount() {
        return amount;
    }

    public String getCarno() {
        return carno;
    }

    public String getEc_id() {
        return ec_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getToken() {
        return token;
    }
}
