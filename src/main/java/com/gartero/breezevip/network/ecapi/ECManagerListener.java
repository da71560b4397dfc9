/*
 * Callbacks for a typed result, an error, and request completion.
 */
package com.gartero.breezevip.network.ecapi;

public interface ECManagerListener<T> {

    void onSuccess(T response);

    void onError(boolean showDefaultMsg, String errorMsg);

    void onRequestDone();
}
