/*
 * Keeps one shared cache of branch data. It fetches branches from the network, stores them and
 * their translations through the DAOs, and republishes each change of the stored branch list. Each
 * change is handled on an IO coroutine under a mutex. The handler localizes the branches with
 * stored translations, rebuilds branchMap, and posts the displayed and preferred subsets. A
 * version counter skips changes that have already been superseded. The other suspend functions
 * pass through to BreezeApiManager, and only syncBranchList writes to the database.
 */
package com.gartero.breezevip.repository

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.dao.BranchDao
import com.gartero.breezevip.database.dao.BranchTranslationDao
import com.gartero.breezevip.database.entity.Branch
import com.gartero.breezevip.database.entity.BranchTranslation
import com.gartero.breezevip.extension.reset
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.breeze.BranchResponse
import com.gartero.breezevip.network.breeze.BranchesResponse
import com.gartero.breezevip.network.vo.SimpleBranch
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BreezeRepository {

    companion object {
        private const val TAG = "BreezeRepository"

        @Volatile
        private var instance: BreezeRepository? = null

        @JvmStatic
        fun getInstance(): BreezeRepository = instance ?: synchronized(this) {
            instance ?: BreezeRepository().also {
                instance = it
            }
        }
    }

    /**
     * Resolved lazily from the application instance; the init observer is its first user.
     */
    private val branchDao: BranchDao by lazy {
        val db = AppDatabase.getInstance(BreezeVIP.getsInstance())
        db.branchDao()
    }

    internal val branchTranslationDao: BranchTranslationDao by lazy {
        val db = AppDatabase.getInstance(BreezeVIP.getsInstance())
        db.branchTranslationDao()
    }

    private val apiManager: BreezeApiManager by lazy { BreezeApiManager.getInstance() }

    /**
     * Filled only by getBranchList, and only when the response reports success.
     */
    val branchDataList: MutableList<BranchResponse> = mutableListOf()
    /**
     * Keyed by branch id and rebuilt from scratch on every observed change.
     */
    val branchMap: HashMap<String, Branch> = HashMap()

    val displayBranches: MediatorLiveData<List<Branch>> = MediatorLiveData()
    val preferBranches: MediatorLiveData<List<SimpleBranch>> = MediatorLiveData()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val branchMutex = Mutex()

    /**
     * Counts observed emissions. It is incremented on the main thread and compared inside IO
     * coroutines.
     */
    @Volatile
    private var branchVersion = 0

    init {
        // observeForever has to be registered on the main thread. It is never removed, so it lives
        // as long as the singleton.
        GlobalScope.launch(Dispatchers.Main) {
            branchDao.getAll().observeForever { listLiveData ->
                val version = ++branchVersion
                scope.launch {
                    branchMutex.withLock {
                        if (version != branchVersion) return@withLock
                        val branchTranslations = branchTranslationDao.getAll()
                        // Mutates the Branch objects in place, so branchMap and both posted lists
                        // see the translated fields.
                        translateBranchData(listLiveData, branchTranslations)

                        branchMap.clear()
                        listLiveData.forEach {
                            branchMap[it.id] = it
                        }

                        // postValue is needed because this runs off the main thread. The == true
                        // check treats a null flag as false.
                        displayBranches.postValue(listLiveData.filter { b -> b.display == true })

                        preferBranches.postValue(listLiveData.filter { b -> b.preferStatus == true }.map {
                            SimpleBranch(id = it.id, name = it.transName)
                        })
                    }
                }
            }
        }
    }

    internal fun translateBranchData(branchList: List<Branch>, translationList: List<BranchTranslation>) {
        val locale = Locale.getDefault()
        // Chinese keeps the country, so zh with TW becomes "zh_tw". Other locales use only the
        // language, such as "en".
        val localeLang = if (Locale.CHINESE.language == locale.language) {
            "${locale.language}_${locale.country}".lowercase(locale)
        } else {
            locale.language.lowercase(locale)
        }

        // Only translations for the current locale apply. Empty fields leave the existing value,
        // and for repeated translations of one branch the last non-empty field wins.
        translationList.filter { it.locale == localeLang }
            .forEach { translation ->
                branchList.find { it.id == translation.branch_id }?.apply {
                    if (!TextUtils.isEmpty(translation.address))
                        address = translation.address
                    if (!TextUtils.isEmpty(translation.address_alias))
                        addressAlias = translation.address_alias
                    if (!TextUtils.isEmpty(translation.name))
                        transName = translation.name
                    if (!TextUtils.isEmpty(translation.opening_hours))
                        openingHours = translation.opening_hours
                }
            }
    }

    suspend fun syncBranchesInfo(): BranchInfo? = apiManager.syncBranchesInfo()

    suspend fun getBranchShops(branchId: String, floorId: String): BranchShopInfo? {
        return apiManager.getBranchShops(branchId, floorId)
    }

    /* 取得各分店資訊 並儲存至 DB */
    suspend fun syncBranchList(): BranchesResponse? {
        // A null response returns null and leaves the database untouched.
        apiManager.getBranchList()?.let { response ->
            val branchTranslations: MutableList<BranchTranslation> = mutableListOf()
            val branches: List<Branch> = response.branches.map {
                // Translations of every branch are gathered into one list as a side effect of
                // mapping.
                branchTranslations.apply {
                    addAll(it.translations ?: listOf())
                }
                Branch(
                    id = it.id ?: "",
                    name = it.name ?: "",
                    telephone = it.telephone,
                    address = it.address,
                    addressAlias = it.addressAlias,
                    openingHours = it.openingHours,
                    display = it.isDisplay,
                    preferStatus = it.isPreferStatus,
                    longitude = it.longitude,
                    latitude = it.latitude,
                    image = it.images,
                    serviceUrl = it.serviceUrl,
                )
            }
            // Translations are stored before branches, so they are already present when the branch
            // change is observed and translated.
            branchTranslationDao.insertAll(branchTranslations)
            branchDao.insertAll(branches)

            return response
        }

        return null
    }

    suspend fun getBranchList(): BranchesResponse? {
        apiManager.getBranchList()?.let {
            // The response is returned whether or not it succeeded; only success updates
            // branchDataList through reset.
            if (it.success == true) {
                branchDataList.reset(it.branches)
            }

            return it
        } ?: return null
    }
}
