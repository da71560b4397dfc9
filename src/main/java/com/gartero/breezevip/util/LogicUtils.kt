/*
 * Stateless checks and normalisation for user-entered data such as phone numbers, names,
 * passwords, Taiwan IDs, passports, emails and addresses. Each method reads only its arguments and
 * the character sets in LogicUtilsKt, so the methods can be called in any order. The two methods
 * marked @JvmStatic can also be called from Java as static methods.
 */
package com.gartero.breezevip.util

import android.text.TextUtils
import android.util.Patterns
import kotlin.jvm.JvmStatic

object LogicUtils {

    fun addZeroIntoPhone(country: String, phone: String): String {
        // For country "886", a 9-digit number starting with 9, such as "912345678", becomes
        // "0912345678". Any other input is returned unchanged.
        return if (("886" == country) && !TextUtils.isEmpty(phone) && ('9' == phone.first()) && phone.length == 9) "0$phone" else phone
    }

    fun isNameValid(name: String): Boolean {
        // The name fails as soon as one character appears in BLOCK_CHARACTER_SET, which holds
        // digits and common punctuation. An empty name passes.
        return TextUtils.isEmpty(name.find { BLOCK_CHARACTER_SET.contains(it) }?.toString())
    }

    fun isPhoneValid(countryCode: String, phone: String): Boolean {
        // For "886", exactly 10 characters are needed, which is the length addZeroIntoPhone
        // produces. Other countries need at least 4 characters, and the characters themselves are
        // never checked.
        return ("886" == countryCode) && (phone.length == 10) ||
                ("886" != countryCode) && (phone.length >= 4)
    }

    fun isPasswordValid(password: String?): Boolean {
        if (TextUtils.isEmpty(password)) return false
        password!!
        val lengthValid: Boolean = password.length in 6..20
        // Together these patterns accept only ASCII letters and digits, with at least one digit
        // and at least one letter. For example "abc123" passes, while "abcdef" and "abc-12" fail.
        val containsDigitsAndUpperCase = "^(?=.*[A-Z])(?=.*[0-9])[A-Z0-9]+$".toRegex().matches(password)
        val containsDigitsAndLowerCase = "^(?=.*[a-z])(?=.*[0-9])[a-z0-9]+$".toRegex().matches(password)
        val containsDigitsAndMixCase = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]+$".toRegex().matches(password)

        return lengthValid && (containsDigitsAndUpperCase || containsDigitsAndLowerCase || containsDigitsAndMixCase)
    }

    @JvmStatic
    fun isTaiwanIDValid(taiwanID: String?): Boolean {
        // Only the length, the leading ASCII letter and a second character of "1" or "2" are
        // checked, so the last 8 characters can be anything.
        return !TextUtils.isEmpty(taiwanID) &&
                taiwanID!!.length == 10 &&
                TAIWAN_ID_VALID_CHAR.contains(taiwanID[0].toString()) &&
                (taiwanID[1].toString() == "1" || taiwanID[1].toString() == "2")
    }

    @JvmStatic
    fun isPassportIdValid(passportId: String?): Boolean {
        val content = passportId ?: ""
        // The pattern allows 3 to 20 ASCII letters or digits, and the lookahead rejects strings
        // made only of zeros. Null is treated as empty and fails.
        val regex = "^(?!^0+\$)[a-zA-Z\\d]{3,20}\$".toRegex()
        return regex.matches(content)
    }

    fun isEmailValid(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email!!).matches()
    }

    fun isAddressValid(address: String): Boolean {
        return address.length >= 3
    }

}
