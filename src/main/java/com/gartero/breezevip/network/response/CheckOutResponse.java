/*
 * Checkout reply whose data holds a car number, amount and transaction date and, through its
 * BaseResponse parent, a Results type carrying card, approval, order and transaction details. Data
 * and Results are non-static inner classes, so each instance is tied to an instance of the
 * enclosing class.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.wallet.BaseResponse;

public class CheckOutResponse extends ECBaseResponse {

    /**
     * Never assigned in this class, so it stays null unless filled from outside; check it before
     * calling Data getters.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data's amount is a separate field from Results.amount, so the two can differ and callers
     * must pick the one they mean.
     */
    public class Data extends BaseResponse<Data.Results> {
        private String car_no;
        private int amount;
        private String tx_date;

        public int getAmount() {
            return amount;
        }

        public String getCar_no() {
            return car_no;
        }

        public String getTx_date() {
            return tx_date;
        }

        /**
         * Results is the type argument given to BaseResponse, so its values are reached through
         * the parent's API rather than through Data's own getters.
         */
        public class Results {

            private int amount;
            private String issuerName;
            private String maskedPan;
            private String cardId;
            private String approvalCode;
            private String merchantOrderNo;
            private String phNo;
            private String transactionId;

            /**
             * payload is a plain string; nothing here parses it.
             */
            private String payload;

            public int getAmount() {
                return amount;
            }

            public String getIssuerName() {
                return issuerName;
            }

            public String getMaskedPan() {
                return maskedPan;
            }

            public String getCardId() {
                return cardId;
            }

            public String getApprovalCode() {
                return approvalCode;
            }

            public String getMerchantOrderNo() {
                return merchantOrderNo;
            }

            public String getPhNo() {
                return phNo;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public String getPayload() {
                return payload;
            }
        }
    }
}
