package my.com.elnefen.SSMobileWalletKit.integration.internal.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil;
import my.com.elnefen.SSMobileWalletKit.util.CryptoException;
import my.com.elnefen.SSMobileWalletKit.util.InvalidInitException;
import my.com.elnefen.SSMobileWalletKit.util.KeystoreResetException;

/**
 * Keys of the SDK, in plain JCE (no AndroidKeyStore). The master key is SHA-256 of the dmk given
 * to initKeystore (the key shared with the wallet server). Payload messages are AES-256-GCM under
 * the master key with the first 12 bytes of the envelope's randomId as IV, as Base64 text. The user
 * key, which UserStore encrypts its values with, is kept wrapped under the master key.
 */
public class KeystoreManager {
    private static final String STORE = "SSMOBILEWALLETKIT_KEYSTORE";
    private static final String KEY_USER_KEY = "KEY_USER_KEY";
    private static final int IV_LENGTH = 12;

    private static KeystoreManager instance;

    private byte[] masterKey;

    public static synchronized KeystoreManager getInstance() {
        if (instance == null) {
            instance = new KeystoreManager();
        }
        return instance;
    }

    public void initKeystore(String dmk) throws SSError {
        if (StringFormatUtil.isEmptyString(dmk)) {
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
        }
        masterKey = HashUtil.sha256(StringCodecUtil.encodeUTF8(dmk));
    }

    public String getUserKey() throws InvalidInitException, KeystoreResetException {
        byte[] key = requireMasterKey();
        String wrapped = prefs().getString(KEY_USER_KEY, null);
        if (wrapped == null) {
            throw new KeystoreResetException("No user key");
        }
        try {
            return StringCodecUtil.decodeUTF8(open(key, Base64.decode(wrapped, Base64.NO_WRAP)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Wrapped under another dmk.
            throw new KeystoreResetException("User key cannot be opened", e);
        }
    }

    /**
     * The user key is derived from the dmk and the device udid, so it stays the same across
     * members on this device (the setting values outlive a member switch).
     */
    public void createUserKey(String dmk, String udid) throws InvalidInitException, KeystoreResetException {
        byte[] key = requireMasterKey();
        String userKey = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(dmk + udid)));
        try {
            prefs().edit().putString(KEY_USER_KEY, Base64.encodeToString(seal(key, StringCodecUtil.encodeUTF8(userKey)), Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            throw new KeystoreResetException("User key cannot be stored", e);
        }
    }

    /**
     * The signature is not part of the cipher text; the receiver checks the decrypted JSON
     * against it.
     */
    public String encryptPayload(String json, String sha256Hex, String randomIdHex) throws CryptoException {
        try {
            byte[] cipherText = CryptoUtil.encryptAesGcm(requireMasterKey(), ivOf(randomIdHex), StringCodecUtil.encodeUTF8(json));
            return Base64.encodeToString(cipherText, Base64.NO_WRAP);
        } catch (InvalidInitException | GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException("Payload cannot be encrypted", e);
        }
    }

    /**
     * Null when the message cannot be decrypted.
     */
    public String decryptPayload(String message, String signature, String randomId) {
        try {
            return StringCodecUtil.decodeUTF8(CryptoUtil.decryptAesGcm(requireMasterKey(), ivOf(randomId), Base64.decode(message, Base64.NO_WRAP)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For envelopes without the master key: AES-256-GCM under SHA-256 of the key wrapper's UTF-8,
     * with a random IV in front of the cipher text, as Base64 text.
     */
    public String encryptPayloadWithKey(String json, String encKeyWrapper) throws CryptoException, SSError {
        if (StringFormatUtil.isEmptyString(encKeyWrapper)) {
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
        }
        try {
            byte[] key = HashUtil.sha256(StringCodecUtil.encodeUTF8(encKeyWrapper));
            return Base64.encodeToString(seal(key, StringCodecUtil.encodeUTF8(json)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Payload cannot be encrypted", e);
        }
    }

    /**
     * Opens what encryptPayloadWithKey made when encKeyWrapper is the UTF-8 of the same wrapper;
     * null when it cannot.
     */
    public String decryptPayloadWithKey(String message, String signature, String randomId, byte[] encKeyWrapper) {
        try {
            return StringCodecUtil.decodeUTF8(open(HashUtil.sha256(encKeyWrapper), Base64.decode(message, Base64.NO_WRAP)));
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] requireMasterKey() throws InvalidInitException {
        if (masterKey == null) {
            throw new InvalidInitException("Keystore not initialised");
        }
        return masterKey;
    }

    private static byte[] ivOf(String randomIdHex) {
        return Arrays.copyOf(HexUtil.decode(randomIdHex), IV_LENGTH);
    }

    private static byte[] seal(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = CryptoUtil.generateRandomBytes(IV_LENGTH);
        byte[] cipherText = CryptoUtil.encryptAesGcm(key, iv, plain);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return out;
    }

    private static byte[] open(byte[] key, byte[] sealed) throws GeneralSecurityException {
        if (sealed.length < IV_LENGTH) {
            throw new GeneralSecurityException("Too short");
        }
        return CryptoUtil.decryptAesGcm(key, Arrays.copyOf(sealed, IV_LENGTH), Arrays.copyOfRange(sealed, IV_LENGTH, sealed.length));
    }

    private static SharedPreferences prefs() {
        return AndroidUtilAPI.getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
