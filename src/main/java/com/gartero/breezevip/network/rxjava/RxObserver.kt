/*
 * Adapts an RxJava Observer to a RequestListener. Each emitted item goes to onRequestSuccess
 * unless the subscription was disposed, an error goes to onRequestFailure, and onRequestDone
 * follows either path.
 */
package com.gartero.breezevip.network.rxjava

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RxObserver<T>(
    val requestListener: RequestListener<T>?
) :
    Observer<T> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(response: T & Any) {
        if (disposable?.isDisposed == false)
            requestListener?.onRequestSuccess(response)
        // Runs even after disposal, so done can fire without any success call.
        requestListener?.onRequestDone()
    }

    override fun onError(e: Throwable) {
        requestListener?.onRequestFailure(e is RuntimeException, e.message)
        requestListener?.onRequestDone()
    }

    override fun onComplete() {
        if (disposable?.isDisposed == false)
            disposable?.dispose()
    }
}
