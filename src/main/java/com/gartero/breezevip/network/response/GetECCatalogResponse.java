/*
 * EC reply carrying a list of ECCatalogInfo entries, returned as stored by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ECCatalogInfo;

import java.util.List;

public class GetECCatalogResponse extends ECBaseResponse {

    private List<ECCatalogInfo> data;

    public List<ECCatalogInfo> getData() {
        return data;
    }
}
