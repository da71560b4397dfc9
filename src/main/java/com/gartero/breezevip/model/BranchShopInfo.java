/*
 * Gson target for the shops of one floor of a branch. Each shop carries its ids, its display name,
 * a description, whether it takes queue and booking, and a nested logo image holding a path.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.network.breeze.V3BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GraphQL branchShops: the shops on one floor of a branch.
 */
public class BranchShopInfo extends V3BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BranchShopsBean> branchShops;

        public List<BranchShopsBean> getBranchShops() {
            return branchShops;
        }

        public static class BranchShopsBean {
            private String id;
            /**
             * Maps the JSON key shop_id onto the camelCase field. The id field above is a separate
             * key and is not the same value.
             */
            @SerializedName("shop_id")
            private String shopId;
            private String shop_name;
            private String description;
            /**
             * A primitive, so a response without this key reads as false, that is, as a shop that
             * takes neither queue nor booking.
             */
            private boolean canBookingAndWaiting;
            /**
             * Null when the shop has no logo, so callers must check it before calling getPath.
             */
            private AppLogoImageBean appLogoImage;

            public String getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getDescription() {
                return description;
            }

            public boolean isCanBookingAndWaiting() {
                return canBookingAndWaiting;
            }

            public AppLogoImageBean getAppLogoImage() {
                return appLogoImage;
            }

            public static class AppLogoImageBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
