/*
 * One refund reason option: a string code and its display text, read-only after parsing.
 */
package com.gartero.breezevip.model;

public class RefundReason {

    /**
     * code : 0
     * desc : 其他
     */

    private String code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }
}
