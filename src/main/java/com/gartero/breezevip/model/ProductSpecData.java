/*
 * Size choices for a product: up to two size dimensions, plus bindings listing which
 * second-dimension names go with each first-dimension name.
 */
package com.gartero.breezevip.model;

import java.util.List;

public class ProductSpecData {
    private ProductSizeType p_size_type_1;
    private ProductSizeType p_size_type_2;
    private List<ProductTypeBindData> productTypeBindDataList;

    public List<ProductTypeBindData> getProductTypeBindDataList() {
        return productTypeBindDataList;
    }

    public ProductSizeType getP_size_type_1() {
        return p_size_type_1;
    }

    public ProductSizeType getP_size_type_2() {
        return p_size_type_2;
    }
}
