/*
 * Defines QR template fields as constants, each with a display description, a two-character ID or
 * an ID range written as "start~end", a format code, a maximum length and a mandatory flag.
 * Top-level fields and the entries nested in the alternate-language and additional-data templates
 * share one ID space here, so an ID alone does not pick a single constant.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.internal;

public enum QRTemplateField {
    PAYLOAD_FORMAT("Payload Format", "00", "N", 2, true),
    POINT_OF_INITIATION("Point of Initiation", "01", "N", 2, false),
    /**
     * This ID is a range string, so an exact ID comparison against a two-character tag never
     * matches it.
     */
    MERCHANT_ACCOUNT_INFO("Merchant Account Template", "26~51", "A", 99, true),
    MERCHANT_CATEGORY_CODE("Merchant Category Code", "52", "N", 4, true),
    TRANSACTION_CURRENCY("Transaction Currency", "53", "N", 3, true),
    TRANSACTION_AMOUNT("Transaction Amount", "54", "A", 13, false),
    TIP_INDICATOR("Tip/Convenience Fee Indicator", "55", "N", 2, false),
    TIP_FIXED("Tip/Convenience Fee Fixed", "56", "A", 13, false),
    TIP_PERCENTAGE("Tip/Convenience Percentage", "57", "A", 5, false),
    COUNTRY_CODE("Country Code", "58", "A", 2, true),
    MERCHANT_NAME("Merchant Name", "59", "A", 25, true),
    MERCHANT_CITY("Merchant City", "60", "A", 15, true),
    POSTAL_CODE("Postal Code", "61", "A", 10, false),
    ADDITIONAL_DATA_TEMPLATE("Additional Data Template", "62", "S", 99, false),
    CRC("Cyclic Redundancy Check", "63", "A", 4, true),
    MERCHANT_ALT_LANG_TEMPLATE("Merchant Alternate Language Template", "64", "S", 99, false),
    UNRESERVED("Unreserved Template", "80~91", "S", 99, false),
    /**
     * Reuses "00", the same ID as PAYLOAD_FORMAT; it is told apart only by the template it sits
     * in.
     */
    ALT_LANG("Alternate Language", "00", "S", 99, false),
    ALT_MERCHANT_NAME("Alternate Merchant Name", "01", "S", 99, false),
    ALT_MERCHANT_CITY("Alternate Merchant City", "02", "S", 99, false),
    /**
     * IDs "01" to "09" here overlap POINT_OF_INITIATION and the alternate-language entries.
     */
    ADD_BILL_NUMBER("Bill Number", "01", "A", 25, false),
    ADD_MOBILE_NUMBER("Mobile Number", "02", "A", 25, false),
    ADD_STORE_LABEL("Store Label", "03", "A", 25, false),
    ADD_LOYALTY_NUMBER("Loyalty Number", "04", "A", 25, false),
    ADD_REFERENCE_LABEL("Reference Label", "05", "A", 25, false),
    ADD_CUSTOMER_LABEL("Customer Label", "06", "A", 25, false),
    ADD_TERMINAL_LABEL("Terminal Label", "07", "A", 25, false),
    ADD_PURPOSE_OF_TRANSACTION("Purpose of Transaction", "08", "A", 25, false),
    ADD_CONSUMER_DATA_REQUEST("Consumer Data Request", "09", "A", 3, false);

    private String description;
    private String format;
    private String id;
    private boolean mandatory;
    private int maxLength;

    /**
     * Parameters come in a different order from the field declarations: ID second, then format,
     * and maximum length before the mandatory flag.
     */
    QRTemplateField(String description, String id, String format, int maxLength, boolean mandatory) {
        this.description = description;
        this.id = id;
        this.format = format;
        this.maxLength = maxLength;
        this.mandatory = mandatory;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getFormat() {
        return this.format;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }
}
