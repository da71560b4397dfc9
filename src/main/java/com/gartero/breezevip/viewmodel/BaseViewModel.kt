/*
 * Decides the outcome of a response: runs the success callback when success is true, otherwise the
 * failure callback, and returns true on failure.
 */
package com.gartero.breezevip.viewmodel

import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.BaseResponse

abstract class BaseViewModel : ViewModel() {
    fun handleTask(
        response: BaseResponse?,
        doOnSuccess: (() -> Unit)? = null,
        doOnFailure: ((BaseResponse?) -> Unit)? = null
    ): Boolean {
        if (response?.success == true) {
            doOnSuccess?.invoke()
        } else {
            doOnFailure?.invoke(response)
        }
        // A null response counts as failure, so handleTask(null) returns true.
        return !(response?.success ?: false)
    }
}
