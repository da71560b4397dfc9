package com.gartero.breezevip.model;

/**
 * Three free-text lines with no setters. Any of them is null when absent.
 */
public class CouponDescription {

    /**
     * desc1 : L1. 商品內之抽獎聯作為中獎憑證，中獎後一個月內持專屬中獎的商品到服務櫃檯填寫基本兌換資料兌換贈品；
     * 又逾限未領取者，該贈品將由公司公開抽籤遞補。
     * desc2 : L2. 贈品無現金替代品，亦不得轉讓；若領獎時贈品暫缺，公司將以其他贈品替代(替代贈品經由公司開獎選定)，
     * 或保留至商品送達後換領與原訂商品相同的贈品。
     * desc3 : L3. 每兌換券市價：約160元。
     */

    private String desc1;
    private String desc2;
    private String desc3;


    public String getDesc3() {
        return desc3;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

}
