/*
 * Recipient details for an order, tied to a fixed ship type string.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class ReceiveInfo implements Serializable {
    public String receiveName;
    public String receiveAddress;
    public Integer receiveCityCode;
    public Integer receiveAreaCode;
    public String receiveMobile;
    public String receiveEmail;
    public Boolean saveReceive;
    /**
     * Final, so the ship type set in a constructor cannot change, while the public fields stay
     * writable.
     */
    private final String shipType;

    /**
     * Leaves every recipient field null.
     */
    public ReceiveInfo(String type) {
        shipType = type;
    }

    public ReceiveInfo(String type, String name, int cityCode, int areaCode, String addr, String mobile, boolean isUserInfo) {
        shipType = type;
        receiveName = name;
        receiveCityCode = cityCode;
        receiveAreaCode = areaCode;
        receiveAddress = addr;
        receiveMobile = mobile;
        saveReceive = isUserInfo;
    }
}
