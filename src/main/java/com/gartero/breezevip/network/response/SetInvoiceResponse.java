/*
 * Invoice-setting reply: the member envelope plus the inv_barcode string listed below.
 */
package com.gartero.breezevip.network.response;

public class SetInvoiceResponse extends MemberBaseResponse {

    /** {"inv_barcode", "success", "user_id"} */

    private String inv_barcode;

    public String getInv_barcode() {
        return inv_barcode;
    }
}
