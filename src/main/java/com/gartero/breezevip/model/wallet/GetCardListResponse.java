/*
 * Wallet reply whose data carries a CardInfo list and a payload string, each returned exactly as
 * stored.
 */
package com.gartero.breezevip.model.wallet;

import java.util.List;

public class GetCardListResponse extends BaseResponse<GetCardListResponse.Results> {

    public class Results {
        private List<CardInfo> cardList;
        private String payload;

        public List<CardInfo> getCardList() {
            return cardList;
        }

        public String getPayload() {
            return payload;
        }
    }
}
