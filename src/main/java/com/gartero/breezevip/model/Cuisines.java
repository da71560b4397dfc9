/*
 * Gson target for the cuisine list used as a restaurant filter: the data object holds cuisines,
 * each an id and a display name.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.network.breeze.V3BaseResponse;

import java.util.List;

/**
 * GraphQL cuisines, the restaurant category filter.
 */
public class Cuisines extends V3BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CuisinesBean> cuisines;

        public List<CuisinesBean> getCuisines() {
            return cuisines;
        }

        /**
         * The name is for display; the id is the value a filter would match on.
         */
        public static class CuisinesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
