/*
 * EC reply wrapping one MemberInvoiceData object, which getData() hands back without changes.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.MemberInvoiceData;

public class GetECMemberInvoiceResponse extends ECBaseResponse {

    private MemberInvoiceData data;

    public MemberInvoiceData getData() {
        return data;
    }
}
