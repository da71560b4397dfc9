/*
 * Turns a server error code string into a user-facing message taken from the app's string
 * resources. The code constants below are the keys, and getMessage compares the given code against
 * them one at a time in an if-else chain, returning the text of the first match. A code with no
 * branch gets the generic error text with the code appended. A null Context short-circuits to a
 * fixed English message before any resource lookup.
 */
package com.gartero.breezevip.connection;

import android.content.Context;

import com.gartero.breezevip.R;

/**
 * Holds only static members, so callers use getMessage and the public code constants without
 * needing an instance.
 */
public class APIErrHelper {

    /**
     * Codes are kept as strings, so matching is exact text equality: "3001" matches this branch,
     * while "3001 " with a trailing space does not and ends in the generic fallback.
     */
    private static final String ERROR_ACCOUNT_PWD = "3001";
    private static final String ERROR_ACCOUNT_REGISTERED = "3002";
    /**
     * Unlike the private final codes, this one is public and not final, so other classes can
     * compare a response code against it directly. getMessage reads whatever value the field holds
     * at the moment of the call.
     */
    public static String ERROR_ACCOUNT_NOT_EXIST = "3003";
    public static String ERROR_ACCOUNT_NOT_VERIFY = "3004";
    private static final String ERROR_NAME_WORDING = "3005";
    private static final String ERROR_COLUMN_FORMAT = "3006";
    public static String ERROR_ACCOUNT_NEED_VERIFY = "3007";
    private static final String ERROR_PHONE_NUMBER_FORMAT = "3008";
    private static final String ERROR_REFER_PHONE_NUMBER_NOT_EXIST = "3009";
    private static final String ERROR_REFER_PHONE_NOT_YOURS = "3010";
    private static final String ERROR_REFER_PHONE_FRIEND_ALREADY_EXIST = "3011";
    private static final String ERROR_REFER_EVENT_NOT_EXIST = "3012";
    private static final String ERROR_NO_EDM_INFO = "3013";
    public static String ERROR_NO_ADS_INFO = "3014";
    private static final String ERROR_CERTIFICATE_CODE_NOT_EXIST = "3015";
    private static final String ERROR_CERTIFICATE_CODE_OVERDUE = "3016";
    private static final String ERROR_CERTIFICATE_CODE_NOT_CORRECT = "3017";
    public static String ERROR_FREEZE_NOT_CONFIRM = "3018";
    private static final String ERROR_WRONG_TIME_FORMAT = "3019";
    private static final String ERROR_REFER_FRIEND_LIMIT = "3020";
    private static final String ERROR_REFER_SEND_SMS_LIMIT = "3021";
    private static final String ERROR_REFER_FRIEND_ALREADY_SUBMIT = "3022";
    public static String ERROR_NO_NEWS = "3023";

    // 個人資料相關
    private static final String ERROR_INPUT_CORRECT_NAME = "3024";
    private static final String ERROR_INPUT_CORRECT_PHONE_NUMBER = "3025";
    private static final String ERROR_ID_NOT_CORRECT = "3026";
    private static final String ERROR_ID_ALREADY_REGED = "3027";
    private static final String ERROR_EMAIL_NOT_CORRECT = "3028";
    private static final String ERROR_EMAIL_ALREADY_REGED = "3029";
    private static final String ERROR_ADDR_NOT_CORRECT = "3030";
    private static final String ERROR_USER_INFO_NOT_COMPLETE = "3031";
    private static final String ERROR_NOT_MATCH_GET_POINT = "3032";
    private static final String ERROR_USER_NOT_EXIST = "3033";
    public static String ERROR_RESEND_VERIFY_CODE_30_SEC = "3034";
    private static final String ERROR_INCORRECT_PASSPORT = "3035";
    private static final String ERROR_ADDRESS_KEYWORD = "3036";
    private static final String ERROR_ADDRESS_NO = "3037";
    private static final String ERROR_FORGET_PHONE_NOT_EXIST = "3038";

    /**
     * getMessage has no branch for either transaction code, so passing "6007" yields the generic
     * text followed by 6007.
     */
    public static String ERROR_TRANSACTION_OTP_CANCELED = "6007";
    public static String ERROR_TRANSACTION_CARD_ERROR = "6405";

    /**
     * An int rather than a string, so it cannot be passed to getMessage as is. Converted to "52"
     * it would match no branch and get the generic text.
     */
    public static int ERROR_USER_DATA_INCOMPLETE = 52;

