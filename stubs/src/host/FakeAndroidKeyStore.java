/*
 * Stands in for Android's hardware-backed key store: the "AndroidKeyStore" JCA provider that a
 * phone has and a plain JVM (so Robolectric) lacks. It keeps secret keys in memory by alias and
 * generates real random AES keys from an android.security.keystore.KeyGenParameterSpec, enough
 * for androidx.security.crypto's MasterKey and Tink's Android key store client. The keys are used
 * by the standard JCE "AES/GCM/NoPadding" cipher, so encryption really happens; only the hardware
 * backing (keys that never leave a secure chip) is missing.
 *
 * Install with FakeAndroidKeyStore.install() (or Device.installKeyStore()) before the app asks for
 * the store; installing twice does nothing. JCA providers are JVM-wide, so one install serves
 * every Robolectric sandbox. The spec is read by reflection, since the class that installs the
 * provider and the app may come from different class loaders.
 */
package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class FakeAndroidKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** Alias -> key, shared by every KeyStore instance (the phone has one store per app). */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    /** Adds the provider to the JVM's list (last, so it only answers when asked by name). */
    public static void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new FakeAndroidKeyStore()); // ignored (-1) if a racer got there first
        }
    }

    private FakeAndroidKeyStore() {
        super(NAME, "1.0", "In-memory stand-in for Android's hardware-backed key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new Store(); }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new AesGenerator(); }
        });
    }

    private static void store(String alias, SecretKey key) {
        KEYS.put(alias, key);
        CREATED.put(alias, new Date());
    }

    /** KeyStore "AndroidKeyStore": load(null) and then look keys up by alias. */
    private static final class Store extends KeyStoreSpi {
        @Override public void engineLoad(InputStream in, char[] password) {}
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) {}
        @Override public void engineStore(OutputStream out, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be written to a stream");
        }
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return CREATED.get(alias); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey)) throw new KeyStoreException("only secret keys are kept: " + key);
            store(alias, (SecretKey) key);
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("encoded key entries are not supported");
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificate entries are not supported");
        }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); CREATED.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }

        /** Android's store hands out entries without a password. */
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            SecretKey key = KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        /** Import (setEntry with a KeyProtection or null): keeps the key, ignores the protection. */
        @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter p)
                throws KeyStoreException {
            if (!(entry instanceof KeyStore.SecretKeyEntry)) throw new KeyStoreException("only secret keys are kept: " + entry);
            store(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
        }

        @Override public boolean engineEntryInstanceOf(String alias, Class<? extends KeyStore.Entry> cls) {
            return KEYS.containsKey(alias) && cls == KeyStore.SecretKeyEntry.class;
        }
    }

    /** KeyGenerator "AES": init(KeyGenParameterSpec) makes a random key and stores it under its alias. */
    private static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int bits;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec");
        }
        @Override protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec");
        }
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (spec == null || !spec.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec, got " + spec);
            }
            String a = (String) call(spec, "getKeystoreAlias");
            int size = (Integer) call(spec, "getKeySize");
            if (size == -1) size = 128; // the phone's default for AES
            if (a == null || a.isEmpty()) throw new InvalidAlgorithmParameterException("no keystore alias in " + spec);
            if (size != 128 && size != 192 && size != 256) throw new InvalidAlgorithmParameterException("AES key size " + size);
            alias = a;
            bits = size;
            if (random != null) this.random = random;
        }
        @Override protected SecretKey engineGenerateKey() {
            if (alias == null) throw new IllegalStateException("KeyGenerator not initialized with a KeyGenParameterSpec");
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            store(alias, key);
            return key;
        }

        private static Object call(Object target, String method) throws InvalidAlgorithmParameterException {
            try {
                Method m = target.getClass().getMethod(method);
                return m.invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException("cannot read " + method + " of the spec", e);
            }
        }
    }
}
