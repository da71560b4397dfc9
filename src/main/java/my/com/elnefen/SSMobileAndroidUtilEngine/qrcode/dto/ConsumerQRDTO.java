/*
 * Holds the decoded fields of a consumer-presented QR code as mutable properties with no
 * validation of their own. All values are strings exactly as read. The setters store the given
 * references without copying, so a caller that still holds the template map can change it
 * afterwards.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto;

import java.util.List;
import java.util.Map;

/**
 * Consumer-presented QR data; the dynamic template map is keyed by template id.
 */
public class ConsumerQRDTO {
    private String payloadFormatIndicator;
    private String applicationLabel;
    private String applicationPan;
    /**
     * Null until set, like every field here.
     */
    private String ssReservedPointOfInit;
    private String ssReservedQREnvIndicator;
    /**
     * Each template id maps to the list of sub-fields read from that template; the map itself is
     * null until set.
     */
    private Map<String, List<TemplateItem>> ssReservedDynamicTemplateMap;

    public String getPayloadFormatIndicator() {
        return payloadFormatIndicator;
    }

    public void setPayloadFormatIndicator(String payloadFormatIndicator) {
        this.payloadFormatIndicator = payloadFormatIndicator;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public String getApplicationPan() {
        return applicationPan;
    }

    public void setApplicationPan(String applicationPan) {
        this.applicationPan = applicationPan;
    }

    public String getSsReservedPointOfInit() {
        return ssReservedPointOfInit;
    }

    public void setSsReservedPointOfInit(String ssReservedPointOfInit) {
        this.ssReservedPointOfInit = ssReservedPointOfInit;
    }

    public String getSsReservedQREnvIndicator() {
        return ssReservedQREnvIndicator;
    }

    public void setSsReservedQREnvIndicator(String ssReservedQREnvIndicator) {
        this.ssReservedQREnvIndicator = ssReservedQREnvIndicator;
    }

    public Map<String, List<TemplateItem>> getSsReservedDynamicTemplateMap() {
        return ssReservedDynamicTemplateMap;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public void setSsReservedDynamicTemplateMap(Map<String, List<TemplateItem>> ssReservedDynamicTemplateMap) {
        this.ssReservedDynamicTemplateMap = ssReservedDynamicTemplateMap;
    }
}
