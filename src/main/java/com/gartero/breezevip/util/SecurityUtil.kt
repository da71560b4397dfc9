package com.gartero.breezevip.util

import java.security.MessageDigest

/** Lower-case hex digests of a string's UTF-8 bytes, as the request "key"/"key2" fields carry. */
object SecurityUtil {
    @JvmStatic
    fun md5(source: String): String = digest("MD5", source)

    @JvmStatic
    fun sha256(source: String): String = digest("SHA-256", source)

    private fun digest(algorithm: String, source: String): String =
        MessageDigest.getInstance(algorithm).digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
