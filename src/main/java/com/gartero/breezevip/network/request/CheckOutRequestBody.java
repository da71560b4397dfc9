/*
 * Carries a checkout order. The constructor converts typed inputs into their wire forms: enum
 * ordinal, amount scaled by 100, and a fixed pay type. Access token and device id are added
 * afterwards through chained setters.
 */
package com.gartero.breezevip.network.request;

import android.text.TextUtils;

import com.gartero.breezevip.model.InvoiceInfo;
import com.gartero.breezevip.model.InvoiceType;
import com.gartero.breezevip.model.PayData;
import com.gartero.breezevip.model.ReceiveInfo;

import java.util.List;

public class CheckOutRequestBody {
    private String deviceId;
    private String memberId;
    private String userId;
    private String payload;
    private String mac;
    private String orderType;
    private String orderNo;
    private String mid;
    private String tid;
    private String token;
    private int invoice_type;
    private int total_amount;
    private int pay_type;
    private List<PayData> data;
    private ReceiveInfo shipInfo;
    private InvoiceInfo invoice_info;
    private String accessToken;

    public CheckOutRequestBody(String mid, String tid, String memberId, String userId, String payload, InvoiceType invoiceType, InvoiceInfo invoiceInfo, int totalAmount, List<PayData> data, ReceiveInfo shipInfo, String mac, String orderType, String orderNo, String token) {
        this.mid = mid;
        this.tid = tid;
        this.memberId = memberId;
        this.shipInfo = shipInfo;

        // A null or empty userId leaves the field null rather than storing an empty string.
        if (!TextUtils.isEmpty(userId))
            this.userId = userId;
        this.payload = payload;
        // The ordinal is sent, so reordering InvoiceType constants changes the number the server
        // receives. A null invoiceType throws NullPointerException.
        this.invoice_type = invoiceType.ordinal();
        // Scales by 100: a totalAmount of 150 is sent as 15000. Any input above 21474836 overflows
        // int and wraps negative.
        this.total_amount = totalAmount * 100;
        this.data = data;
        this.mac = mac;
        // This constructor always sends pay_type 1; no parameter changes it.
        this.pay_type = 1;
        // A null invoiceInfo leaves invoice_info null.
        if (invoiceInfo != null) {
            this.invoice_info = invoiceInfo;
        }
        this.orderType = orderType;
        this.orderNo = orderNo;
        this.token = token;
    }

    public CheckOutRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public CheckOutRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
