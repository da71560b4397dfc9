/*
 * Payment figures, built either from car_no, ec_id and a given amount, or from a quantity and a
 * unit price.
 */
package com.gartero.breezevip.model;

public class PayDataInfo {
    private String car_no;
    private String ec_id;
    private Integer qty;
    private Integer price;
    private int amount;

    public PayDataInfo(String car_no, String ec_id, int amount) {
        this.car_no = car_no;
        this.ec_id = ec_id;
        this.amount = amount;
    }

    public PayDataInfo(int qty, int price) {
        this.qty = qty;
        this.price = price;
        // The amount is derived: qty 3 at price 120 gives 360, computed in int arithmetic.
        this.amount = qty * price;
    }
}
