/*
 * Invoice preference sent with an order, built by one of three constructors: a donation id; a
 * printed invoice with name, city, area, address and email; or a carrier code. Fields that the
 * chosen constructor skips stay null, which is why codes and the save flag use boxed types. Under
 * Gson's default settings null fields are left out of the JSON, so only the chosen mode's fields
 * appear.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class InvoiceInfo implements Serializable {
    private String invoiceName;
    private String invoiceAddress;
    private String invoiceEmail;
    private String donateId;
    private String carrierCode;
    private Integer invoiceCityCode;
    private Integer invoiceAreaCode;
    private Boolean saveMemberInvoice;

    public InvoiceInfo(String donateId) {
        this.donateId = donateId;
    }

    /**
     * The int codes box into the Integer fields, so this form never leaves city or area null.
     */
    public InvoiceInfo(String name, int invoiceCityCode, int invoiceAreaCode, String addr,
                       String email, boolean isUpdate) {
        invoiceName = name;
        invoiceAddress = addr;
        invoiceEmail = email;
        saveMemberInvoice = isUpdate;
        this.invoiceCityCode = invoiceCityCode;
        this.invoiceAreaCode = invoiceAreaCode;
    }

    public InvoiceInfo(String carrierCode, boolean isUpdate) {
        this.carrierCode = carrierCode;
        saveMemberInvoice = isUpdate;
    }

    public String getName() {
        return invoiceName;
    }

    public String getAddr() {
        return invoiceAddress;
    }

    public String getEmail() {
        return invoiceEmail;
    }

    public String getCarrier_code() {
        return carrierCode;
    }

    public String getDonate_id() {
        return donateId;
    }
}
