package com.gartero.breezevip.database.entity

import android.text.TextUtils
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.util.AESCrypt

/**
 * Row of the `user` table. Nothing records whether an instance currently holds plain or encrypted
 * values.
 */
class User(
    var memberId: String
) {

    var id: String? = null

    var name: String? = null

    var phone: String? = null

    var phoneCode: String? = null

    var _isTaiwan: String? = null

    var taiwanId: String? = null

    var passportId: String? = null

    var country: String? = null

    var gender: String? = null

    var birthday: String? = null

    var addressCode: String? = null

    var addressCounty: String? = null

    var addressDistrict: String? = null

    var address: String? = null

    var email: String? = null

    var preferBranch: String? = null

    var level: String? = null

    var enabled: String? = null

    var deductible: String? = null

    var frozen: String? = null

    var invBarcode: String? = null

    fun parseUserDataLite(userDataLite: MemberResponse.UserDataLite) {
        this.memberId = userDataLite.memberId
        this.id = userDataLite.id
        this.name = userDataLite.name
        this.phone = userDataLite.phone
        this.phoneCode = userDataLite.phoneCode
        // Flags and codes are kept as text so every column is TEXT and can be encrypted like the
        // rest.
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
        // Encrypts in place, so calling this twice encrypts twice, and the getters below must not
        // be used until decryptData has run. memberId backs the NOT NULL primary key, so its
        // result is asserted non-null.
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
        // Must run exactly once on each row read from the db before any field or getter is used.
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
     * Null and empty strings are returned unchanged without calling AESCrypt, so they round-trip
     * through decrypt the same way.
     */
    private suspend fun encrypt(text: String?): String? {
        if (!TextUtils.isEmpty(text)) {
            return AESCrypt.instances.encrypt(BreezeVIP.getContext(), text!!)
        }
        return text
    }

    private suspend fun decrypt(text: String?): String? {
        if (!TextUtils.isEmpty(text)) {
            return AESCrypt.instances.decrypt(BreezeVIP.getContext(), text!!)
        }
        return text
    }

    /**
     * toBoolean is true only for "true" in any case, so "1" or "yes" read as false. A missing
     * value counts as Taiwan.
     */
    fun isTaiwan(): Boolean = _isTaiwan?.toBoolean() ?: true
    fun isEnable(): Boolean = enabled?.toBoolean() ?: false
    fun isDeductible(): Boolean = deductible?.toBoolean() ?: false
    /**
     * A missing flag counts as frozen, while a missing enabled or deductible flag counts as false.
     */
    fun isFrozen(): Boolean = frozen?.toBoolean() ?: true
    /**
     * Parses the stored text: "12" gives 12 and null gives 0, while "" or any non-digit text
     * throws NumberFormatException.
     */
    fun getAddressCodeValue(): Int = addressCode?.toInt() ?: 0
    fun getAddressCountyValue(): Int = addressCounty?.toInt() ?: 0
    fun getAddressDistrictValue(): Int = addressDistrict?.toInt() ?: 0

    companion object {
        /**
         * The `address_string` column holds address, and member_Id is the only key.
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
