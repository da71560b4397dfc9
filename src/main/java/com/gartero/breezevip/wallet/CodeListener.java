/*
 * Declares callbacks that report either an obtained code or an error message.
 */
package com.gartero.breezevip.wallet;

public interface CodeListener {
    void onSuccess(String code);
    void onError(String msg);
}
