package com.gartero.breezevip.model.wallet;

/**
 * Resend-OTP reply; data holds only a payload string.
 */
public class ReSendOtpResponse extends BaseResponse<ReSendOtpResponse.Results> {

    public class Results {
        private String payload;

        public String getPayload() {
            return payload;
        }
    }
}
