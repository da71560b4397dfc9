/*
 * Full detail of one purchased coupon, combining product data, its three-part CouponDescription,
 * dates and shipping information. Read-only after parsing.
 */
package com.gartero.breezevip.model;

public class ECCouponDetailData {
    private String pid;
    private String order_no;
    private String p_name;
    private String image_url;
    private CouponDescription desc;
    private int qty;
    private int total;
    /**
     * Transaction and expiry dates stay raw strings; nothing here parses or compares them.
     */
    private String tx_date;
    private String expire_date;
    /**
     * Uses the same ShipInfo type that ProductInfo and OnlineOrderDetail carry.
     */
    private ShipInfo shipInfo;

    public String getOrder_no() {
        return order_no;
    }

    public String getP_name() {
        return p_name;
    }

    public String getPid() {
        return pid;
    }

    public String getImage_url() {
        return image_url;
    }

    public CouponDescription getDesc() {
        return desc;
    }

    public int getQty() {
        return qty;
    }

    public int getTotal() {
        return total;
    }

    public String getTx_date() {
        return tx_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public ShipInfo getShipInfo() {
        return shipInfo;
    }
}
