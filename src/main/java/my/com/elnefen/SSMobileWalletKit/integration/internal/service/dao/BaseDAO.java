package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Plain JSON common to every payload. serviceType is the SSMobileWalletKitPayloadType ordinal;
 * requestPayload is true in requests and false or absent in replies; error is set in failed replies.
 */
public class BaseDAO {
    private String memberId;
    private int serviceType;
    private boolean requestPayload;
    private String merchantLocale;
    private ErrorDAO error;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(boolean requestPayload) {
        this.requestPayload = requestPayload;
    }

    public String getMerchantLocale() {
        return merchantLocale;
    }

    public void setMerchantLocale(String merchantLocale) {
        this.merchantLocale = merchantLocale;
    }

    public ErrorDAO getError() {
        return error;
    }

    public void setError(ErrorDAO error) {
        this.error = error;
    }
}
