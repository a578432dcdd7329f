/*
 * Keeps the phone's TLS client identity in a PKCS#12 file in the app's files. The constructor
 * loads that file or starts an empty store. initializeKeyStore() makes an RSA key and certificate
 * under one alias and writes the file, and getCertificate() and getKeyManagers() hand them out.
 * The certificate is assembled by hand as DER bytes: der() wraps each element in its tag and
 * length, time() encodes dates, and selfSigned() nests these and signs the result. Callers can
 * check hasServerIdentityAlias() first, since initializeKeyStore() overwrites whatever the alias
 * held.
 */
package com.welnoren.remoteall.utils.remoteutils.androidtv.keystore;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/**
 * The phone's identity towards Android TVs: an RSA key and a self-signed X.509 certificate, made
 * once and kept in a PKCS#12 key store in the app's files. The TV pairs with this certificate, so
 * it must stay the same between runs.
 */
public class KeyStoreManager {

    public static final String TAG = "KeyStoreManager";
    public static final String FILE_NAME = "atvremote.p12";
    public static final String ALIAS = "atvremote";
    public static final char[] PASSWORD = "atvremote".toCharArray();
    /**
     * Twenty years of 365 days, 630,720,000,000 ms, added to the current time to give the
     * certificate's end date.
     */
    public static final long VALIDITY_MS = 20L * 365 * 24 * 60 * 60 * 1000;

    public final File file;
    public KeyStore keyStore;

    public KeyStoreManager(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
        try {
            keyStore = KeyStore.getInstance("PKCS12");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    keyStore.load(in, PASSWORD);
                }
            } else {
                keyStore.load(null, PASSWORD);
            }
        } catch (Exception e) {
            // A file that fails to load stays on disk; the empty store only overwrites it when
            // initializeKeyStore() next saves.
            Log.e(TAG, "key store unreadable, starting an empty one", e);
            try {
                keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(null, PASSWORD);
            } catch (Exception ignored) {
            }
        }
    }

    public boolean hasServerIdentityAlias() {
        try {
            return keyStore.containsAlias(ALIAS);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Makes the key pair and certificate and saves them.
     */
    public void initializeKeyStore() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, new SecureRandom());
            KeyPair keyPair = generator.generateKeyPair();
            X509Certificate certificate = selfSigned(keyPair, "CN=atvremote/" + android.os.Build.MODEL);
            // One password protects both the key entry and the store, and getKeyManagers() relies
            // on that when it opens the key.
            keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), PASSWORD, new Certificate[]{certificate});
            // The file is written only after the entry is set, so if writing fails the new key
            // exists in memory for this run only.
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, PASSWORD);
            }
        } catch (Exception e) {
            Log.e(TAG, "could not make the client identity", e);
        }
    }

    public X509Certificate getCertificate() {
        try {
            return (X509Certificate) keyStore.getCertificate(ALIAS);
        } catch (Exception e) {
            return null;
        }
    }

    public KeyManager[] getKeyManagers() throws Exception {
        // Gives TLS the alias's key and chain to present as the client identity; before
        // initializeKeyStore() there is no entry to present.
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASSWORD);
        return factory.getKeyManagers();
    }

    // ---- a self-signed X.509 v3 certificate in DER, signed with SHA256withRSA ----

    public static final byte[] SHA256_WITH_RSA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    public static final byte[] OID_CN = {0x06, 0x03, 0x55, 0x04, 0x03};

    public static X509Certificate selfSigned(KeyPair keyPair, String commonName) throws Exception {
        // Callers pass the name with a CN= prefix; only the text after it goes into the attribute
        // value.
        String cn = commonName.startsWith("CN=") ? commonName.substring(3) : commonName;
        byte[] algorithm = der(0x30, SHA256_WITH_RSA, new byte[]{0x05, 0x00});
        // The name is a SEQUENCE holding one SET with one attribute SEQUENCE, whose value is a
        // UTF8String (tag 0x0C). The same bytes serve as both issuer and subject, which makes the
        // certificate self-signed.
        byte[] name = der(0x30, der(0x31, der(0x30, OID_CN, der(0x0C, cn.getBytes("UTF-8")))));
        long now = System.currentTimeMillis();
        // The start date is one day back, so a receiver whose clock runs up to a day behind still
        // sees the certificate as valid.
        byte[] validity = der(0x30, time(new Date(now - 24L * 60 * 60 * 1000)), time(new Date(now + VALIDITY_MS)));
        // Fields go in certificate order: version tag [0] holding integer 2 (X.509 v3), serial,
        // signature algorithm, issuer, validity, subject, then the public key's X.509 encoding.
        // The serial is 64 random bits plus one, so it is positive and never zero. toByteArray
        // adds a leading zero when the top bit is set, which keeps the INTEGER positive.
        byte[] tbs = der(0x30,
                der(0xA0, der(0x02, new byte[]{0x02})),
                der(0x02, new BigInteger(64, new SecureRandom()).add(BigInteger.ONE).toByteArray()),
                algorithm, name, validity, name,
                keyPair.getPublic().getEncoded());
        PrivateKey privateKey = keyPair.getPrivate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(tbs);
        byte[] signed = signature.sign();
        // A BIT STRING begins with its count of unused bits, here zero, so the signature is
        // shifted one byte to the right.
        byte[] bitString = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bitString, 1, signed.length);
        byte[] certificate = der(0x30, tbs, algorithm, der(0x03, bitString));
        // Parsing the bytes back yields a standard X509Certificate, and it throws if any element
        // is malformed.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
    }

    public static byte[] time(Date date) throws Exception {
        // This is UTCTime: a two-digit year, then month through second, then a literal Z, which
        // makes 13 ASCII characters under tag 0x17. UTC and the US locale keep the digits plain
        // and the time zone fixed.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(date).getBytes("US-ASCII"));
    }

    /**
     * One DER element: tag, length, then the given parts (already encoded, or raw content).
     */
    public static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        int length = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        // Uses the short form below 128 bytes; otherwise 0x81 or 0x82 tells how many length bytes
        // follow. Example: 100 bytes gives 0x64, and 300 bytes gives 0x82 0x01 0x2C.
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xFF);
        }
        byte[] body = content.toByteArray();
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
