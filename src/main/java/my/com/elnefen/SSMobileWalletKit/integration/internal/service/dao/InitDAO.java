/*
 * Carries the init exchange. The request uses only BaseDAO's fields, and the reply brings server
 * settings, a dmk and a last sync time.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

import java.util.List;

/**
 * Init request (no own fields) and reply.
 */
public class InitDAO extends BaseDAO {
    /**
     * ParameterDAO entries keyed by paramId; null when the reply has none.
     */
    private List<ParameterDAO> parameterList;
    private String dmk;
    /**
     * Same name and String type as SyncDataDAO.lastSyncDateTime, the field the sync request
     * carries.
     */
    private String lastSyncDateTime;

    public List<ParameterDAO> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<ParameterDAO> parameterList) {
        this.parameterList = parameterList;
    }

    public String getDmk() {
        return dmk;
    }

    public void setDmk(String dmk) {
        this.dmk = dmk;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
