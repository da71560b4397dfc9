/*
 * Summary of one product inside a catalog category, as listed in ECCatalogInfo. The price arrives
 * as a string, so any arithmetic needs parsing first.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class ECCouponInfo implements Serializable {

    private String pid;
    private String p_name;
    private String m_name;
    private String p_image_url;
    private String p_price;
    private String cid;

    public String getPid() {
        return pid;
    }

    /**
     * pid and cid are the only settable fields, so a caller can stamp ids onto an instance after
     * it is built.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getM_name() {
        return m_name;
    }

    public String getP_image_url() {
        return p_image_url;
    }

    public String getP_name() {
        return p_name;
    }

    public String getP_price() {
        return p_price;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
