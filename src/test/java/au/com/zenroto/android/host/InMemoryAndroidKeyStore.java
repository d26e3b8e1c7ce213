/*
 * Host glue for Robolectric, test sources only (not the app's code): Robolectric has no
 * "AndroidKeyStore" JCA provider, and the app's credential stores need one (Auth0's
 * SecureCredentialsManager/CryptoUtil, androidx.security's MasterKey and Tink). This provider
 * takes that name and keeps the keys it generates in memory as plain JDK keys, so the app's
 * own code paths run unchanged. install() gives each test a fresh, empty store.
 */
package au.com.zenroto.android.host;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class InMemoryAndroidKeyStore extends Provider {

    /** alias -> key (a SecretKey, or a PrivateKey with its certificate). */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
    /**
     * Alias to certificate: the public half of a generated RSA pair, or a certificate stored
     * through the KeyStore API. Both maps are static, so every Store instance sees the same
     * entries.
     */
    private static final Map<String, Certificate> CERTS = new ConcurrentHashMap<>();

    /**
     * JCA creates each registered class by name through a public no-argument constructor, which is
     * why the generators and Store are public static classes.
     */
    public InMemoryAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for Robolectric");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Registers the provider (replacing one a previous test left) with an empty store. */
    public static void install() {
        KEYS.clear();
        CERTS.clear();
        // The provider is removed by name first, so repeated installs never stack. addProvider
        // appends it last, so lookups that do not name AndroidKeyStore still go to providers ahead
        // of it.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new InMemoryAndroidKeyStore());
    }

    /**
     * Both the current and the older Android spec types carry the alias; any other spec is
     * rejected.
     */
    private static String alias(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        if (spec instanceof KeyGenParameterSpec) return ((KeyGenParameterSpec) spec).getKeystoreAlias();
        if (spec instanceof KeyPairGeneratorSpec) return ((KeyPairGeneratorSpec) spec).getKeystoreAlias();
        throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
    }

    /**
     * Called only after alias() has accepted the spec, so the cast to KeyPairGeneratorSpec cannot
     * fail here. An unset size of zero or less falls back to the default; for example, an AES spec
     * without a size gives a 128-bit key.
     */
    private static int size(AlgorithmParameterSpec spec, int dflt) {
        int n = spec instanceof KeyGenParameterSpec ? ((KeyGenParameterSpec) spec).getKeySize()
                : ((KeyPairGeneratorSpec) spec).getKeySize();
        return n > 0 ? n : dflt;
    }

    /** The self-signed certificate the Android keystore makes for a key pair: here it carries the public key only. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * The encoding is the public key's own, not a real X.509 structure, so Certificate.equals
         * compares those bytes.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Verification accepts any key without checking.
         */
        @Override public void verify(PublicKey k) {}
        @Override public void verify(PublicKey k, String p) {}
        @Override public String toString() { return "KeyCertificate[" + key.getAlgorithm() + "]"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    /**
     * Keeps the alias and size between init and key generation; the key is created by the JDK and
     * is recorded under that alias.
     */
    public static class SecretGenerator extends KeyGeneratorSpi {
        private final String algorithm;
        private final int defaultSize;
        private String alias;
        private int size;

        SecretGenerator(String algorithm, int defaultSize) {
            this.algorithm = algorithm;
            this.defaultSize = defaultSize;
        }

        @Override protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            alias = alias(spec);
            size = size(spec, defaultSize);
        }

        /**
         * A size-only init is rejected the same way, because the store needs an alias.
         */
        @Override protected void engineInit(int keysize, SecureRandom random) { engineInit(random); }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // Because install() puts this provider last, the lookup is served by a provider
                // ahead of it and not by this class.
                KeyGenerator gen = KeyGenerator.getInstance(algorithm);
                gen.init(size);
                SecretKey key = gen.generateKey();
                // A second key under the same alias replaces the first.
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AesGenerator extends SecretGenerator {
        public AesGenerator() { super("AES", 128); }
    }

    public static class PairGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private final int defaultSize;
        private String alias;
        private int size;

        PairGenerator(String algorithm, int defaultSize) {
            this.algorithm = algorithm;
            this.defaultSize = defaultSize;
        }

        @Override public void initialize(int keysize, SecureRandom random) {
            throw new IllegalStateException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            alias = alias(spec);
            size = size(spec, defaultSize);
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator gen = KeyPairGenerator.getInstance(algorithm);
                gen.initialize(size);
                KeyPair pair = gen.generateKeyPair();
                // The private key goes in KEYS and the public key goes in CERTS inside a
                // certificate, which is where getCertificate(alias).getPublicKey() finds it.
                KEYS.put(alias, pair.getPrivate());
                CERTS.put(alias, new KeyCertificate(pair.getPublic()));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class RsaGenerator extends PairGenerator {
        public RsaGenerator() { super("RSA", 2048); }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = CERTS.get(alias);
            return c == null ? null : new Certificate[] {c};
        }

        @Override public Certificate engineGetCertificate(String alias) { return CERTS.get(alias); }

        /**
         * The creation date is the time of the call, not the time the key was stored.
         */
        @Override public Date engineGetCreationDate(String alias) { return engineContainsAlias(alias) ? new Date() : null; }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
            // Only the first certificate of the chain is kept, so chains come back with one
            // element.
            if (chain != null && chain.length > 0) CERTS.put(alias, chain[0]);
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { CERTS.put(alias, cert); }

        @Override public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CERTS.remove(alias);
        }

        @Override public Enumeration<String> engineAliases() {
            // The TreeSet merges and sorts both key sets, so an alias in both maps, such as an RSA
            // pair's, is listed once.
            java.util.Set<String> all = new java.util.TreeSet<>(KEYS.keySet());
            all.addAll(CERTS.keySet());
            return Collections.enumeration(all);
        }

        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias) || CERTS.containsKey(alias); }

        @Override public int engineSize() { return Collections.list(engineAliases()).size(); }

        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }

        /**
         * An alias with a key is a key entry even when it also has a certificate.
         */
        @Override public boolean engineIsCertificateEntry(String alias) { return !KEYS.containsKey(alias) && CERTS.containsKey(alias); }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            // Returns the first alias whose certificate equals the given one; HashMap order
            // decides which alias wins when there are several.
            for (Map.Entry<String, Certificate> e : CERTS.entrySet()) if (e.getValue().equals(cert)) return e.getKey();
            return null;
        }

        /**
         * Checked in order: secret key, private key with its certificate chain, then a certificate
         * alone, otherwise null.
         */
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            Key key = KEYS.get(alias);
            if (key instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) key);
            if (key instanceof PrivateKey) return new KeyStore.PrivateKeyEntry((PrivateKey) key, engineGetCertificateChain(alias));
            Certificate c = CERTS.get(alias);
            return c == null ? null : new KeyStore.TrustedCertificateEntry(c);
        }

        @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter p) {
            if (entry instanceof KeyStore.SecretKeyEntry) KEYS.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
            else if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry pk = (KeyStore.PrivateKeyEntry) entry;
                // Goes through engineSetKeyEntry, so only the chain's first certificate is kept.
                engineSetKeyEntry(alias, pk.getPrivateKey(), null, pk.getCertificateChain());
            } else if (entry instanceof KeyStore.TrustedCertificateEntry) {
                CERTS.put(alias, ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate());
            }
        }

        /**
         * Loading and storing do nothing: the entries live only in the static maps until the next
         * install().
         */
        @Override public void engineStore(OutputStream stream, char[] password) {}

        @Override public void engineLoad(InputStream stream, char[] password) {}

        @Override public void engineLoad(KeyStore.LoadStoreParameter param) {}
    }
}
