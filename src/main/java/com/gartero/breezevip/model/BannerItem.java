/*
 * Read-only holder for one banner: image URL, sequence number, app, description, link and view
 * text. It has no setters, so its fields are filled by reflection-based parsing, and being
 * Serializable it can be passed whole.
 */
package com.gartero.breezevip.model;

import java.io.Serializable;

public class BannerItem implements Serializable {
    private String image_url;
    private int seq;
    private String app;
    private String desc;
    private String link;
    private String view;

    public String getImage_url() {
        return image_url;
    }

    public int getSeq() {
        return seq;
    }

    public String getApp() {
        return app;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getView() {
        return view;
    }
}
