/*
 * Loads the branch list and exposes it to the UI through LiveData, with spinner true while the
 * request runs and errorMsg set when it fails. syncBranchList awaits getBranchList inside
 * viewModelScope, then lets handleTask pick the success or failure branch.
 */
package com.gartero.breezevip.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.database.entity.Branch
import com.gartero.breezevip.repository.BreezeRepository
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BranchListViewModel : BaseViewModel() {
    private val repository: BreezeRepository by lazy { BreezeRepository.getInstance() }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val branches = MutableLiveData<List<Branch>>()

    fun syncBranchList() {
        viewModelScope.launch {
            spinner.value = true
            val task = async { repository.getBranchList() }

            handleTask(
                task.await(), {
                    // The list is read from the repository's branchDataList, not from the awaited
                    // value, and each entry is mapped through Branch.transform before it is
                    // published.
                    val list = repository.branchDataList.map { Branch.transform(it) }
                    branches.value = list
                }, {
                    errorMsg.postValue(it?.errorMsg)
                }
            )

            spinner.value = false
        }
    }

}
