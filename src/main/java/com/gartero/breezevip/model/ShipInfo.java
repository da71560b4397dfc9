/*
 * One shipping option for a product or order: its ShipType, display label, whether an address is
 * needed, recipient details and a branch shop list. Read-only after parsing.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;
import java.util.List;

public class ShipInfo implements Serializable {
    private ShipType shipType;
    private String displayName;
    /**
     * False when absent, so an option requires an address only if the payload says so.
     */
    private boolean addressRequired;
    private String receiveAddress;
    private String receiveName;
    private String receiveMobile;
    private List<String> branchShopList;

    public List<String> getBranchShopList() {
        return branchShopList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ShipType getShipType() {
        return shipType;
    }

    public boolean isAddressRequired() {
        return addressRequired;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveName() {
        return receiveName;
    }
}
