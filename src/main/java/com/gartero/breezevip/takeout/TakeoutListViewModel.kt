/*
 * Loads dining branches and the shops of one selected branch from a repository on an IO coroutine
 * scope, publishing results, a spinner flag and error text through LiveData. refresh picks a
 * branch first when none is set, then fetches its shops; getDiningBranchShop switches branch. Both
 * share targetBranchId, and a shop result is posted only if its branch is still the selected one.
 * onCleared cancels all launched work.
 */
package com.gartero.breezevip.takeout

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.BranchListDialogFragment
import com.gartero.breezevip.network.breeze.DiningShop
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TakeoutListViewModel : ViewModel() {

    companion object {
        const val TAG = "TakeoutListViewModel"
    }
    /**
     * Parent of every coroutine started by scope(), so cancelling it in onCleared stops them all.
     */
    private val job = Job()
    private val scope : CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val repository : TakeOutRepository by lazy { TakeOutRepository.getInstance() }

    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()
    val targetBranch = MutableLiveData<BranchListDialogFragment.Branch?>()
    val shops = MutableLiveData<List<DiningShop>>()
    val branchList = MutableLiveData<List<BranchListDialogFragment.Branch>>()

    /**
     * Written on the caller's thread and read on IO threads, hence volatile.
     */
    @Volatile
    var targetBranchId : String? = null

    fun refresh() {
        Log.d(TAG, "refresh")
        scope {
            targetBranch.value?:kotlin.run {
                repository.getDiningBranch()?.also { dining ->
                    val branchs = mutableListOf<BranchListDialogFragment.Branch>()
                    // An explicit selection beats the server default: with targetBranchId "b2" and
                    // default "b1", branch "b2" is selected.
                    val effectId = targetBranchId ?: dining.defaultBranch
                    dining.branches.forEach {
                        BranchListDialogFragment.Branch(it.id, it.name).also{branch ->
                            branchs.add(branch)

                            if(it.id == effectId){
                                targetBranch.postValue(branch)
                                targetBranchId = it.id
                            }
                        }
                    }
                    branchList.postValue(branchs)
                }
            }

            // If no branch matched, this throws and scope() posts the message to errorMsg.
            val branchId = targetBranchId ?: throw IllegalStateException("No branch selected")
            repository.getDiningBranchShop(branchId)?.also {
                // Drops results for a branch the user has already switched away from.
                if (branchId == targetBranchId) shops.postValue(it.shops)
            }
        }
    }

    fun getDiningBranchShop(branchId:String){
        // Set before launching so earlier in-flight requests see a mismatch and drop their
        // results.
        targetBranchId = branchId
        scope {
            repository.getDiningBranchShop(branchId)?.also {
                if (branchId == targetBranchId) shops.postValue(it.shops)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    // Runs the block on the IO scope, showing the spinner and reporting errors.
    private fun scope(block:suspend ()->Unit): Job {
        return scope.launch {
            try{
                errorMsg.postValue(null)
                spinner.postValue(true)
                block()
            } catch (e: UnknownHostException){
                // Only unresolved hosts get the localized disconnect message; other exceptions
                // post their raw message.
                errorMsg.postValue(BreezeVIP.getContext().getString(R.string.error_msg_network_disconnect) )
            }catch (e:Exception){
                e.printStackTrace()
                errorMsg.postValue(e.message)
            }finally {
                spinner.postValue(false)
            }
        }
    }
}
