/*
 * Builds and reads consumer QR codes as Base64 text over binary tag-length-value data. generate
 * fills in a default payload format indicator, then encodeConsumerData writes the payload
 * indicator, an application template, a static template and dynamic templates as one hex string,
 * then turns it into bytes and Base64. parse reverses the outer steps: Base64 to bytes to hex,
 * splitObjects into top-level objects, then parseFields splits the known nested templates and
 * decodes each value from hex to UTF-8 text. Top-level and most nested lengths are hex byte
 * counts, while dynamic template items use decimal character counts.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.internal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.QRCodeException;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto.ConsumerQRDTO;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto.MerchantQRDTO;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto.QRObject;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto.TemplateItem;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.internal.enums.ConsumerQRCodeFormat;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;

public class QRConsumerCodec {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static QRConsumerCodec instance;

    public static final QRConsumerCodec getInstance() {
        if (instance == null) {
            instance = new QRConsumerCodec();
        }
        return instance;
    }

    /**
     * Changes the caller's DTO: a null payload format indicator is set to the hex form of "CPV01"
     * before encoding.
     */
    public String generate(ConsumerQRDTO consumerQRDTO) throws QRCodeException {
        if (consumerQRDTO == null) {
            throw new QRCodeException(String.format("%s cannot be null/empty!", MerchantQRDTO.class.getName()));
        }
        if (consumerQRDTO.getPayloadFormatIndicator() == null) {
            // Values are placed into the hex string unchanged by encodeConsumerData, so DTO fields
            // passed to generate must already be hex text, as this default is.
            consumerQRDTO.setPayloadFormatIndicator(HexUtil.encodeToString("CPV01".getBytes(StandardCharsets.UTF_8)));
        }
        return encodeConsumerData(consumerQRDTO);
    }

    public ConsumerQRDTO parse(String qrCode) throws QRCodeException {
        String hexData;
        // The empty check runs before decoding, so Base64 is never given blank input.
        if (StringFormatUtil.isEmptyString(qrCode)) {
            throw new QRCodeException(String.format("%s cannot be null/empty!", "QR CODE"));
        }
        try {
            // The bytes are re-expressed as hex, two characters per byte, because splitObjects and
            // parseObject slice hex characters; any decode failure becomes a QRCodeException
            // without the original cause.
            hexData = HexUtil.encodeToString(Base64.decode(qrCode));
        } catch (Exception e) {
            throw new QRCodeException(String.format("Parse QRCode error occur at line %s !", "QR CODE"));
        }
        if (StringFormatUtil.isEmptyString(hexData)) {
            throw new QRCodeException(String.format("%s cannot be null/empty!", "QR CODE"));
        }
        // Top-level objects always carry hex byte-count lengths.
        List<String> objects = splitObjects(hexData, true);
        if (objects != null && !objects.isEmpty()) {
            return parseFields(objects, hexData);
        }
        throw new QRCodeException(String.format("%s cannot be null/empty!", "QR CODE"));
    }

    private String encodeFormatField(ConsumerQRCodeFormat format, String value) throws QRCodeException {
        String lengthField;
        // If QRValidator.validate returns false for the mandatory check, the field is left out by
        // returning an empty string instead of failing.
        boolean validate = QRValidator.validate(format.isMandatory(), format.getName(), value);
        String empty = "";
        if (!validate) {
            return empty;
        }
        QRValidator.validate(format.getFormat(), format.getName(), value);
        QRValidator.validate(format.getMaxLength(), format.getFormat(), format.getName(), value);
        // For hex-format fields the length counts bytes: a 10-character value gives 10 / 2 = 5,
        // padded to "05" and parsed back to 5 before HexUtil.fromInt, so the padding has no effect
        // here.
        if (format.getFormat().equals("H")) {
            lengthField = HexUtil.fromInt(Integer.parseInt(String.format("%2s", Integer.valueOf(value.length() / 2)).replace(' ', '0')));
        } else {
            // Other formats count characters in decimal, zero-padded to two digits: a 7-character
            // value gives "07".
            lengthField = String.valueOf(String.format("%2s", Integer.valueOf(value.length())).replace(' ', '0'));
        }
        QRValidator.validate(lengthField);
        return concatFields(format.getId(), lengthField, value);
    }

    private String encodeFieldWithType(String id, String value, String format) throws QRCodeException {
        String lengthField;
        if (format.equals("H")) {
            lengthField = HexUtil.fromInt(Integer.parseInt(String.format("%2s", Integer.valueOf(value.length() / 2)).replace(' ', '0')));
        } else {
            lengthField = String.valueOf(String.format("%2s", Integer.valueOf(value.length())).replace(' ', '0'));
        }
        QRValidator.validate(lengthField);
        return concatFields(id, lengthField, value);
    }

    /**
     * Always uses a decimal character count, matching the decimal lengths parseFields expects
     * inside dynamic templates.
     */
    private String encodeField(String id, String value) throws QRCodeException {
        String lengthField = String.valueOf(String.format("%2s", Integer.valueOf(value.length())).replace(' ', '0'));
        QRValidator.validate(lengthField);
        return concatFields(id, lengthField, value);
    }

    private String concatFields(String id, String lengthField, String value) {
        return id.concat(lengthField).concat(value);
    }

    // Splits TLV data into id + length + content strings; lengths are hex byte counts when isHexLength is set, decimal otherwise.
    private List<String> splitObjects(String data, Boolean isHexLength) throws QRCodeException {
        int length = data.length();
        int position = 0;
        ArrayList<String> objects = new ArrayList();
        while (position < length) {
            try {
                int tagEnd = position + 2;
                String tag = data.substring(position, tagEnd);
                position = tagEnd;
                String lengthField = data.substring(tagEnd, tagEnd + 2);
                position = tagEnd + 2;
                Integer contentLength = 0;
                if (isHexLength.booleanValue()) {
                    contentLength = Integer.valueOf(new BigInteger(lengthField, 16).intValue() * 2);
                } else {
                    contentLength = Integer.valueOf(Integer.parseInt(lengthField));
                }
                // Example with hex lengths: "0103414243" gives tag "01", length "03", 3 * 2 = 6
                // content characters "414243"; with decimal lengths, "0103ABC" gives content
                // "ABC".
                String content = data.substring(position, contentLength.intValue() + position);
                position += contentLength.intValue();
                objects.add(tag.concat(lengthField).concat(content));
            } catch (Exception e) {
                // A tag, length or content that runs past the end of the data, or a length that is
                // not a number, is reported with the position reached at the failure.
                throw new QRCodeException(String.format("Parse QRCode error occur at line %s !", Integer.valueOf(position)), e);
            }
        }
        return objects;
    }

    private ConsumerQRDTO parseFields(List<String> objects, String data) throws QRCodeException {
        ConsumerQRDTO consumerQRDTO = new ConsumerQRDTO();
        HashMap templateMap = new HashMap();
        for (String objectData : objects) {
            QRObject object = parseObject(objectData, true);
            // Top-level IDs are compared ignoring case, and unrecognised top-level IDs are skipped
            // without error.
            if (object.getId().equalsIgnoreCase(ConsumerQRCodeFormat.PAYLOAD_FORMAT_INDICATOR.getId())) {
                consumerQRDTO.setPayloadFormatIndicator(StringCodecUtil.decodeUTF8(HexUtil.decode(object.getContent())));
            }
            if (object.getId().equalsIgnoreCase(ConsumerQRCodeFormat.APPLICATION_TEMPLATE.getId())) {
                List<String> applicationObjects = splitObjects(object.getContent(), true);
                if (applicationObjects != null && !applicationObjects.isEmpty()) {
                    for (String applicationData : applicationObjects) {
                        QRObject applicationObject = parseObject(applicationData, true);
                        if (applicationObject.getId().equalsIgnoreCase(ConsumerQRCodeFormat.ADF_NAME.getId())) {
                            consumerQRDTO.setApplicationLabel(StringCodecUtil.decodeUTF8(HexUtil.decode(applicationObject.getContent())));
                        } else if (applicationObject.getId().equalsIgnoreCase(ConsumerQRCodeFormat.APPLICATION_PAN.getId())) {
                            consumerQRDTO.setApplicationPan(StringCodecUtil.decodeUTF8(HexUtil.decode(applicationObject.getContent())));
                        } else {
                            // Inside the application template only the ADF name and application
                            // PAN IDs are accepted; any other ID stops parsing.
                            throw new QRCodeException(String.format("Parse QRCode alternate language exception, unknown ID %s ", applicationObject.getId()));
                        }
                    }
                }
            }
            if (object.getId().equalsIgnoreCase(ConsumerQRCodeFormat.SS_RESERVED_STATIC_TEMPLATE.getId())) {
                List<String> staticObjects = splitObjects(object.getContent(), true);
                if (staticObjects != null && !staticObjects.isEmpty()) {
                    for (String staticData : staticObjects) {
                        QRObject staticObject = parseObject(staticData, true);
                        // Static template IDs are compared with exact case, unlike the top-level
                        // and application template IDs.
                        if (staticObject.getId().equals(ConsumerQRCodeFormat.POINT_OF_INIT.getId())) {
                            consumerQRDTO.setSsReservedPointOfInit(StringCodecUtil.decodeUTF8(HexUtil.decode(staticObject.getContent())));
                        } else if (staticObject.getId().equals(ConsumerQRCodeFormat.QR_ENV.getId())) {
                            consumerQRDTO.setSsReservedQREnvIndicator(StringCodecUtil.decodeUTF8(HexUtil.decode(staticObject.getContent())));
                        } else {
                            throw new QRCodeException(String.format("Parse QRCode alternate language exception, unknown ID %s ", staticObject.getId()));
                        }
                    }
                }
            }
            if (object.getId().equalsIgnoreCase(ConsumerQRCodeFormat.SS_RESERVED_DYNAMIC_TEMPLATE.getId())) {
                // Dynamic template items use decimal lengths that count hex characters directly,
                // not bytes.
                List<String> dynamicObjects = splitObjects(object.getContent(), false);
                if (dynamicObjects != null && !dynamicObjects.isEmpty()) {
                    ArrayList templateItems = new ArrayList();
                    for (String dynamicData : dynamicObjects) {
                        QRObject dynamicObject = parseObject(dynamicData, false);
                        TemplateItem templateItem = new TemplateItem();
                        templateItem.setId(dynamicObject.getId());
                        templateItem.setContent(StringCodecUtil.decodeUTF8(HexUtil.decode(dynamicObject.getContent())));
                        templateItems.add(templateItem);
                    }
                    // The key is always the dynamic template ID, so a second dynamic template
                    // object replaces the item list of the first in the same map.
                    templateMap.put(object.getId(), templateItems);
                    consumerQRDTO.setSsReservedDynamicTemplateMap(templateMap);
                }
            }
        }
        return consumerQRDTO;
    }

    /**
     * Called only with strings produced by splitObjects, so the length field always fits the data;
     * the same hex-or-decimal length rule applies.
     */
    private QRObject parseObject(String data, Boolean isHexLength) {
        QRObject object = new QRObject();
        object.setId(data.substring(0, 2));
        object.setLen(data.substring(2, 4));
        Integer contentLength = 0;
        if (isHexLength.booleanValue()) {
            contentLength = Integer.valueOf(new BigInteger(object.getLen(), 16).intValue() * 2);
        } else {
            contentLength = Integer.valueOf(Integer.parseInt(object.getLen()));
        }
        object.setContent(data.substring(4, contentLength.intValue() + 4));
        contentLength.intValue();
        return object;
    }

    private String encodeConsumerData(ConsumerQRDTO consumerQRDTO) throws QRCodeException {
        StringBuilder sb = new StringBuilder();
        sb.append(encodeFormatField(ConsumerQRCodeFormat.PAYLOAD_FORMAT_INDICATOR, consumerQRDTO.getPayloadFormatIndicator()));
        // The application template is built from its inner fields first, ADF name before PAN, and
        // is written only when at least one of them is present.
        String applicationTemplate = StringFormatUtil.isEmptyString(consumerQRDTO.getApplicationLabel()) ? "" : "" + encodeFieldWithType(ConsumerQRCodeFormat.ADF_NAME.getId(), consumerQRDTO.getApplicationLabel(), ConsumerQRCodeFormat.ADF_NAME.getFormat());
        if (!StringFormatUtil.isEmptyString(consumerQRDTO.getApplicationPan())) {
            applicationTemplate = applicationTemplate + encodeFieldWithType(ConsumerQRCodeFormat.APPLICATION_PAN.getId(), consumerQRDTO.getApplicationPan(), ConsumerQRCodeFormat.APPLICATION_PAN.getFormat());
        }
        if (!StringFormatUtil.isEmptyString(applicationTemplate)) {
            // The assembled inner fields are wrapped as one object whose length covers all of
            // them.
            sb.append(encodeFormatField(ConsumerQRCodeFormat.APPLICATION_TEMPLATE, applicationTemplate));
        }
        // The static template follows the same pattern, point of initiation before QR environment
        // indicator.
        String staticTemplate = StringFormatUtil.isEmptyString(consumerQRDTO.getSsReservedPointOfInit()) ? "" : "" + encodeFieldWithType(ConsumerQRCodeFormat.POINT_OF_INIT.getId(), consumerQRDTO.getSsReservedPointOfInit(), ConsumerQRCodeFormat.POINT_OF_INIT.getFormat());
        if (!StringFormatUtil.isEmptyString(consumerQRDTO.getSsReservedQREnvIndicator())) {
            staticTemplate = staticTemplate + encodeFieldWithType(ConsumerQRCodeFormat.QR_ENV.getId(), consumerQRDTO.getSsReservedQREnvIndicator(), ConsumerQRCodeFormat.QR_ENV.getFormat());
        }
        if (!StringFormatUtil.isEmptyString(staticTemplate)) {
            sb.append(encodeFormatField(ConsumerQRCodeFormat.SS_RESERVED_STATIC_TEMPLATE, staticTemplate));
        }
        if (consumerQRDTO.getSsReservedDynamicTemplateMap() != null) {
            sb.append(encodeTemplateMap(ConsumerQRCodeFormat.SS_RESERVED_DYNAMIC_TEMPLATE, consumerQRDTO.getSsReservedDynamicTemplateMap()));
        }
        // The whole hex string is decoded to bytes before Base64, so every encoded piece must be
        // an even-length hex string.
        return Base64.encodeToString(HexUtil.decode(sb.toString()));
    }

    /**
     * Each map entry becomes one complete dynamic template object; the map key is not written,
     * since the ID comes from format, and entries appear in the map's iteration order.
     */
    private String encodeTemplateMap(ConsumerQRCodeFormat format, Map<String, List<TemplateItem>> map) throws QRCodeException {
        String result = "";
        String templateData = result;
        for (Map.Entry<String, List<TemplateItem>> entry : map.entrySet()) {
            entry.getKey();
            List<TemplateItem> value = entry.getValue();
            templateData = "";
            // A null or empty item list leaves templateData empty, and encodeFormatField then
            // decides through its mandatory check whether the empty object is emitted.
            if (value != null && !value.isEmpty()) {
                for (TemplateItem templateItem : value) {
                    templateData = templateData + encodeField(templateItem.getId(), templateItem.getContent());
                }
            }
            result = result + encodeFormatField(format, templateData);
        }
        return result;
    }
}
