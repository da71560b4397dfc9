/*
 * Runs the e-wallet EULA acceptance and then a light user-data sync, one after the other. Progress
 * is shown through spinner and failures through errorMsg. The caller's completion runs only from
 * the sync's success callback.
 */
package com.gartero.breezevip.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.extension.lazy
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class IdentityConfirmStatusViewModel : BaseViewModel() {
    private val repository by lazy { MemberRepository.getInstance() }

    /*
     * Observable.
     */
    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String?>()

    /*
     * Function.
     */
    fun acceptUserEWalletEula(completion: (() -> Unit)? = null) {
        viewModelScope.launch {
            spinner.value = true

            val task1 = async { repository.acceptUserEWalletEula() }
            // Deferred; only runs once awaited.
            val task2 = lazy { repository.syncUserDataLite() }

            // If handleTask returns true for the acceptance step, the flow stops here and the sync
            // never starts. The spinner must be cleared before returning, or it stays shown.
            if (handleTask(task1.await(), null, {
                    errorMsg.postValue(it?.errorMsg)
                })) {
                    spinner.value = false
                return@launch
            }

            handleTask(task2.await(), {
                    completion?.invoke()
                }, {
                    errorMsg.postValue(it?.errorMsg)
                })

            spinner.value = false
        }
    }
}
