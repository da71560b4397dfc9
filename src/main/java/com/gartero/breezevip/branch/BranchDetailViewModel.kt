/*
 * Loads the branch list and the shops of one floor, running each repository call in a coroutine on
 * the IO dispatcher tied to this ViewModel. Branch-list and floor requests each report through
 * their own spinner and error LiveData, wrapped by scopeAll and scopeDetail. Results are posted
 * from the background thread for the UI to observe.
 */
package com.gartero.breezevip.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.repository.BreezeRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BranchDetailViewModel : ViewModel() {
    private val repository: BreezeRepository by lazy { BreezeRepository.getInstance() }

    /**
     * Parent of every coroutine launched through scope, so cancelling it in onCleared stops
     * pending requests.
     */
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    // currently running floor-shop request
    private var detailJob: Job? = null

    // for normal
    val errorMsg = MutableLiveData<String>()
    val spinnerAll = MutableLiveData<Boolean>()
    val branches = MutableLiveData<BranchInfo>()

    // for detailed
    val spinnerDetail = MutableLiveData<Boolean>()
    val errorMsgDetail = MutableLiveData<String>()
    val targetBranch = MutableLiveData<BranchInfo.DataBean.BranchesBean>()
    val targetFloor = MutableLiveData<Pair<String, BranchShopInfo>>()

    /**
     * Read when a floor request runs, so it should be set before syncFloorShops is called.
     */
    var targetBranchId = ""
    var targetFloorId = ""

    fun syncBranchesInfo() {
        scopeAll {
            val info = repository.syncBranchesInfo()
            // A null result leaves branches unchanged, while the finally block in scopeAll still
            // clears the spinner.
            if (info != null) {
                branches.postValue(info)
            }
        }
    }

    /**
     * With no argument this reloads the current floor. An active earlier request is cancelled so
     * an older floor cannot overwrite a newer one.
     */
    fun syncFloorShops(floorId: String = targetFloorId) {
        targetFloorId = floorId
        if (detailJob?.isActive == true) {
            detailJob?.cancel()
        }
        detailJob = scopeDetail {
            val floor = repository.getBranchShops(targetBranchId, floorId)
            if (floor != null) {
                // The floor id is posted with the shops so observers know which floor they belong
                // to.
                targetFloor.postValue(Pair(floorId, floor))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    // Runs on the IO dispatcher
    private fun scopeAll(block: suspend () -> Unit) = scope.launch {
        try {
            spinnerAll.postValue(true)
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
        } finally {
            spinnerAll.postValue(false)
        }
    }

    /**
     * A cancelled request posts no error and leaves spinnerDetail as it was.
     */
    private fun scopeDetail(block: suspend () -> Unit) = scope.launch {
        try {
            spinnerDetail.postValue(true)
            block()
            spinnerDetail.postValue(false)
        } catch (e: CancellationException) {
            // ignore
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsgDetail.postValue(e.message)
            spinnerDetail.postValue(false)
        }
    }
}
