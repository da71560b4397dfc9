/*
 * One first-dimension size name and the second-dimension names allowed with it.
 */
package com.gartero.breezevip.model;

import java.util.List;

public class ProductTypeBindData {
    private String bind_size_name_1;
    private List<String> bind_size_name_2;

    public List<String> getBind_size_name_2() {
        return bind_size_name_2;
    }

    public String getBind_size_name_1() {
        return bind_size_name_1;
    }
}
