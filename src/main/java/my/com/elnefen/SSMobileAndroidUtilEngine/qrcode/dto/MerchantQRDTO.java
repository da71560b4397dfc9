package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto;

/**
 * Merchant-presented QR data. Only its name is used (in QRConsumerCodec's null-input message).
 */
public class MerchantQRDTO {
}
