/*
 * Defines the Room row for a member profile, with every field stored as nullable text, including
 * flags and numeric codes. parseUserDataLite fills the row from a network UserDataLite.
 * encryptData and decryptData rewrite every field in place through AESCrypt, so callers encrypt
 * right before saving and decrypt right after loading. The computed getters parse the plain text
 * back into Boolean and Int, so they only give meaningful results after decryptData.
 */
package com.gartero.breezevip.database.entity

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.util.AESCrypt

/**
 * Each column is TEXT because encrypted values replace the plain ones in the same fields.
 * member_Id is the only non-null column and is the primary key.
 */
@Entity(tableName = "user")
class User(
    @PrimaryKey
    @ColumnInfo(name = "member_Id")
    var memberId: String
) {

    var id: String? = null

    var name: String? = null

    var phone: String? = null

    @ColumnInfo(name = "phone_code")
    var phoneCode: String? = null

    @ColumnInfo(name = "is_taiwan")
    var _isTaiwan: String? = null

    @ColumnInfo(name = "taiwan_id")
    var taiwanId: String? = null

    @ColumnInfo(name = "passport_id")
    var passportId: String? = null

    var country: String? = null

    var gender: String? = null

    var birthday: String? = null

    @ColumnInfo(name = "address_code")
    var addressCode: String? = null

    @ColumnInfo(name = "address_county")
    var addressCounty: String? = null

    @ColumnInfo(name = "address_district")
    var addressDistrict: String? = null

    @ColumnInfo(name = "address_string")
    var address: String? = null

    var email: String? = null

    @ColumnInfo(name = "prefer_branch")
    var preferBranch: String? = null

    var level: String? = null

    @ColumnInfo(name = "is_enabled")
    var enabled: String? = null

    @ColumnInfo(name = "is_deductible")
    var deductible: String? = null

    @ColumnInfo(name = "is_frozen")
    var frozen: String? = null

    @ColumnInfo(name = "inv_barcode")
    var invBarcode: String? = null

    /**
     * Copies every response field onto this row. Flags and address codes pass through toString, so
     * isFrozen=false is stored as "false" and an address code of 5 as "5", which the getters below
     * parse back.
     */
    fun parseUserDataLite(userDataLite: MemberResponse.UserDataLite) {
        this.memberId = userDataLite.memberId
        this.id = userDataLite.id
        this.name = userDataLite.name
        this.phone = userDataLite.phone
        this.phoneCode = userDataLite.phoneCode
        this._isTaiwan = userDataLite.isTaiwan.toString()
        this.taiwanId = userDataLite.taiwanId
        this.passportId = userDataLite.passportId
        this.country = userDataLite.country
        this.gender = userDataLite.gender
        this.birthday = userDataLite.birthday
        this.addressCode = userDataLite.addressCode.toString()
        this.addressCounty = userDataLite.addressCounty.toString()
        this.addressDistrict = userDataLite.addressDistrict.toString()
        this.address = userDataLite.address
        this.email = userDataLite.email
        this.preferBranch = userDataLite.preferBranch
        this.level = userDataLite.level
        this.enabled = userDataLite.isEnabled.toString()
        this.deductible = userDataLite.isDeductible.toString()
        this.frozen = userDataLite.isFrozen.toString()
        this.invBarcode = userDataLite.invBarcode
    }

    /**
     * 將即將要儲存到db資料加密, read任何資料都要經過decryptData
     */
    suspend fun encryptData() {
        // memberId is non-nullable, so the nullable result of encrypt is asserted. A non-empty
        // input always goes through AESCrypt.
        memberId = encrypt(memberId)!!
        id = encrypt(id)
        this.name = encrypt(name)
        this.phone = encrypt(phone)
        this.phoneCode = encrypt(phoneCode)
        this.taiwanId = encrypt(taiwanId)
        this._isTaiwan = encrypt(_isTaiwan)
        this.passportId = encrypt(passportId)
        this.country = encrypt(country)
        this.gender = encrypt(gender)
        this.birthday = encrypt(birthday)
        this.addressCode = encrypt(addressCode)
        this.addressCounty = encrypt(addressCounty)
        this.addressDistrict = encrypt(addressDistrict)
        this.address = encrypt(address)
        this.email = encrypt(email)
        this.preferBranch = encrypt(preferBranch)
        this.level = encrypt(level)
        this.enabled = encrypt(enabled)
        this.deductible = encrypt(deductible)
        this.frozen = encrypt(frozen)
        this.invBarcode = encrypt(invBarcode)
    }

    /**
     * 從db中得到的資料是encrypted
     */
    suspend fun decryptData() {
        // encryptData and decryptData replace values in place, so each must run once per state.
        // Encrypting twice would need two decrypts to recover the plain text.
        memberId = decrypt(memberId)!!
        id = decrypt(id)
        this.name = decrypt(name)
        this.phone = decrypt(phone)
        this.phoneCode = decrypt(phoneCode)
        this.taiwanId = decrypt(taiwanId)
        this._isTaiwan = decrypt(_isTaiwan)
        this.passportId = decrypt(passportId)
        this.country = decrypt(country)
        this.gender = decrypt(gender)
        this.birthday = decrypt(birthday)
        this.addressCode = decrypt(addressCode)
        this.addressCounty = decrypt(addressCounty)
        this.addressDistrict = decrypt(addressDistrict)
        this.address = decrypt(address)
        this.email = decrypt(email)
        this.preferBranch = decrypt(preferBranch)
        this.level = decrypt(level)
        this.enabled = decrypt(enabled)
        this.deductible = decrypt(deductible)
        this.frozen = decrypt(frozen)
        this.invBarcode = decrypt(invBarcode)
    }

    /**
     * Null and "" are returned unchanged instead of being encrypted. decrypt skips the same
     * values, so empty fields stay empty in both directions.
     */
    private suspend fun encrypt(text: String?): String? {
        if (!TextUtils.isEmpty(text)) {
            return AESCrypt.getInstances().encrypt(BreezeVIP.getContext(), text!!)
        }
        return text
    }

    /**
     * Mirrors encrypt: only non-empty text is passed to AESCrypt with the app context.
     */
    private suspend fun decrypt(text: String?): String? {
        if (!TextUtils.isEmpty(text)) {
            return AESCrypt.getInstances().decrypt(BreezeVIP.getContext(), text!!)
        }
        return text
    }

    /**
     * A missing value defaults to true for isTaiwan and isFrozen but to false for isEnable and
     * isDeductible. Kotlin's toBoolean gives true only for "true", ignoring case, so ciphertext
     * read before decryptData yields false.
     */
    val isTaiwan: Boolean get() = _isTaiwan?.toBoolean() ?: true
    val isEnable: Boolean get() = enabled?.toBoolean() ?: false
    val isDeductible: Boolean get() = deductible?.toBoolean() ?: false
    val isFrozen: Boolean get() = frozen?.toBoolean() ?: true
    /**
     * toInt throws NumberFormatException on any non-numeric text, including ciphertext. A null
     * code yields 0, while "" is not turned into null by encrypt or decrypt and would still throw.
     */
    val addressCodeValue: Int get() = addressCode?.toInt() ?: 0
    val addressCountyValue: Int get() = addressCounty?.toInt() ?: 0
    val addressDistrictValue: Int get() = addressDistrict?.toInt() ?: 0

    companion object {
        /**
         * Hand-written SQL that matches the entity's column names and types, with member_Id as the
         * NOT NULL primary key.
         */
        public const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `user` " +
                "(`id` TEXT, `name` TEXT, `phone` TEXT, `phone_code` TEXT, `is_taiwan` TEXT, " +
                "`taiwan_id` TEXT, `passport_id` TEXT, `country` TEXT, `gender` TEXT, " +
                "`birthday` TEXT, `address_code` TEXT, `address_county` TEXT, `address_district` TEXT, " +
                "`address_string` TEXT, `email` TEXT, `prefer_branch` TEXT, " +
                "`level` TEXT, `is_enabled` TEXT, `is_deductible` TEXT, `is_frozen` TEXT, " +
                "`inv_barcode` TEXT, `member_Id` TEXT NOT NULL, " +
                "PRIMARY KEY(`member_Id`))"
    }
}
