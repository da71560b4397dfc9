/*
 * Stores encrypted strings and Gson-serialised lists in private SharedPreferences files, one per
 * group. The files are opened through the context that AndroidUtilAPI.init saved, so init must run
 * first, or getContext returns null and every call throws NullPointerException. Writes go
 * setString, then encryption, then Base64; reads reverse these steps and turn every decoding or
 * decryption failure into null.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil;

public final class StorageUtil {
    private StorageUtil() {
    }

    /**
     * Values kept in one Android SharedPreferences file per group. Each value is encrypted with
     * AES-256-GCM under SHA-256 of the user key (random 12-byte IV in front, Base64 text), so a
     * value written under another user key reads back as null.
     */
    public static class SharedPreferences {
        /**
         * Stored layout is IV then cipher text with its 16-byte tag. For example, a 5-byte UTF-8
         * value gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
         */
        private static final int IV_LENGTH = 12;

        private static android.content.SharedPreferences open(String group) {
            return AndroidUtilAPI.getContext().getSharedPreferences(group, Context.MODE_PRIVATE);
        }

        public static void setString(String group, String key, String value, String userKey) {
            // A null value deletes the key instead of storing it, so getString then returns null,
            // as if it had never been set.
            if (value == null) {
                open(group).edit().remove(key).apply();
                return;
            }
            try {
                // A fresh random IV on each write makes equal values encrypt differently; GCM must
                // never reuse an IV under the same key.
                byte[] iv = CryptoUtil.generateRandomBytes(IV_LENGTH);
                byte[] cipherText = CryptoUtil.encryptAesGcm(keyOf(userKey), iv, StringCodecUtil.encodeUTF8(value));
                byte[] stored = new byte[IV_LENGTH + cipherText.length];
                System.arraycopy(iv, 0, stored, 0, IV_LENGTH);
                System.arraycopy(cipherText, 0, stored, IV_LENGTH, cipherText.length);
                // apply() writes to disk asynchronously, but the in-memory value is visible to
                // getString at once.
                open(group).edit().putString(key, Base64.encodeToString(stored, Base64.NO_WRAP)).apply();
            } catch (Exception e) {
                // Any encryption failure, including a null userKey, becomes an unchecked
                // IllegalStateException. Its message carries the key name, not the value.
                throw new IllegalStateException("Cannot encrypt " + key, e);
            }
        }

        /**
         * Null when nothing is stored or the value cannot be decrypted with this user key.
         */
        public static String getString(String group, String key, String userKey) {
            String stored = open(group).getString(key, null);
            if (stored == null) {
                return null;
            }
            try {
                byte[] data = Base64.decode(stored, Base64.NO_WRAP);
                byte[] iv = new byte[IV_LENGTH];
                // Data shorter than 12 bytes gives a negative array size; that exception is caught
                // below and yields null, like bad Base64.
                byte[] cipherText = new byte[data.length - IV_LENGTH];
                System.arraycopy(data, 0, iv, 0, IV_LENGTH);
                System.arraycopy(data, IV_LENGTH, cipherText, 0, cipherText.length);
                // A different or null user key fails the GCM tag check, and the catch turns that
                // into null.
                return StringCodecUtil.decodeUTF8(CryptoUtil.decryptAesGcm(keyOf(userKey), iv, cipherText));
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Removing needs no decryption, so userKey plays no part here.
         */
        public static void remove(String group, String key, String userKey) {
            open(group).edit().remove(key).apply();
        }

        /**
         * Clears every key in the group, whatever user key wrote it.
         */
        public static void clearAll(String group) {
            open(group).edit().clear().apply();
        }

        public static void setArrayObject(String group, String key, List<?> list, String userKey) {
            setString(group, key, new Gson().toJson(list), userKey);
        }

        /**
         * Each element is read back as an instance of the named class; null when nothing is
         * stored or the class is unknown.
         */
        public static List<Object> getArrayObject(String group, String key, String className, String userKey) {
            String json = getString(group, key, userKey);
            if (json == null) {
                return null;
            }
            try {
                // Only a missing class maps to null; stored text that is not a JSON array throws
                // to the caller.
                Class<?> type = Class.forName(className);
                Gson gson = new Gson();
                List<Object> list = new ArrayList<>();
                JsonArray array = JsonParser.parseString(json).getAsJsonArray();
                for (JsonElement element : array) {
                    // Each element is deserialised with the runtime class, because a List<Object>
                    // would otherwise come back as Gson maps.
                    list.add(gson.fromJson(element, type));
                }
                return list;
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static byte[] keyOf(String userKey) {
            // SHA-256 always gives 32 bytes, so any user key length yields an AES-256 key.
            return HashUtil.sha256(StringCodecUtil.encodeUTF8(userKey));
        }
    }
}
