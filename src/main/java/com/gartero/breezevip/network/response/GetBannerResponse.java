/*
 * Banner list reply that carries slideshow, interval and page values alongside the items, with
 * isAutoPlay turning the slideshow flag into a boolean.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.BannerItem;

import java.util.List;

/**
 * Banner List
 */
public class GetBannerResponse extends ECBaseResponse {
    private String slideshow;
    private int interval;
    private int page;
    private List<BannerItem> data;

    public int getInterval() {
        return interval;
    }

    public int getPage() {
        return page;
    }

    public String getSlideshow() {
        return slideshow;
    }

    /**
     * Case-sensitive match on "Y", so "y" or "N" gives false; slideshow must be set before
     * calling.
     */
    public boolean isAutoPlay() {
        return slideshow.equals("Y");
    }

    public List<BannerItem> getData() {
        return data;
    }
}
