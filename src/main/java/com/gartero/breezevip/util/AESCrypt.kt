/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, using a key string kept through
 * SharedPreferenceUtil and creating a random one when the stored key is empty. The public encrypt
 * and decrypt methods read the stored key and fall back to initKey when it is empty. They then
 * hash the key string with SHA-256 into an AES key and run the cipher on the IO dispatcher with
 * the shared companion IV. initKey turns the callback-based genAESKey into a suspend call, and
 * genAESKey queues callbacks so the first caller stores a key and notifies the queue. Callers
 * obtain one shared instance through getInstances.
 */
package com.gartero.breezevip.util

import android.content.Context
import android.text.TextUtils
import android.util.Log

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import my.com.elnefen.SSMobileUtilEngine.codec.Base64

class AESCrypt {
    /**
     * True while no key generation is running; genAESKey clears it before generating and sets it
     * back after notifying callbacks.
     */
    private var isInitKey = true
    private val callbackList = arrayListOf<InitKeyCallback>()

    interface InitKeyCallback {
        fun onNewKey(key: String)
    }

    private fun getKey(context: Context): String? {
        return SharedPreferenceUtil.getAESCryptKey(context)
    }

    suspend fun initKey(context: Context) : String {

        Log.d("AESCrypt", "initKey")

        // Only an empty stored string leads to generation here; a null stored value makes the !!
        // throw before the check.
        val aesCryptKey = SharedPreferenceUtil.getAESCryptKey(context)!!

        return if(TextUtils.isEmpty(aesCryptKey)) {

            // genAESKey invokes the callback before it returns, so the continuation is resumed
            // with the new or already stored key.
            suspendCoroutine { continuation ->

                genAESKey(context, object :
                    InitKeyCallback {
                    override fun onNewKey(key: String) {
                        Log.d("AESCrypt", "onNewKey")
                        continuation.resume(key)
                    }
                })
            }
        } else
            aesCryptKey

    }

    suspend fun encrypt(context: Context, message: String): String {
        var key = getKey(context);
        if (TextUtils.isEmpty(key)) {
            key = initKey(context)
        }
        // The SHA-256 digest is always 32 bytes, so any key string, such as the 24-character
        // Base64 of 16 random bytes, yields a 256-bit AES key.
        val secret = genSecretBySha256(key!!);
        val messageBytes = message.toByteArray(Charsets.UTF_8);
        val encryptedBytes = encrypt(secret, ivBytes, messageBytes);
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    suspend fun decrypt(context: Context, base64EncodedCipherText: String): String {
        var key = getKey(context);
        if(TextUtils.isEmpty(key)) {
            key = initKey(context)
        }

        // An empty ciphertext is returned unchanged instead of being decoded and decrypted.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(base64EncodedCipherText)) {
            return base64EncodedCipherText
        } else {
            val decryptedBytes = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
            val secret = genSecretBySha256(key!!);
            var decryptedString =
                String(decrypt(secret, ivBytes, decryptedBytes), Charset.forName("UTF-8"));
            return decryptedString
        }
    }

    suspend fun encrypt(keySpec: SecretKeySpec, vi: ByteArray, message: ByteArray): ByteArray {
        return withContext(Dispatchers.IO) {
            val cipher = Cipher.getInstance(AES_MODE);
            cipher.init(
                Cipher.ENCRYPT_MODE,
                keySpec,
                IvParameterSpec(vi)
            )
            // encrypt the message
            cipher.doFinal(message)
        }
    }

    suspend fun decrypt (
        keySpec: SecretKeySpec,
        vi: ByteArray,
        message: ByteArray
    ): ByteArray {
        return withContext(Dispatchers.IO) {
            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(vi))
            // decrypt the message
            cipher.doFinal(message)
        }
    }

    // Queues the callback; only the first caller generates and stores a new key, then all queued callbacks are notified
    @Synchronized
    private fun genAESKey(context: Context, initKeyCallback: InitKeyCallback) {

        // A key stored by an earlier call is returned through the callback at once, without
        // queueing.
        val storedKey = getKey(context)
        if (!TextUtils.isEmpty(storedKey)) {
            initKeyCallback.onNewKey(storedKey!!)
            return
        }

        callbackList.add(initKeyCallback)

        if (isInitKey) {
            isInitKey = false
            runBlocking(Dispatchers.IO) {
                var key: String

                do {
                    // 16 random bytes encode to 24 Base64 characters without wrapping.
                    val randomBytes = ByteArray(16)
                    val secureRandom = SecureRandom()
                    secureRandom.nextBytes(randomBytes)
                    key = Base64.encodeToString(randomBytes, Base64.NO_WRAP)
                } while (TextUtils.isEmpty(key))

                SharedPreferenceUtil.setAESCryptKey(context, key)
                // Every queued callback is told the key, including this caller's, and the list is
                // then cleared so later generations start with an empty queue.
                for (callback in callbackList) {
                    callback.onNewKey(key)
                }
                callbackList.clear()
                isInitKey = true
            }
        }

    }

    private suspend fun genSecretBySha256 (plainText: String): SecretKeySpec {
        return withContext(Dispatchers.IO) {
            val keyBytes: ByteArray = plainText.toByteArray(Charset.forName(CHARSET))
            val sha256 = MessageDigest.getInstance(SHA_MODE)
            sha256.update(keyBytes, 0, keyBytes.size)
            val digest = sha256.digest()
            SecretKeySpec(digest, "AES")
        }
    }

    companion object {
        private const val CHARSET = "UTF-8"
        private const val SHA_MODE = "SHA-256"
        private const val AES_MODE = "AES/CBC/PKCS7Padding"

        private var instances: AESCrypt? = null

        /**
         * The same 16-byte IV, one AES block, is used by every encrypt and decrypt call, so data
         * can only be decrypted with these exact bytes.
         */
        private val ivBytes =
            byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, 0x00, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07)

        @JvmStatic
        fun getInstances() : AESCrypt {
            // The second null check inside synchronized keeps two threads that both saw null from
            // creating two instances.
            return instances ?: synchronized(this) {
                return instances ?: AESCrypt().also { instances = it }
            }
        }
    }
}
