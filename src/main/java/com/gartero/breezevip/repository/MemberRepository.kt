/*
 * Repository singleton that sits between callers and three stores: the network API manager, the
 * configs and user DAOs of the app database, and shared preferences. Most methods forward to the
 * API manager and return its result unchanged. A few also save what comes back: configs are
 * replaced in the database and turned into preference flags, login or base user data goes to
 * preferences, and lite user data is encrypted and inserted as a User. Country codes are cached in
 * memory, and user data is exposed as LiveData that is decrypted on an IO coroutine.
 */
package com.gartero.breezevip.repository

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.entity.Configs
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.extension.reset
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MemberRepository {
    private val apiManager by lazy { BreezeApiManager.getInstance() }
    /**
     * The application object is cast to Application to reach AppDatabase; because both DAO fields
     * are lazy, the database is first touched when a DAO is first used, not when the repository is
     * built.
     */
    private val userDao by lazy { AppDatabase.getInstance(BreezeVIP.getsInstance() as Application).userDao() }
    private val configsDao by lazy { AppDatabase.getInstance(BreezeVIP.getsInstance() as Application).configsDao() }

    /**
     * Shared cache filled only through reset, by syncCountryCode or getCountryCodeList;
     * getCountryCode returns this same list object, so callers see later refills.
     */
    private val countryCodeList = arrayListOf<CountryCode>()

    /**
     * Set by syncUserData with value rather than postValue, so syncUserData must be called on the
     * main thread.
     */
    val userInfo = MutableLiveData<User>()

    companion object {
        private const val TAG = "MemberRepository"

        @Volatile
        private var instance: MemberRepository? = null

        @JvmStatic
        fun getInstance(): MemberRepository {
            // Volatile plus the second null check inside synchronized make threads racing on first
            // access still end up with one instance.
            return instance ?: synchronized(this) {
                instance ?: MemberRepository().apply {
                    instance = this
                }
            }
        }
    }

    fun getCountryCode(): List<CountryCode> = countryCodeList

    fun getHomeConfigs(): LiveData<List<Configs>> = configsDao.getHomeConfigs()

    fun updatePushToken() {
        // Runs on GlobalScope with the IO dispatcher, so the caller returns at once and is never
        // told of errors, which the catch absorbs.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val ctx = BreezeVIP.getContext()
                val userId = SharedPreferenceUtil.getUserID(ctx)
                // Returns early for an empty or null id or the fixed id literal; the !! below is
                // reached only after isEmpty has ruled out null.
                if (TextUtils.isEmpty(userId) || "B000000000000000" == userId)
                    return@launch

                apiManager.updatePushToken(userId!!)
            } catch (e: Exception) {
            }
        }
    }

    suspend fun syncCountryCode() {
        // A null response leaves the cache as it was.
        apiManager.getCountryCode()?.let {
            countryCodeList.reset(it)
        }
    }

    suspend fun syncConfigs() {
        // On a non-null response the stored configs are deleted and replaced by the new content
        // before the flags are derived.
        apiManager.getConfigs()?.let { configsResponse ->
            configsDao.deleteAll()
            configsDao.insertAll(configsResponse.content)

            // Each flag starts false and takes the status of the last entry with its target; e.g.
            // entries ec=true then ec=false give config_ec=false, and no ticket entry leaves
            // config_ticket false.
            var ec = false
            var ticket = false
            var event = false
            configsResponse.content.forEach {
                when (it.target) {
                    "ec" -> ec = it.status
                    "ticket" -> ticket = it.status
                    "event" -> event = it.status
                }
            }
            val ctx = BreezeVIP.getsInstance()
            SharedPreferenceUtil.getPreference(ctx).edit().putBoolean("config_ec", ec).putBoolean("config_ticket", ticket)
                .putBoolean("config_event", event).apply()
        }
    }

    suspend fun getEDM() = apiManager.getEDM()

    suspend fun checkUnreadStatus() = apiManager.checkUnreadStatus()

    /**
     * Every argument defaults to null and is passed in the same order to apiManager.updateUser;
     * updateUserInfo below has the same parameters but calls apiManager.updateUserInfo.
     */
    suspend fun updateUser(
        name: String? = null,
        id: String? = null,
        isTaiwan: Boolean? = null,
        gender: String? = null,
        email: String? = null,
        county: String? = null,
        birthday: String? = null,
        addressCode: Int? = null,
        addressCounty: Int? = null,
        addressDistrict: Int? = null,
        address: String? = null,
        preferBranch: String? = null
    ) = apiManager.updateUser(
        name,
        id,
        isTaiwan,
        gender,
        email,
        county,
        birthday,
        addressCode,
        addressCounty,
        addressDistrict,
        address,
        preferBranch
    )

    suspend fun updateUserInfo(
        name: String? = null,
        id: String? = null,
        isTaiwan: Boolean? = null,
        gender: String? = null,
        email: String? = null,
        county: String? = null,
        birthday: String? = null,
        addressCode: Int? = null,
        addressCounty: Int? = null,
        addressDistrict: Int? = null,
        address: String? = null,
        preferBranch: String? = null
    ) = apiManager.updateUserInfo(
        name,
        id,
        isTaiwan,
        gender,
        email,
        county,
        birthday,
        addressCode,
        addressCounty,
        addressDistrict,
        address,
        preferBranch
    )

    /**
     * Returns null on an unsuccessful HTTP response or an empty body; otherwise builds a User from
     * the lite data, encrypts it and publishes it through userInfo without writing it to the
     * database.
     */
    suspend fun syncUserData(): MemberResponse.UserDataLite? {
        val response = apiManager.getUserDate()
        if (!response.isSuccessful) return null
        val userDataLite = response.body() ?: return null

        val user = User(userDataLite.memberId)
        user.parseUserDataLite(userDataLite)
        user.encryptData()
        userInfo.value = user

        return userDataLite
    }

    val userData: MutableLiveData<User>
        get() {
        // Each read of this property builds a new mediator over a new DAO query, so a caller
        // should keep the returned LiveData instead of reading the property again.
        val mediator = MediatorLiveData<User>()
        val source: LiveData<User?> = userDao.getUserWithLiveData()
        // Each database emission is decrypted in a new IO coroutine and posted with postValue;
        // null emissions are dropped, so observers keep the previous user.
        mediator.addSource(source) { user ->
            CoroutineScope(Dispatchers.IO).launch {
                user?.let {
                    user.decryptData()
                    mediator.postValue(it)
                }
            }
        }
        return mediator
    }

    suspend fun login(
        countryCode: String,
        phoneNumber: String,
        pwd: String
    ) = apiManager.login(countryCode, phoneNumber, pwd)

    suspend fun forgetPassword(phoneCode: String, phone: String, isCitizen: Boolean, id: String?) =
        apiManager.forgetPassword(phoneCode, phone, isCitizen, id)

    suspend fun verifyCode(userId: String, code: String) =
        apiManager.verifyCode(userId, code)

    suspend fun resendVerifyCode(phoneCode: String, phone: String, action: String) =
        apiManager.resendVerifyCode(phoneCode, phone, action)

    suspend fun resetPassword(userId: String, password: String, phone: String): MemberResponse.ResetPassword? {
        val response = apiManager.resetPassword(userId, password, phone)
        // Only a non-null response stores userId and the new password as login data; a null
        // response leaves preferences unchanged.
        response?.let {
            val ctx = BreezeVIP.getContext()
            SharedPreferenceUtil.setLoginSuccess(ctx, userId, password)
        }
        return response
    }

    suspend fun getTWIDServiceToken(memberId: String) = apiManager.getTWIDServiceToken(memberId)

    suspend fun getTWIDResult(memberId: String, verifyNo: String) = apiManager.getTWIDResult(memberId, verifyNo)

    suspend fun getUserHome(): MemberResponse.UserHome? {
        val response = apiManager.getUserHome()
        // A non-null home response is saved as base user data before being returned;
        // getUserBarcode does the same with the barcode response.
        response?.let {
            val ctx = BreezeVIP.getContext()
            SharedPreferenceUtil.setBaseUserData(ctx, it)
        }
        return response
    }

    suspend fun getUserBarcode(): MemberResponse.UserBarcode? {
        val response = apiManager.getUserBarcode()
        response?.let {
            val ctx = BreezeVIP.getContext()
            SharedPreferenceUtil.setBaseUserData(ctx, it)
        }
        return response
    }

    suspend fun syncUserDataLite(): MemberResponse.UserDataLite? {
        val response = apiManager.getUserDateLite()
        response?.let {
            val ctx = BreezeVIP.getContext()
            // Data is saved only when the returned memberId equals the stored member id; a
            // response for another member is still returned but not persisted.
            if (SharedPreferenceUtil.getMemberID(ctx) == it.memberId) {
                // The encrypted User is inserted in a separate IO coroutine that this call does
                // not wait for, while the e-wallet data is written to preferences right away.
                CoroutineScope(Dispatchers.IO).launch {
                    val user = User(it.memberId)
                    user.parseUserDataLite(it)
                    user.encryptData()
                    userDao.insert(user)
                }

                SharedPreferenceUtil.setBaseUserDataWithEWallet(ctx, it)
            }
        }
        return response
    }

    suspend fun getUserTerms(type: TermType) = apiManager.getUserTerms(type)

    suspend fun acceptUserEWalletEula(): MemberResponse.AcceptUserEWalletEula? {
        val response = apiManager.acceptUserEWalletEula()
        // A non-null response stores its e-wallet access key in preferences.
        response?.let {
            SharedPreferenceUtil.setEWalletAccessKey(BreezeVIP.getContext(), it.ewalletAccessKey)
        }
        return response
    }


    suspend fun getCountryCodeList(shouldFetch: Boolean = false): MemberResponse.CountryCodeResponse? {
        // Serves the cache wrapped in a response marked successful unless shouldFetch is true or
        // the cache is empty; e.g. after one fetch, getCountryCodeList() returns the cache and
        // getCountryCodeList(true) calls the API again.
        if (!shouldFetch && countryCodeList.isNotEmpty()) {
            return MemberResponse.CountryCodeResponse(countryCodeList).also { it.success = true }
        } else {
            val response = apiManager.getCountryCodeList()
            // The cache is reset only on success; a null or failed response goes back to the
            // caller and the old cache is kept.
            if (response?.success == true) {
                countryCodeList.reset(response.countryCodeList)
            }
            return response
        }
    }

    suspend fun antiEpidemicRegistration(
        name: String,
        phone: String,
        qrCodeValue: String,
        peopleCount: Int
    ) = apiManager.antiEpidemicRegistration(name, phone, qrCodeValue, peopleCount)
}
