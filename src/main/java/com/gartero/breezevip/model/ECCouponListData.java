/*
 * Wraps a coupon list response; getCoupon stays null until the list is filled.
 */
package com.gartero.breezevip.model;

import java.util.List;

public class ECCouponListData {
    private List<ECCouponData> coupon;

    public List<ECCouponData> getCoupon() {
        return coupon;
    }
}
