/*
 * Gson target for the branch list that takes queue and booking: the response's data object holds a
 * list of branches, each only an id and a name.
 */
package com.gartero.breezevip.model;

import com.gartero.breezevip.network.breeze.V3BaseResponse;

import java.util.List;

/**
 * GraphQL branches(can_waiting_booking:true): the branches that take queue and booking.
 */
public class BranchCanWaitingAndBooking extends V3BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the response has no branches key, so callers must check before iterating; an
         * empty JSON array gives an empty list.
         */
        private List<BranchesBean> branches;

        public List<BranchesBean> getBranches() {
            return branches;
        }

        public static class BranchesBean {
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
