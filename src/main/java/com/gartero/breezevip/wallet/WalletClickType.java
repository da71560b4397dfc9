/*
 * Lists the wallet actions a click can stand for; the shown code only declares these constants.
 */
package com.gartero.breezevip.wallet;

public enum WalletClickType {
    MY_QR_CODE,
    SCANNER,
    ADD_CARD,
    MY_CARD,
    HISTORY,
    SET_PASS_CODE,
    RESET_PASS_CODE,
    SET_INVOICE,
    BREEZE_COUPON,
    MORE,
    MY_COUPON,
    ONLINE_ORDER,
    GUIDE,
    Q_AND_A,
    OPEN_FINGER,
    CLOSE_FINGER;
}
