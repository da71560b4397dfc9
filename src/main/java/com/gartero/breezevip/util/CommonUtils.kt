package com.gartero.breezevip.util

import android.util.Base64
import com.gartero.breezevip.network.ApiConstant
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CommonUtils {
    /**
     * AES-256-CBC of [content] with the key SHA-256(API_KEY) and the IV MD5(deviceId); the result is
     * Base64 (no wrap) of the IV followed by the cipher text.
     */
    @JvmStatic
    fun encryptAppAESContent(content: String?, deviceId: String): String {
        val key = MessageDigest.getInstance("SHA-256").digest(ApiConstant.API_KEY.toByteArray(Charsets.UTF_8))
        val iv = MessageDigest.getInstance("MD5").digest(deviceId.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(content.orEmpty().toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /** "0912345678" -> "0912***678": the middle of a phone number hidden. */
    @JvmStatic
    fun getHidePhone(phone: String?): String {
        val p = phone.orEmpty()
        if (p.length < 7) return p
        return p.substring(0, 4) + "*".repeat(p.length - 7) + p.substring(p.length - 3)
    }

    /** "A123456789" -> "A123****89": the middle of an ID or passport number hidden. */
    @JvmStatic
    fun getHideId(id: String?): String? {
        if (id == null || id.length < 6) return id
        return id.substring(0, 4) + "*".repeat(id.length - 6) + id.substring(id.length - 2)
    }
}
