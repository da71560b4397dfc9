/*
 * Holds one transaction id with member id and mac; token and device id are attached by chained
 * setters.
 */
package com.gartero.breezevip.network.request;

public class GetECTransactionDetailRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String trans_id;
    private String accessToken;


    /**
     * Takes memberId before trans_id, unlike the other detail bodies here, which put their ids
     * first.
     */
    public GetECTransactionDetailRequestBody(String memberId, String trans_id, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.trans_id = trans_id;
    }

    public GetECTransactionDetailRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECTransactionDetailRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
