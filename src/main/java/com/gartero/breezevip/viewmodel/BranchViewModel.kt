/*
 * Keeps branch data for the UI by giving access to the repository's branch map and running the
 * branch sync on an IO coroutine scope that is cancelled when the ViewModel is cleared.
 */
package com.gartero.breezevip.viewmodel

import androidx.lifecycle.ViewModel
import com.gartero.breezevip.database.entity.Branch
import com.gartero.breezevip.repository.BreezeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BranchViewModel : ViewModel() {
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val repository by lazy { BreezeRepository.getInstance() }
    /**
     * Reading repository here creates the lazy repository as soon as the ViewModel is built.
     */
    val branchMap: HashMap<String, Branch> = repository.branchMap

    fun syncBranchList() {
        // Calls the private scope helper, not the scope field, so exceptions are printed rather
        // than propagated.
        scope {
            repository.syncBranchList()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops any sync still running in scope.
        job.cancel()
    }

    // Runs the block on the IO scope, printing any exception it throws
    private fun scope(block: suspend () -> Unit) =
        scope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
