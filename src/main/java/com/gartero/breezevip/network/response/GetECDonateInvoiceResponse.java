/*
 * EC reply holding a list of DonateInvoiceInfo entries; getData() returns that list itself, not a
 * copy.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.DonateInvoiceInfo;

import java.util.List;

public class GetECDonateInvoiceResponse extends ECBaseResponse {

    private List<DonateInvoiceInfo> data;

    public List<DonateInvoiceInfo> getData() {
        return data;
    }
}
