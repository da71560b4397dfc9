/*
 * Callbacks for one request: a result or a failure, then completion.
 */
package com.gartero.breezevip.network.rxjava

interface RequestListener<T> {
    fun onRequestSuccess(response: T)

    fun onRequestFailure(isApiFailure: Boolean, errorMsg: String?)

    fun onRequestDone()
}
