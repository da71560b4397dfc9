/*
 * Wallet reply whose data carries a list of CardImage entries, read through getCardList.
 */
package com.gartero.breezevip.model.wallet;

import java.util.List;

public class GetCardImageListResponse extends BaseResponse<GetCardImageListResponse.Results> {

    public class Results {
        private List<CardImage> cardList;

        public List<CardImage> getCardList() {
            return cardList;
        }
    }
}
