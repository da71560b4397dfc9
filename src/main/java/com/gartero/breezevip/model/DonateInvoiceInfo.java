/*
 * Id and name of one invoice donation target, read-only after parsing.
 */
package com.gartero.breezevip.model;

public class DonateInvoiceInfo {

    private String id;
    private String name;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
