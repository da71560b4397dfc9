/*
 * Holds one delivery receiver: name, mobile and address as text, and city and area as int codes.
 * There are getters but no setters or constructor, so nothing in this class writes the fields.
 */
package com.gartero.breezevip.network.response;

/**
 * The member's usual home-delivery receiver, with the same names as ReceiveInfo.
 */
public class GetCommonReceiveResponseData {

    private String receiveName;
    private String receiveMobile;
    private String receiveAddress;
    /**
     * As primitive ints, both codes read as 0 when never set, never null.
     */
    private int receiveCityCode;
    private int receiveAreaCode;

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getReceiveCityCode() {
        return receiveCityCode;
    }

    public int getReceiveAreaCode() {
        return receiveAreaCode;
    }
}
