/*
 * Holds one promotion entry of a shop as read from JSON: name, image URL, start and end strings, a
 * description and a list of tag strings. The outer class only serves as a namespace for the bean.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions of a shop, as listed by GetStoreDetail.
 */
public class PromotionInfo {

    /**
     * Handed to PromotionDialog in its arguments, so it stays Serializable.
     */
    public static class PromotionsBean implements Serializable {
        private String offer_name;
        private String offer_img_url;
        /**
         * Start and end are kept as the strings the server sends; nothing here parses or compares
         * them as dates.
         */
        private String offer_start;
        private String offer_end;
        private String offer_description;
        /**
         * Gson fills a List field with an ArrayList, which is Serializable, so the tags travel
         * along when the bean is passed as an argument.
         */
        private List<String> promotion_tags;

        public String getOffer_name() {
            return offer_name;
        }

        public String getOffer_img_url() {
            return offer_img_url;
        }

        public String getOffer_start() {
            return offer_start;
        }

        public String getOffer_end() {
            return offer_end;
        }

        public String getOffer_description() {
            return offer_description;
        }

        public List<String> getPromotion_tags() {
            return promotion_tags;
        }
    }
}
