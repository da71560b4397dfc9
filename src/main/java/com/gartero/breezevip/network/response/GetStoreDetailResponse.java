/*
 * Member reply describing one store: phone and address, branch and store ids and names, business
 * hours, display text, description, promotion entries, floors, image and menu image lists, and GPS
 * coordinates. Each field has a plain getter that returns the stored value directly, so lists come
 * back as the same objects and any field never assigned comes back null.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.PromotionInfo;

import java.util.List;

public class GetStoreDetailResponse extends MemberBaseResponse {

    private String phone;
    private String address;
    private String branch_id;

    /**
     * Entries use PromotionInfo's nested PromotionsBean type.
     */
    private List<PromotionInfo.PromotionsBean> promotions;
    private List<String> floors;

    private List<String> images;
    private List<String> menu_images;
    /**
     * Coordinates are typed Object rather than a number, so callers must check the runtime type,
     * for example Number or String, before converting.
     */
    private Object gps_latitude;
    private Object gps_longitude;
    private String branch_name;
    private String business_hours;
    private String display_text;
    private String store_description;
    private String store_id;
    private String store_name;


    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public List<PromotionInfo.PromotionsBean> getPromotions() {
        return promotions;
    }

    public List<String> getFloors() {
        return floors;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getMenu_images() {
        return menu_images;
    }

    public Object getGps_latitude() {
        return gps_latitude;
    }

    public Object getGps_longitude() {
        return gps_longitude;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public String getStore_description() {
        return store_description;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
