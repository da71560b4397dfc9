/*
 * Coupon summary for a member: three counters plus a list of coupons already issued and a list of
 * coupons still waiting to be exchanged. Nested types describe each of these entries, exchange
 * records and the invoices behind them. All fields are public and nothing here recomputes the
 * counters from the lists, so the two can disagree.
 */
package com.gartero.breezevip.model;

import java.util.ArrayList;

public class Coupon {

    public int todayTotalCoupon; // 本次累計總優惠券數

    public int activeTotalCoupon; // 已產生優惠券累計總數

    public int exchangeableTotalCoupon; // 即將到期的優惠券數量

    public ArrayList<ExchangeableCoupon> exchangeable_coupons; // 即將到期的優惠券

    public ArrayList<ActiveCoupon> active_coupons; // 已產生各面額優惠券清單

    /**
     * Dates stay as strings, and status is a plain int rather than a CouponType.
     */
    public static class ActiveCoupon {
        /**
         * coupon_value : 100
         * coupon_start_date : 2018/10/15
         * coupon_expired_date : 2018/10/31
         * status : 0
         */
        public int coupon_value; // 優惠券面額

        public String coupon_start_date; // 優惠券發行日

        public String coupon_expired_date; // 優惠券到期日

        public int status; // 0:未使用 1:已使用並兌換 2:已使用但未兌換

    }

    public static class ExchangeableCoupon {

        public String giftEventId; // 活動ID

        public String couponTitle; // 優惠券活動名稱

        public int branchId;

        /**
         * Nothing here compares this with threshold; callers decide whether the amount has reached
         * it.
         */
        public int accumulatedAmount; // 累積消費金額

        public int threshold; // 可兌換累積門檻

        public String exchangeableLastday; // 可兌換截止日期

        public int exchangeType;

        public int couponValue; // 優惠券面額

        public ArrayList<Invoice> invoices;
    }

    public static class Record {
        public String exchanged_date; // 兌換日期

        public int sequentiaNumber; // 優惠券編號

        public String event_title; // 優惠券活動名稱

        public int amount; // 優惠券面額

        public String expire_date; // 使用期限(到期日)

        public ArrayList<Invoice> invoices; // 發票資訊
    }

    /**
     * Element type of the invoice lists in both ExchangeableCoupon and Record.
     */
    public static class Invoice {

        public int id; // 發票ID

        public String invoice_number; // 發票號碼

        public String invoice_date; // 發票日期(YYYY/MM/DD)

        public int invoice_price; // 發票金額

        public String type; // 發票類型

        public String product_name; // 品項名稱

        public String branch_name; // 營業點名稱

    }
}
