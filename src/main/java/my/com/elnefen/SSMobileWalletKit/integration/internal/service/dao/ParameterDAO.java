package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Server setting sent with the init reply (ids 200 locale, 201 geo location, 202 hide
 * bank logo, 203 reminder).
 */
public class ParameterDAO {
    private String paramId;
    private String paramValue;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
