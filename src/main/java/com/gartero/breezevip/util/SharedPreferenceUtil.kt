/*
 * Keeps the app's settings and the signed-in account's data in three preference files: a plain
 * personal file, a plain app file, and an EncryptedSharedPreferences file for tokens, passwords,
 * member and e-wallet fields. Reads from the encrypted file go through an in-memory map: on a
 * miss, the getter reads the file and stores the result, including the default it fell back to.
 * Security setters write the map at once on the caller's thread and hand the disk write to a
 * coroutine on Dispatchers.IO, so a get right after a set sees the new value even before it is
 * saved. compatibleOldData moves known keys from a legacy file into the new files and should run
 * before the migrated keys are read. cleanAll empties the personal and security files and the map
 * but leaves the app file alone.
 */
package com.gartero.breezevip.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.ArraySet
import android.util.Log

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.auth.LogInResponse

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SharedPreferenceUtil {

    /**
     * Name of the legacy preference file; only compatibleOldData opens it.
     */
    @Deprecated("Deprecated sharedPreferernce name")
    private val OLD_NAME = BreezeVIP::class.java.name
    /**
     * These names are built while the object initializes, so BreezeVIP.getContext() must return a
     * context on the first access to this object.
     */
    private val APP_PREFERENCE = BreezeVIP.getContext().packageName + "_preferences"
    private val PERSONAL_PREFERENCE = BreezeVIP.getContext().packageName + ".prefs"
    private val SECURITY_PREFERENCE = BreezeVIP.getContext().packageName + ".security.prefs"
    @Volatile
    private var instanceSecurityPrefs: SharedPreferences? = null
    /**
     * Cache keyed by the same strings as the security file; a null value counts as a miss because
     * getters use safe casts. Entries go away only through cleanAll or the two remove calls.
     */
    private val cacheSecurityDataMap = HashMap<String, Any?>()

    // Moves the known keys of the old preference file into the personal and security preferences
    @JvmStatic
    fun compatibleOldData(context: Context) {
        // The legacy file is cleared at the end, so a second call finds it empty and does nothing.
        val oldSharePre = context.getSharedPreferences(OLD_NAME, Context.MODE_PRIVATE)
        if (oldSharePre.all.isNotEmpty()) {
            val newPreEditor = getPreference(context).edit()
            val newSecurityPreEditor = getSecurityPreference(context).edit()
            // Each key is sorted by name into the security editor or the personal editor; keys not
            // listed are dropped, because the whole old file is cleared afterwards. A listed key
            // holding another type makes the cast throw ClassCastException before anything is
            // applied.
            oldSharePre.all.entries.forEach { map ->
                map.key?.let { key ->
                    when (key) {
                        "is_enabled", "has_ewallet_passcode",
                        "is_frozen", "is_deductable",
                        "ewallet_eula" -> newSecurityPreEditor.putBoolean(key, map.value as Boolean)
                        "auth_token", "user_id", "memberId",
                        "ewallet_access_key", "inv_barcode",
                        "password", "accessToken",
                        "screen_protect_password"-> {
                            Log.d("SharedPreferenceUtil", "map.key: ${map.key}")
                            newSecurityPreEditor.putString(key, map.value as String)
                        }
                        "pull_down_hint_shown", "config_ticket",
                        "config_event", "config_ec", "finger",
                        "news_pull_down_hint_shown" -> newPreEditor.putBoolean(key, map.value as Boolean)
                    }
                }
            }
            // Both new files are applied before the old one is cleared, so the values already sit
            // in memory in their new place when the source goes away.
            newPreEditor.apply()
            newSecurityPreEditor.apply()
            oldSharePre.edit().clear().apply()
        }
    }

    @JvmStatic
    fun getPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(PERSONAL_PREFERENCE, Context.MODE_PRIVATE)
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance. Keys are encrypted with AES256-SIV and values with
     * AES256-GCM, under an AES256-GCM master key.
     */
    @JvmStatic
    fun getSecurityPreference(context: Context): SharedPreferences {
        return instanceSecurityPrefs ?:
        synchronized(this) {
            instanceSecurityPrefs ?: EncryptedSharedPreferences.create(
                context.applicationContext,
                SECURITY_PREFERENCE,
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).also { instanceSecurityPrefs = it }
        }
    }

    /**
     * The in-memory state of both files is cleared at once by apply, and the map is cleared too,
     * so later getters fall back to their defaults. The app file and its is_redirect_queue flag
     * survive.
     */
    @JvmStatic
    fun cleanAll(context: Context) {
        getPreference(context).edit().clear().apply()
        getSecurityPreference(context).edit().clear().apply()
        cacheSecurityDataMap.clear()
    }

    @JvmStatic
    fun getInt(context: Context, tag: String, defaultValue: Int = 0): Int {
        return getPreference(context).getInt(tag, defaultValue)
    }

    /**
     * The argument named defaultValue is the value that gets stored.
     */
    @JvmStatic
    fun setInt(context: Context, tag: String, defaultValue: Int = 0) {
        getPreference(context).edit().putInt(tag, defaultValue).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, tag: String, defaultValue: Boolean = false): Boolean {
        return getPreference(context).getBoolean(tag, defaultValue)
    }

    @JvmStatic
    fun setBoolean(context: Context, tag: String, value: Boolean = false) {
        getPreference(context).edit().putBoolean(tag, value).apply()
    }

    /**
     * Because the default is non-null, a missing key returns defaultValue, and !! does not throw
     * in that case.
     */
    @JvmStatic
    fun getString(context: Context, tag: String, defaultValue: String = ""): String {
        return getPreference(context).getString(tag, defaultValue)!!
    }

    @JvmStatic
    fun setString(context: Context, tag: String, value: String) {
        getPreference(context).edit().putString(tag, value).apply()
    }

    /**
     * The fingerprint flag lives in the personal file and is not cached, so each call reads the
     * preferences directly.
     */
    @JvmStatic
    fun isFinger(context: Context): Boolean {
        return getBoolean(context, "finger")
    }

    @JvmStatic
    fun setFinger(context: Context, finger: Boolean) {
        setBoolean(context, "finger", finger)
    }

    @JvmStatic
    fun getPullDownRefreshHint(context: Context): Boolean {
        // A missing key reads as true, which differs from the false default of the plain
        // getBoolean.
        return getBoolean(context, "pull_down_hint_shown", true)
    }

    @JvmStatic
    fun setPullDownRefreshHint(context: Context, isShown: Boolean) {
        setBoolean(context, "pull_down_hint_shown", isShown)
    }

    @JvmStatic
    fun getNewsPullDownRefreshHint(context: Context): Boolean {
        return getBoolean(context, "news_pull_down_hint_shown", true)
    }

    @JvmStatic
    fun setNewsPullDownRefreshHint(context: Context, isShown: Boolean) {
        setBoolean(context, "news_pull_down_hint_shown", isShown)
    }

    /**
     * These config flags have no dedicated setter here; values arrive through compatibleOldData or
     * through setBoolean with the same key. A missing key reads as false.
     */
    @JvmStatic
    fun getECConfig(context: Context): Boolean {
        return getBoolean(context, "config_ec")
    }

    @JvmStatic
    fun getMyTicketConfig(context: Context): Boolean {
        return getBoolean(context, "config_ticket")
    }

    @JvmStatic
    fun getEventConfig(context: Context): Boolean {
        return getBoolean(context, "config_event")
    }

    /**
     * The FCM token is kept in the personal file, so it bypasses the cache map.
     */
    @JvmStatic
    fun setFcmToken(context: Context, fcm: String) {
        setString(context, "fcm_token", fcm)
    }

    @JvmStatic
    fun getFcmToken(context: Context): String {
        return getString(context, "fcm_token")
    }

    private const val PREF_AES_KEY = "pref_aes_key"

    fun getAESCryptKey(context: Context): String? {
        // Only the map lookup is inside the lock. A missing key yields "", which is cached, so
        // later calls skip the encrypted file.
        return synchronized(cacheSecurityDataMap) { cacheSecurityDataMap[PREF_AES_KEY] } as? String
            ?: getSecurityPreference(context).getString(PREF_AES_KEY, "")
                ?.also { cacheSecurityDataMap[PREF_AES_KEY] = it }
    }

    fun setAESCryptKey(context: Context, key: String) {
        // The disk write runs later on the IO dispatcher, while the line below updates the cache
        // at once on the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString(PREF_AES_KEY, key).apply()
        }
        cacheSecurityDataMap[PREF_AES_KEY] = key
    }

    @JvmStatic
    fun getUserID(context: Context): String? {
        // A missing user_id yields the placeholder "B000000000000000", which is cached; isLogin
        // treats that placeholder as logged out.
        return cacheSecurityDataMap["user_id"] as String?
            ?: getSecurityPreference(context).getString("user_id", "B000000000000000")
                .also { cacheSecurityDataMap["user_id"] = it }
    }

    @JvmStatic
    fun getMemberID(context: Context): String? {
        return cacheSecurityDataMap["memberId"] as? String
            ?: getSecurityPreference(context).getString("memberId", "")
                .also { cacheSecurityDataMap["memberId"] = it }
    }

    /**
     * Generates an id only when neither the cache nor the file holds a non-empty one. For example,
     * on first launch both are empty, so a random UUID is cached, saved asynchronously and
     * returned, and later calls reuse it.
     */
    @JvmStatic
    fun getDeviceID(context: Context): String {
        val securityPref = getSecurityPreference(context)
        var deviceID = cacheSecurityDataMap["device_id"] as? String
            ?: securityPref.getString("device_id", "")
        if (TextUtils.isEmpty(deviceID) ) {
            deviceID = UUID.randomUUID().toString()
            GlobalScope.launch(Dispatchers.IO) {
                securityPref.edit().putString("device_id", deviceID).apply()
            }
            cacheSecurityDataMap["device_id"] = deviceID
        }
        return deviceID!!
    }

    @JvmStatic
    fun setLoginSuccess(context: Context, userId: String?, pwd: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("user_id", userId).putString("password", pwd).apply()
        }
        cacheSecurityDataMap["user_id"] = userId
        cacheSecurityDataMap["password"] = pwd
    }

    @JvmStatic
    fun setAccountBase(context: Context, loginData: LogInResponse, pwd: String) {
        // Zero-pads the numeric id to ten digits. For example, memberId "123" gives 123 +
        // 10000000000 = 10000000123, and substring(1,11) yields "0000000123". A non-numeric
        // memberId makes toInt throw NumberFormatException before anything is stored.
        val memberId = (loginData.memberId.toInt() + 1L * 10000000000).toString().substring(1,11)
        // All five values go through one editor, so they are applied to the encrypted file
        // together.
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit()
                .putString("auth_token", loginData.token)
                .putString("accessToken", loginData.accessToken)
                .putString("user_id", loginData.userId)
                .putString("memberId", memberId)
                .putString("password", pwd).apply()
        }
        cacheSecurityDataMap["auth_token"] = loginData.token
        cacheSecurityDataMap["accessToken"] = loginData.accessToken
        cacheSecurityDataMap["user_id"] = loginData.userId
        cacheSecurityDataMap["memberId"] = memberId
        cacheSecurityDataMap["password"] = pwd
    }

    @JvmStatic
    fun setEWalletAccessKey(context: Context, eWalletAccessKey: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("ewallet_access_key", eWalletAccessKey).apply()
        }
        cacheSecurityDataMap["ewallet_access_key"] = eWalletAccessKey
    }

    /**
     * Follows the Boolean getter pattern: cache first, then the file with false as the default,
     * and that default is cached as well.
     */
    @JvmStatic
    fun isEwalletEula(context: Context): Boolean {
        return cacheSecurityDataMap["ewallet_eula"] as? Boolean
            ?: getSecurityPreference(context).getBoolean("ewallet_eula", false)
                .also { cacheSecurityDataMap["ewallet_eula"] = it }
    }

    /**
     * setBaseUserDataWithEWallet writes this key as the literal "PREF_IS_TAIWAN", so the constant
     * and that literal must stay identical.
     */
    private const val PREF_IS_TAIWAN = "PREF_IS_TAIWAN"
    @JvmStatic
    fun isTaiwan(context: Context): Boolean {
        return cacheSecurityDataMap[PREF_IS_TAIWAN] as? Boolean
            ?: getSecurityPreference(context).getBoolean(PREF_IS_TAIWAN, false)
                .also { cacheSecurityDataMap[PREF_IS_TAIWAN] = it }
    }

    @JvmStatic
    fun hasEWalletPasscode(context: Context): Boolean {
        return cacheSecurityDataMap["has_ewallet_passcode"] as? Boolean
            ?: getSecurityPreference(context).getBoolean("has_ewallet_passcode", false)
                .also { cacheSecurityDataMap["has_ewallet_passcode"] = it }
    }

    /**
     * This overload takes a Boolean and stores the flag, while the one-argument overload reads it.
     */
    @JvmStatic
    fun hasEWalletPasscode(context: Context, has: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putBoolean("has_ewallet_passcode", has).apply()
        }
        cacheSecurityDataMap["has_ewallet_passcode"] = has
    }

    @JvmStatic
    fun getAuthToken(context: Context):String {
        // The file lookup uses a non-null default, so !! holds for a missing key; an empty token
        // is cached as "".
        return cacheSecurityDataMap["auth_token"] as? String
            ?: getSecurityPreference(context).getString("auth_token", "")!!
                .also { cacheSecurityDataMap["auth_token"] = it }
    }

    /**
     * Converts an empty or missing token to null, so callers only need a null check. The empty
     * value is still cached, so later misses do not reread the file.
     */
    @JvmStatic
    fun getAccessToken(context: Context): String? {
        Log.d("SharedPreferenceUtil", "getAccessToken load")
        val accessToken = cacheSecurityDataMap["accessToken"] as? String
            ?: getSecurityPreference(context).getString("accessToken", "")
                .also { cacheSecurityDataMap["accessToken"] = it }
        Log.d("SharedPreferenceUtil", "getAccessToken empty: ${TextUtils.isEmpty(accessToken)}")
        return if (TextUtils.isEmpty(accessToken)) null else accessToken
    }

    @JvmStatic
    fun setAuthToken(context: Context, token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("auth_token", token).apply()
        }
        cacheSecurityDataMap["auth_token"] = token
    }

    @JvmStatic
    fun setAccessToken(context: Context, token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("accessToken", token).apply()
        }
        cacheSecurityDataMap["accessToken"] = token
    }

    /**
     * Writes both tokens in one editor, so they are applied together; the cache is updated for
     * both before the write runs.
     */
    @JvmStatic
    fun setAuth(context: Context, token: String, accessToken: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit()
                .putString("auth_token", token)
                .putString("accessToken", accessToken).apply()
        }
        cacheSecurityDataMap["auth_token"] = token
        cacheSecurityDataMap["accessToken"] = accessToken
    }

    @JvmStatic
    fun getEWalletAccessKey(context: Context):String? {
        return cacheSecurityDataMap["ewallet_access_key"] as? String
            ?: getSecurityPreference(context).getString("ewallet_access_key", "")
                ?.also { cacheSecurityDataMap["ewallet_access_key"] = it }
    }

    /**
     * Stores memberId exactly as given, replacing any zero-padded value that setAccountBase wrote
     * earlier.
     */
    @JvmStatic
    fun setBaseUserData(context: Context, userBaseData: MemberResponse.UserBaseData) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit()
                .putString("memberId", userBaseData.memberId)
                .putString("name", userBaseData.name)
                .putString("level", userBaseData.level)
                .putBoolean("is_deductable", userBaseData.isDeductible)
                .putBoolean("is_enabled", userBaseData.isEnabled)
                .putBoolean("is_frozen", userBaseData.isFrozen).apply()
        }
        cacheSecurityDataMap["memberId"] = userBaseData.memberId
        cacheSecurityDataMap["name"] = userBaseData.name
        cacheSecurityDataMap["level"] = userBaseData.level
        cacheSecurityDataMap["is_deductable"] = userBaseData.isDeductible
        cacheSecurityDataMap["is_enabled"] = userBaseData.isEnabled
        cacheSecurityDataMap["is_frozen"] = userBaseData.isFrozen
    }

    /**
     * Covers the same fields as setBaseUserData plus the e-wallet, Taiwan and invoice fields. Each
     * value is cached under the same key it is written to.
     */
    @JvmStatic
    fun setBaseUserDataWithEWallet(context: Context, userDataLite: MemberResponse.UserDataLite) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit()
                .putString("memberId", userDataLite.memberId)
                .putString("name", userDataLite.name)
                .putString("level", userDataLite.level)
                .putBoolean("is_deductable", userDataLite.isDeductible)
                .putBoolean("is_enabled", userDataLite.isEnabled)
                .putBoolean("is_frozen", userDataLite.isFrozen)
                .putBoolean("ewallet_eula", userDataLite.isEwalletEula)
                .putBoolean("PREF_IS_TAIWAN", userDataLite.isTaiwan)
                .putBoolean("has_ewallet_passcode", userDataLite.hasEWalletPassCode)
                .putString("ewallet_access_key", userDataLite.ewalletAccessKey)
                .putString("inv_barcode", userDataLite.invBarcode).apply()
        }
        cacheSecurityDataMap["memberId"] = userDataLite.memberId
        cacheSecurityDataMap["name"] = userDataLite.name
        cacheSecurityDataMap["level"] = userDataLite.level
        cacheSecurityDataMap["is_deductable"] = userDataLite.isDeductible
        cacheSecurityDataMap["is_enabled"] = userDataLite.isEnabled
        cacheSecurityDataMap["is_frozen"] = userDataLite.isFrozen
        cacheSecurityDataMap["ewallet_eula"] = userDataLite.isEwalletEula
        cacheSecurityDataMap[PREF_IS_TAIWAN] = userDataLite.isTaiwan
        cacheSecurityDataMap["has_ewallet_passcode"] = userDataLite.hasEWalletPassCode
        cacheSecurityDataMap["ewallet_access_key"] = userDataLite.ewalletAccessKey
        cacheSecurityDataMap["inv_barcode"] = userDataLite.invBarcode
    }

    @JvmStatic
    fun setBaseEWallet(context: Context, eula: Boolean, hasEWalletPassCode: Boolean, eWalletAccessKey: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit()
                .putBoolean("ewallet_eula", eula)
                .putBoolean("has_ewallet_passcode", hasEWalletPassCode)
                .putString("ewallet_access_key", eWalletAccessKey).apply()
        }
        cacheSecurityDataMap["ewallet_eula"] = eula
        cacheSecurityDataMap["has_ewallet_passcode"] = hasEWalletPassCode
        cacheSecurityDataMap["ewallet_access_key"] = eWalletAccessKey
    }

    /**
     * A missing user_id reads as the placeholder and returns false, and so does an empty id. Any
     * other value, for example "U123", returns true.
     */
    @JvmStatic
    fun isLogin(context: Context): Boolean {
        val userId = cacheSecurityDataMap["user_id"] as? String
            ?: getSecurityPreference(context).getString("user_id", "B000000000000000")
                .also { cacheSecurityDataMap["user_id"] = it }
        return !(TextUtils.isEmpty(userId) || "B000000000000000" == userId)
    }

    /**
     * A missing password reads as "" and is cached, so this returns an empty string rather than
     * null when nothing was saved.
     */
    @JvmStatic
    fun getLoginUserPassword(context: Context):String? {
        return cacheSecurityDataMap["password"] as? String
            ?: getSecurityPreference(context).getString("password", "")
                ?.also { cacheSecurityDataMap["password"] = it }
    }

    @JvmStatic
    fun isUserFrozen(context: Context): Boolean {
        return cacheSecurityDataMap["is_frozen"] as? Boolean
            ?: getSecurityPreference(context).getBoolean("is_frozen", false)
                .also { cacheSecurityDataMap["is_frozen"] = it }
    }

    @JvmStatic
    fun setScreenProtectedPassCode(context: Context, passCode: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("screen_protect_password", passCode).apply()
        }
        cacheSecurityDataMap["screen_protect_password"] = passCode
    }

    /**
     * After this, getScreenProtectedPassCode finds no cache entry and reads "" from the file, so
     * isScreenProtected returns false.
     */
    @JvmStatic
    fun cleanScreenProtectedPassCode(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().remove("screen_protect_password").apply()
        }
        cacheSecurityDataMap.remove("screen_protect_password")
    }

    @JvmStatic
    fun getScreenProtectedPassCode(context: Context): String? {
        return cacheSecurityDataMap["screen_protect_password"] as? String
            ?: getSecurityPreference(context).getString("screen_protect_password", "")
                ?.also { cacheSecurityDataMap["screen_protect_password"] = it }
    }

    /**
     * Protection counts as on only when a non-empty passcode is stored; a null or "" passcode
     * means off.
     */
    @JvmStatic
    fun isScreenProtected(context: Context): Boolean {
        val passCode = getScreenProtectedPassCode(context)
        return !TextUtils.isEmpty(passCode)
    }

    @JvmStatic
    fun isDeductible(context: Context): Boolean {
        return cacheSecurityDataMap["is_deductable"] as? Boolean
            ?: getSecurityPreference(context).getBoolean("is_deductable", false)
                .also { cacheSecurityDataMap["is_deductable"] = it }
    }

    @JvmStatic
    fun getInvoiceBarCode(context: Context): String? {
        // A missing barcode reads as "" and that value is cached.
        return cacheSecurityDataMap["inv_barcode"] as? String
            ?: getSecurityPreference(context).getString("inv_barcode", "")
                .also { cacheSecurityDataMap["inv_barcode"] = it }
    }

    /**
     * Removes the barcode from both places, so the next getInvoiceBarCode reads "" from the file.
     */
    @JvmStatic
    fun removeInvoiceBarCode(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().remove("inv_barcode").apply()
        }
        cacheSecurityDataMap.remove("inv_barcode")
    }

    @JvmStatic
    fun setInvoiceBarCode(context: Context, invoiceBarCode: String) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putString("inv_barcode", invoiceBarCode).apply()
        }
        cacheSecurityDataMap["inv_barcode"] = invoiceBarCode
    }

    @JvmStatic
    fun getUserLevel(context: Context): String? {
        // A missing level defaults to "C", and that default is cached like a stored value.
        return cacheSecurityDataMap["level"] as? String
            ?: getSecurityPreference(context).getString("level", "C")
                ?.also { cacheSecurityDataMap["level"] = it }
    }

    @JvmStatic
    fun getUserName(context: Context):String? {
        return cacheSecurityDataMap["name"] as? String
            ?: getSecurityPreference(context).getString("name", "")
                ?.also { cacheSecurityDataMap["name"] = it }
    }

    /**
     * Inbox type choices are stored in the personal file as a string set and are not cached.
     * getInboxTypePrefer returns null if this was never called.
     */
    fun setInboxTypePrefer(context: Context, array: ArraySet<String>) {
        getPreference(context).edit().putStringSet("pref_inbox_type_prefer", array).apply()
    }

    fun getInboxTypePrefer(context: Context): MutableSet<String>? {
        return getPreference(context).getStringSet("pref_inbox_type_prefer", null)
    }

    private const val PREF_INBOX_SYNC_DATE = "pref_inbox_sync_date"
    /**
     * Returns 0 when no sync date was ever saved; the value is cached as a Long, so the safe cast
     * matches what setInboxSyncDate stores.
     */
    fun getInboxSyncDate(context: Context): Long {
        return cacheSecurityDataMap[PREF_INBOX_SYNC_DATE] as? Long
            ?: getSecurityPreference(context).getLong(PREF_INBOX_SYNC_DATE, 0)
                .also { cacheSecurityDataMap[PREF_INBOX_SYNC_DATE] = it }
    }

    fun setInboxSyncDate(context: Context, syncDate: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            getSecurityPreference(context).edit().putLong(PREF_INBOX_SYNC_DATE, syncDate).apply()
        }
        cacheSecurityDataMap[PREF_INBOX_SYNC_DATE] = syncDate
    }

    /**
     * Opens the app file named after the package with the _preferences suffix; cleanAll does not
     * touch it.
     */
    private fun getAppPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun isRedirectQueue(context: Context): Boolean {
        // The redirect flag reads as true when it was never set.
        return getAppPreference(context).getBoolean("is_redirect_queue", true)
    }

    @JvmStatic
    fun setRedirectQueue(context: Context, isRedirect: Boolean) {
        getAppPreference(context).edit().putBoolean("is_redirect_queue", isRedirect).apply()
    }
}
