/*
 * Records a view of one pop news item by calling the navigation repository on a background IO
 * coroutine, and calls an optional callback when the repository returns a response. The newsList
 * LiveData holder is exposed for observers, while the count request runs in this view model's own
 * scope.
 */
package com.gartero.breezevip.viewmodel.popnews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.vo.PopNews
import com.gartero.breezevip.repository.NavigationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PopNewsDialogViewModel : ViewModel() {

    private val navigationRepository by lazy { NavigationRepository.getInstance() }
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val newsList: MutableLiveData<List<PopNews>> = MutableLiveData()

    fun addPopNewsCount(id: Int, completion: (() -> Unit)? = null) {
        scope.launch {
            try {
                coroutineScope {
                    val deferredResponse = listOf(
                        async {
                            val response = navigationRepository.addPopNewsCount(id)
                            if (response != null) {
                                // The callback runs on an IO dispatcher thread, not the main
                                // thread, and only for a non-null response; a null response ends
                                // the request without notice.
                                completion?.invoke()
                            }
                        }
                    )
                    deferredResponse.awaitAll()
                }
            } catch (e: Exception) {
                // An exception from the request is rethrown by awaitAll and coroutineScope, then
                // only printed, so the completion callback is skipped.
                e.printStackTrace()
            }
        }
    }
}
