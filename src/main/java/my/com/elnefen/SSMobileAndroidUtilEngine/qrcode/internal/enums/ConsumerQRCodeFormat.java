package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.internal.enums;

/**
 * Fields of a consumer-presented QR code (EMV tags for the format indicator and application
 * template). Values are hex text ("H"), so maximum lengths count bytes. Constructor arguments are
 * ordered name, id, format, maxLength, mandatory, as in QRTemplateField.
 */
public enum ConsumerQRCodeFormat {
    PAYLOAD_FORMAT_INDICATOR("Payload Format Indicator", "85", "H", 5, true),
    APPLICATION_TEMPLATE("Application Template", "61", "H", 127, false),
    ADF_NAME("ADF Name", "4F", "H", 16, false),
    APPLICATION_PAN("Application PAN", "5A", "H", 10, false),
    SS_RESERVED_STATIC_TEMPLATE("Reserved Static Template", "63", "H", 127, false),
    POINT_OF_INIT("Point of Initiation", "01", "H", 2, false),
    QR_ENV("QR Environment Indicator", "02", "H", 2, false),
    SS_RESERVED_DYNAMIC_TEMPLATE("Reserved Dynamic Template", "64", "H", 127, false);

    private final String name;
    private final String id;
    private final String format;
    private final int maxLength;
    private final boolean mandatory;

    ConsumerQRCodeFormat(String name, String id, String format, int maxLength, boolean mandatory) {
        this.name = name;
        this.id = id;
        this.format = format;
        this.maxLength = maxLength;
        this.mandatory = mandatory;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
