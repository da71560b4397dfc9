/*
 * Gson target for one branch's restaurants with their live queue and booking state. The data
 * object holds a single branch, not a list, with a background image and the shops. Each shop nests
 * its floors and cuisines as name-only beans, a logo, and a waiting and booking block that splits
 * into queue info and a list of booking slots. Keys are matched by field name except where
 * @SerializedName says otherwise.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.network.breeze.V3BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GraphQL branch(...){waitingBookingBranchShops(...)}: the restaurants of a branch with their queue
 * and open booking slots for one date and party size.
 */
public class RestaurantInfo extends V3BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, because the query asks for one branch; null if the branch is not found
         * or the query fails.
         */
        private BranchBean branch;

        public BranchBean getBranch() {
            return branch;
        }

        public static class BranchBean {
            private WebBgImageBean webBgImage;
            private List<WaitingBookingBranchShopsBean> waitingBookingBranchShops;

            public WebBgImageBean getWebBgImage() {
                return webBgImage;
            }

            public List<WaitingBookingBranchShopsBean> getWaitingBookingBranchShops() {
                return waitingBookingBranchShops;
            }

            public static class WebBgImageBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }

            public static class WaitingBookingBranchShopsBean {
                private String id;
                /**
                 * Maps fk_branch_id onto a camelCase field, while shop_id and shop_name below keep
                 * the JSON spelling as their field names.
                 */
                @SerializedName("fk_branch_id")
                private String fkBranchId;
                private String shop_id;
                private String shop_name;
                /**
                 * Floors and cuisines here carry only names, unlike the id and name pairs in
                 * BranchInfo and Cuisines, so they can be shown but not matched by id.
                 */
                private List<FloorsBean> floors;
                private List<CuisinesBean> cuisines;
                private AppLogoImageBean appLogoImage;
                /**
                 * Either inner part may be absent in a response, so callers must check waitingInfo
                 * and bookingInfo for null on their own.
                 */
                private WaitingAndBookingInfoBean waitingAndBookingInfo;

                public String getId() {
                    return id;
                }

                public String getFkBranchId() {
                    return fkBranchId;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public List<FloorsBean> getFloors() {
                    return floors;
                }

                public List<CuisinesBean> getCuisines() {
                    return cuisines;
                }

                public AppLogoImageBean getAppLogoImage() {
                    return appLogoImage;
                }

                public WaitingAndBookingInfoBean getWaitingAndBookingInfo() {
                    return waitingAndBookingInfo;
                }

                public static class FloorsBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class CuisinesBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class AppLogoImageBean {
                    private String path;

                    public String getPath() {
                        return path;
                    }
                }

                public static class WaitingAndBookingInfoBean {
                    private WaitingInfoBean waitingInfo;
                    private BookingInfoBean bookingInfo;

                    public WaitingInfoBean getWaitingInfo() {
                        return waitingInfo;
                    }

                    public BookingInfoBean getBookingInfo() {
                        return bookingInfo;
                    }

                    public static class WaitingInfoBean {
                        /**
                         * The queue state as a raw string; no values are checked here.
                         */
                        private String status;
                        /**
                         * A JSON number, which Gson reads into an Object as a Double.
                         */
                        private Object estimatedWaitingMinutes;
                        /**
                         * A primitive, so a missing key reads as 0 people waiting.
                         */
                        private int waitingCount;

                        public String getStatus() {
                            return status;
                        }

                        /**
                         * Callers must cast the result: a wait of 15 arrives as the Double 15.0,
                         * so casting it to Integer throws ClassCastException, and a missing or
                         * JSON null value gives null.
                         */
                        public Object getEstimatedWaitingMinutes() {
                            return estimatedWaitingMinutes;
                        }

                        public int getWaitingCount() {
                            return waitingCount;
                        }
                    }

                    public static class BookingInfoBean {
                        /**
                         * "default" is a reserved word in Java, so the JSON key is mapped onto a
                         * field named defaultX.
                         */
                        @SerializedName("default")
                        private List<DefaultXBean> defaultX;

                        public List<DefaultXBean> getDefaultX() {
                            return defaultX;
                        }

                        /**
                         * One booking slot: its date, its time and its status, all kept as the raw
                         * strings from the response.
                         */
                        public static class DefaultXBean {
                            private String date;
                            private String time;
                            private String status;

                            public String getDate() {
                                return date;
                            }

                            public String getTime() {
                                return time;
                            }

                            public String getStatus() {
                                return status;
                            }
                        }
                    }
                }
            }
        }
    }
}
