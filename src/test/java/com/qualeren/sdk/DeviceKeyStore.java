/*
 * Gives the JVM an "AndroidKeyStore" JCA provider with two services: a key store and an RSA key
 * pair generator. Both share one static map from alias to key pair. The generator must first be
 * initialized with a KeyGenParameterSpec, read by reflection for its alias and key size. It then
 * makes a real RSA pair through the JDK and records it under that alias. The store only reads and
 * removes those pairs, and it hands out the private key for an alias. The Install plugin calls
 * install before each application setup, and install adds the provider only when none of that name
 * is registered.
 */
package com.qualeren.sdk;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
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

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The device's "AndroidKeyStore" JCA provider, which this JVM host lacks: an in-memory key store and an RSA
 * key pair generator that takes a KeyGenParameterSpec and keeps the real RSA pair it makes under the spec's
 * alias. Installed before each test's application starts (see {@link Install}), so the SDK's signer finds it
 * whichever test starts the SDK first.
 */
public final class DeviceKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /**
     * Static, so every Store and RsaGenerator instance that the JCA creates sees the same pairs;
     * ConcurrentHashMap rejects null keys and values.
     */
    private static final Map<String, KeyPair> ENTRIES = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super(NAME, "1.0", "in-memory stand-in for the device's key store");
        // The JCA creates a new instance of the named class for each getInstance, which is why the
        // state lives in the static map.
        put("KeyStore." + NAME, Store.class.getName());
        // Security.addProvider appends at the lowest preference, so a provider-less
        // getInstance("RSA") still finds the JDK's generator first, while getInstance("RSA", NAME)
        // reaches this one.
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Registers the provider once per JVM. */
    public static synchronized void install() {
        // The name check plus synchronized keeps repeated calls, from every test's setup, down to
        // one registration.
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    /** Robolectric calls this (META-INF/services) before each test's application is set up. */
    public static final class Install implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            install();
        }
    }

    /**
     * Generates key pairs only after initialize has been given a spec, and records each pair for
     * the Store.
     */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private String alias;
        /**
         * Kept when the spec reports a size of zero or less.
         */
        private int keySize = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // A size-only initialize carries no alias, so there would be nothing to record the
            // pair under.
            throw new UnsupportedOperationException("the key store generates keys from a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Read by name: the spec is an Android class, which each Robolectric sandbox loads anew.
            if (params == null || !params.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            try {
                // The alias may be null if the spec has none; generateKeyPair would then fail when
                // it puts the pair into the map.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) {
                    keySize = size;
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures are wrapped so callers see the exception that the initialize
                // contract declares.
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // This resolves to the JDK's RSA generator, which ranks ahead of this provider, so
                // the call does not loop back into this class.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(keySize);
                KeyPair pair = rsa.generateKeyPair();
                // A second pair under the same alias replaces the first, and later engineGetKey
                // calls return the new private key.
                ENTRIES.put(alias, pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                // RSA is always present in the JDK, and generateKeyPair cannot throw a checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A read-only view of the generator's pairs: keys can be looked up, listed and deleted, but
     * not set, and there are no certificates.
     */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            // Returns null when the alias is unknown; the password is ignored.
            return pair == null ? null : pair.getPrivate();
        }
        /**
         * No certificates are kept, so chain, certificate and creation date lookups all answer
         * null.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // Setting a key is refused, so every entry has a matching generated pair.
            throw new KeyStoreException("keys enter the key store through its generator");
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("keys enter the key store through its generator");
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("no certificate entries");
        }
        /**
         * The removal is seen by every Store instance, since all of them read the shared map.
         */
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        /**
         * Every alias holds a key pair, so being present means being a key entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is persisted; the entries last only as long as the JVM.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the key store is not written out");
        }
        @Override public void engineLoad(InputStream stream, char[] password) {
            // Loaded with null parameters, as on the device: the entries live in memory.
        }
    }
}