    private static final String ERROR_DB_STORE_FAIL = "9001";
    /**
     * Leading zeros are part of the code: "0002" matches its branch, but "2" does not and falls to
     * the generic message.
     */
    private static final String ERROR_API_VERIFY = "0002";

    /**
     * Returns the localized text for errorID. Each test is written as constant.equals(errorID),
     * never the other way round, so a null errorID does not throw; it matches nothing and reaches
     * the final else.
     */
    public static String getMessage(Context context, String errorID) {

        // Checked first because every branch below reads resources through the Context. The fixed
        // text is not localized and ignores errorID.
        if (context == null) return "Network error!";

        String apiMessage;

        if (ERROR_ACCOUNT_PWD.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_pwd_error);
        } else if (ERROR_ACCOUNT_REGISTERED.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_registered_error);
        } else if (ERROR_ACCOUNT_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_not_exist_error);
        } else if (ERROR_ACCOUNT_NOT_VERIFY.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_not_verify_error);
        } else if (ERROR_NAME_WORDING.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_name_error);
        } else if (ERROR_COLUMN_FORMAT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_column_format_error);
        } else if (ERROR_ACCOUNT_NEED_VERIFY.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_account_need_verify_error);
        } else if (ERROR_PHONE_NUMBER_FORMAT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_phone_number_error);
        } else if (ERROR_DB_STORE_FAIL.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_db_store_error);
        } else if (ERROR_API_VERIFY.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_verify_error);
        } else if (ERROR_REFER_PHONE_NUMBER_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_friend_phone_number_not_available);
        } else if (ERROR_REFER_PHONE_NOT_YOURS.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_refer_you_error);
        } else if (ERROR_REFER_PHONE_FRIEND_ALREADY_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_friend_already_refer);
        } else if (ERROR_REFER_EVENT_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_friend_refer_event_not_available);
        } else if (ERROR_NO_EDM_INFO.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_no_edm);
        } else if (ERROR_NO_ADS_INFO.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_no_ads);
        } else if (ERROR_CERTIFICATE_CODE_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_certificate_code_not_exist);
        } else if (ERROR_CERTIFICATE_CODE_OVERDUE.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_certificate_code_overdue);
        } else if (ERROR_CERTIFICATE_CODE_NOT_CORRECT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_certificate_code_not_correct);
        } else if (ERROR_FREEZE_NOT_CONFIRM.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_freeze_not_confirm);
        } else if (ERROR_WRONG_TIME_FORMAT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_wrong_time_format);
        } else if (ERROR_REFER_FRIEND_LIMIT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_refer_friend_limit);
        } else if (ERROR_REFER_SEND_SMS_LIMIT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_send_sms_limit);
        } else if (ERROR_REFER_FRIEND_ALREADY_SUBMIT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_refer_friend_already_submit);
        } else if (ERROR_NO_NEWS.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_no_news);
        } else if (ERROR_INPUT_CORRECT_NAME.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_name_incorrect);
        } else if (ERROR_INPUT_CORRECT_PHONE_NUMBER.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_phone_number_incorrect);
        } else if (ERROR_ID_NOT_CORRECT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_id_number_incorrect);
        } else if (ERROR_ID_ALREADY_REGED.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_id_number_been_reg);
        } else if (ERROR_EMAIL_NOT_CORRECT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_email_incorrect);
        } else if (ERROR_EMAIL_ALREADY_REGED.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_email_been_reg);
        } else if (ERROR_ADDR_NOT_CORRECT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_addr_incorrect);
        } else if (ERROR_USER_INFO_NOT_COMPLETE.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_user_info_not_complete);
        } else if (ERROR_NOT_MATCH_GET_POINT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_not_match_get_point);
        } else if (ERROR_USER_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_user_not_exist);
        } else if (ERROR_RESEND_VERIFY_CODE_30_SEC.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_verify_code_30_sec);
        } else if (ERROR_INCORRECT_PASSPORT.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_incorrect_passport);
        } else if (ERROR_ADDRESS_KEYWORD.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_no_address_keyword);
        } else if (ERROR_ADDRESS_NO.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_no_address_no);
        } else if (ERROR_FORGET_PHONE_NOT_EXIST.equals(errorID)) {
            apiMessage = context.getResources().getString(R.string.api_forget_phone_not_exist);
        } else {
            // Fallback for any code without a branch. String concatenation appends the raw code,
            // so "1234" yields the generic text followed by 1234, and a null errorID yields it
            // followed by the word null. No separator is inserted here.
            apiMessage = context.getResources().getString(R.string.api_generic_error) + errorID;
        }
        return apiMessage;
    }
}
