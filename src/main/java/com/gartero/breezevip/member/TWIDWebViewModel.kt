/*
 * Fetches the verification result for a member from the shared repository on viewModelScope and
 * passes it to an optional callback. errorMsg is never written here.
 */
package com.gartero.breezevip.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.network.BaseResponse
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class TWIDWebViewModel : BaseViewModel() {
    private val repository by lazy {
        MemberRepository.getInstance()
    }

    val errorMsg = MutableLiveData<String>()

    fun getTWIDServiceToken(
        memberId: String,
        verifyNo: String,
        function: ((BaseResponse?) -> Unit)? = null,
    ) {
        // If the view model is cleared first, the launch is cancelled and the callback never runs.
        viewModelScope.launch {
            val result = repository.getTWIDResult(memberId, verifyNo)
            function?.invoke(result)
        }
    }
}
