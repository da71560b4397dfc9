/*
 * Wallet reply holding a payload. getPayload turns a missing payload into an empty string, so
 * callers always get a non-null value.
 */
package com.gartero.breezevip.model.wallet;

public class InitResponse extends BaseResponse<InitResponse.Results> {

    public class Results {
        public String payload;

        public String getPayload() {
            return payload == null ? "" : payload;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
