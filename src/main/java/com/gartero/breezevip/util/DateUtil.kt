/*
 * Formats and converts dates with a fresh SimpleDateFormat per call, so no formatter instance is
 * shared between threads. Three converters move strings between the compact yyyyMMdd form and the
 * slash or dot forms. Each one returns its input unchanged when it is null or empty, or when it
 * fails to parse. The timestamp overloads format epoch milliseconds in the device's default time
 * zone. Callers can supply the locale and pattern.
 */
package com.gartero.breezevip.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * An invalid pattern throws inside the try, so the caller gets "" rather than an exception.
     */
    fun getNowDate(pattern: String): String = try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun normalizeDate(dateString: String?): String? {
        var string = dateString

        // For example, "20240105" becomes "2024/01/05". Input such as "2024-01-05" makes parse
        // throw, and the original string comes back.
        if (!TextUtils.isEmpty(string)) {
            try {
                val patten = SimpleDateFormat(STRING_PATTEN, Locale.getDefault())
                val newPatten = SimpleDateFormat(NORMAL_PATTEN, Locale.getDefault())
                val date = patten.parse(string!!)
                if (date != null) string = newPatten.format(date)
            } catch (ignore: Exception) {
                return string
            }

        }
        return string
    }

    @JvmStatic
    fun normalizeDotDate(dateString: String?): String? {
        var string = dateString

        if (!TextUtils.isEmpty(string)) {
            try {
                val patten = SimpleDateFormat(STRING_PATTEN, Locale.getDefault())
                // Same flow as normalizeDate, but the output uses dots, so "20240105" becomes
                // "2024.01.05".
                val newPatten = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                val date = patten.parse(string!!)
                if (date != null) string = newPatten.format(date)
            } catch (ignore: Exception) {
                return string
            }

        }
        return string
    }

    @JvmStatic
    fun dateToString(dateString: String?): String? {
        var string = dateString

        // Reverse of normalizeDate: "2024/01/05" becomes "20240105".
        if (!TextUtils.isEmpty(string)) {
            try {
                val patten = SimpleDateFormat(NORMAL_PATTEN, Locale.getDefault())
                val newPatten = SimpleDateFormat(STRING_PATTEN, Locale.getDefault())
                val date = patten.parse(string!!)
                if (date != null) string = newPatten.format(date)
            } catch (ignore: Exception) {
                return string
            }

        }
        return string
    }

    /**
     * Unlike the string converters, a parse failure gives null here, after the stack trace is
     * printed.
     */
    fun stringToDate(pattern: String, dateString: String): Date? {
        return try {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            formatter.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    fun transTimestampToDate(timestamp: Long): String {
        // Timestamp 0 in a UTC time zone formats as "1970/01/01". The default locale matters only
        // for patterns with names, such as EEEE.
        return SimpleDateFormat(NORMAL_PATTEN, Locale.getDefault()).format(Date(timestamp))
    }

    fun transTimestampToDate(timestamp: Long, locale: Locale): String {
        return SimpleDateFormat(NORMAL_PATTEN, locale).format(Date(timestamp))
    }

    @JvmStatic
    fun transTimestampToDate(timestamp: Long, locale: Locale, patten: String): String {
        return SimpleDateFormat(patten, locale).format(Date(timestamp))
    }
}
