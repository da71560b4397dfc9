/*
 * One size dimension: its type label and the option names listed under it.
 */
package com.gartero.breezevip.model;

import java.util.List;

public class ProductSizeType {
    private String size_type;
    private List<String> size_name;

    public List<String> getSize_name() {
        return size_name;
    }

    public String getSize_type() {
        return size_type;
    }

}
