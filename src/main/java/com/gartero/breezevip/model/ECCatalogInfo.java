/*
 * One store catalog category: id, name, banner image, sort value and its product list. Java
 * serialization of a category also writes c_data, which works because ECCouponInfo is Serializable
 * too.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;
import java.util.List;

public class ECCatalogInfo implements Serializable {
    private String cid;
    private String c_name;
    private String banner_url;
    private int seq;
    private List<ECCouponInfo> c_data;

    public int getSeq() {
        return seq;
    }

    public String getCid() {
        return cid;
    }

    public List<ECCouponInfo> getC_data() {
        return c_data;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getC_name() {
        return c_name;
    }
}
