package com.gartero.breezevip.model;

/**
 * The member's saved e-invoice data: name, address, e-mail and the county / district codes.
 */
public class MemberInvoiceData {

    private String name;
    private String address;
    private String email;
    private int cityCode;
    private int areaCode;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getAreaCode() {
        return areaCode;
    }
}
