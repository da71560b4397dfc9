/*
 * Wallet reply whose data holds a single payload string.
 */
package com.gartero.breezevip.model.wallet;

public class BindCardResponse extends BaseResponse<BindCardResponse.Results> {

    public class Results {
        private String payload;

        public String getPayload() {
            return payload;
        }
    }
}
