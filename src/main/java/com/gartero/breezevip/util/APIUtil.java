package com.gartero.breezevip.util;

import com.gartero.breezevip.BreezeVIP;
import com.gartero.breezevip.BuildConfig;
import com.gartero.breezevip.network.ApiConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Request signing for the Java API managers, and the release switch. */
public class APIUtil {

    public static boolean IS_RELEASE = BuildConfig.IS_RELEASE;

    /** MD5 "key" of API_KEY + api + data + "Breeze" + yyyyMMddHHmm. */
    public static String genCertificateKey(String api, String data) {
        return SecurityUtil.md5(certificateSource(api, data));
    }

    /** SHA-256 "key2" of the same source. */
    public static String genCertificate2Key(String api, String data) {
        return SecurityUtil.sha256(certificateSource(api, data));
    }

    /** The e-wallet token: SHA-256 of the value followed by the member's e-wallet access key. */
    public static String getEWalletTokenNew(String value) {
        String accessKey = SharedPreferenceUtil.getEWalletAccessKey(BreezeVIP.getContext());
        return SecurityUtil.sha256(value + (accessKey == null ? "" : accessKey));
    }

    private static String certificateSource(String api, String data) {
        String time = new SimpleDateFormat("yyyyMMddHHmm", Locale.TAIWAN).format(Calendar.getInstance().getTime());
        return ApiConstant.API_KEY + api + data + "Breeze" + time;
    }
}
