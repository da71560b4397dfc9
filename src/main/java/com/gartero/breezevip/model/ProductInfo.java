/*
 * Full product record: ids, names, images, prices, sale time, type flags, three extra description
 * texts, per-size stock entries in p_info, size-type labels and shipping options. Read-only after
 * parsing; its only logic is two field defaults.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {
    private String cid;
    private String p_name;
    private List<String> p_image_url;
    private String m_name;
    private String pid;
    private String p_desc;
    private int list_price;
    private int p_price;
    private String p_sale_time;
    private int type;
    /**
     * An int rather than a boolean, so callers compare it against numeric values.
     */
    private int intangible;
    private String p_desc2;
    private String p_desc1;
    private String p_desc3;
    /**
     * Each ProductSpec pairs the size names with stock and an order limit.
     */
    private List<ProductSpec> p_info;
    private String p_size_type_1;
    private String p_size_type_2;
    private List<ShipInfo> shipInfoList;
    private boolean invPrd;
    /**
     * Defaults to true, and salesStatus to "canBuy". Gson keeps these defaults when the keys are
     * absent, because it builds the object through the no-argument constructor.
     */
    private boolean enableQueue = true;
    private String salesStatus = "canBuy";

    public String getCid() {
        return cid;
    }

    public String getP_name() {
        return p_name;
    }

    public List<String> getP_image_url() {
        return p_image_url;
    }

    public String getM_name() {
        return m_name;
    }

    public String getPid() {
        return pid;
    }

    public String getDesc() {
        return p_desc;
    }

    public int getList_price() {
        return list_price;
    }

    public int getP_price() {
        return p_price;
    }

    public String getP_sale_time() {
        return p_sale_time;
    }

    public int getType() {
        return type;
    }

    public int getIntangible() {
        return intangible;
    }

    public List<ProductSpec> getP_info() {
        return p_info;
    }

    public String getDesc2() {
        return p_desc2;
    }

    public String getDesc1() {
        return p_desc1;
    }

    public String getDesc3() {
        return p_desc3;
    }

    public String getP_size_type_1() {
        return p_size_type_1;
    }

    public String getP_size_type_2() {
        return p_size_type_2;
    }

    public boolean isInvPrd() {
        return invPrd;
    }

    public List<ShipInfo> getShipInfoList() {
        return shipInfoList;
    }

    /**
     * Named without the usual "is" prefix; returns true unless the payload set it to false.
     */
    public boolean enableQueue() {
        return enableQueue;
    }

    public String getSalesStatus() {
        return salesStatus;
    }
}
