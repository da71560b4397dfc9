/*
 * Read-only pair of a payment price and a payment type, both kept as strings.
 */
package com.gartero.breezevip.model.wallet;

public class Primary {

    private String payment_price;
    private String payment_type;

    public String getPayment_price() {
        return payment_price;
    }

    public String getPayment_type() {
        return payment_type;
    }
}
