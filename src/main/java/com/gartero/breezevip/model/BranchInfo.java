/*
 * Gson target for the branch list with floor data: each branch carries its default floor, its
 * floors as id and name pairs, and a separate list of floor descriptions. Fields are filled from
 * JSON keys of the same name, so the snake_case fields must keep their spelling or they stay null.
 * Only the description bean is Serializable; the other beans are read in place and not passed
 * between screens.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.network.breeze.V3BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * GraphQL branches with their floors and floor descriptions.
 */
public class BranchInfo extends V3BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BranchesBean> branches;

        public List<BranchesBean> getBranches() {
            return branches;
        }

        public static class BranchesBean {
            private String id;
            private String name;
            /**
             * Kept as the raw string from the response; nothing here checks that it names one of
             * the floors below.
             */
            private String default_floor;
            private List<FloorsBean> floors;
            /**
             * Separate from floors: each description points to its floor through floor_id instead
             * of being nested inside a FloorsBean.
             */
            private List<FloorDescriptionsBean> floor_descriptions;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDefault_floor() {
                return default_floor;
            }

            public List<FloorsBean> getFloors() {
                return floors;
            }

            public List<FloorDescriptionsBean> getFloor_descriptions() {
                return floor_descriptions;
            }

            public static class FloorsBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Travels to FloorShopListFragment in its arguments, so it stays Serializable.
             */
            public static class FloorDescriptionsBean implements Serializable {
                /**
                 * All three fields are Strings, so the bean serializes with no further work;
                 * adding a field of a type that is not Serializable would make writing it into
                 * fragment arguments fail.
                 */
                private String title;
                private String image_url;
                private String floor_id;

                public String getTitle() {
                    return title;
                }

                public String getImage_url() {
                    return image_url;
                }

                /**
                 * The key that ties a description to an entry of floors, compared as a string.
                 */
                public String getFloor_id() {
                    return floor_id;
                }
            }
        }
    }
}
