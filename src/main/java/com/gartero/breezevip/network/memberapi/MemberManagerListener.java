/*
 * Receives each MemberApiManager call's result, error and completion notice.
 */
package com.gartero.breezevip.network.memberapi;

public interface MemberManagerListener<T> {
    void onSuccess(T data);
    void onError(boolean isApiError, String errorMessage);
    void onRequestDone();
}
