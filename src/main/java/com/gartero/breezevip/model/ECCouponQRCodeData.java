/*
 * Data for showing one coupon as a scannable code: product and order identifiers, coupon number,
 * the encoded payload and the barcode format to draw it in.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class ECCouponQRCodeData implements Serializable {

    /**
     * Expected barcodeType values. QRCODE is upper case while the others are lower case, so
     * comparisons must match case exactly.
     */
    public static final String KEY_CODE_39 = "code39";
    public static final String KEY_CODE_128 = "code128";
    public static final String KEY_QR_CODE = "QRCODE";

    private String pid;
    private String p_name;
    private String order_no;
    private String coupon_no;
    private String qrcode;
    private String barcodeType;

    public String getPid() {
        return pid;
    }

    public String getP_name() {
        return p_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public String getQrcode(){
        return qrcode;
    }

    public String getBarcodeType() {
        return barcodeType;
    }
}
