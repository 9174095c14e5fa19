/*
 * Carries out EvriMexNative's key, name and content cryptography with the JDK providers. An
 * evrimex_key is a bundle of random nonces and sub-keys. It is serialized to a fixed SERIALIZED
 * layout and sealed with AES-GCM, either under another key's data key or, for a top-level folder,
 * under a fresh session key wrapped with the user's RSA public key. RSA key pairs stay in the
 * static keyPairs map and callers hold only a numeric handle, so hold must run before keys and
 * cleanupKeyPair retires a handle. Names get an HMAC-derived IV, so one name under one key always
 * yields one encrypted name. Content uses CTR keyed by byte position, so any range can be handled
 * alone.
 */
package com.belnonex.evrimex;

import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_code;
import com.belnonex.evrimex.EvriMexNative.evrimex_dir_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_file_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_pair;
import com.belnonex.evrimex.EvriMexNative.evrimex_offsets_read;
import com.belnonex.evrimex.EvriMexNative.evrimex_offsets_write;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The EvriMex library's work on the JDK's crypto, for EvriMexNative (its JNI library is not in the
 * tree): AES-256 keys (Constants.EVRIMEX_KEY_SIZE_AES256), RSA-4096 user key pairs
 * (EVRIMEX_KEY_SIZE_RSA4K), content in AES-256-CTR at the plain position (a crypt file is as long
 * as its plain file), names in AES-256-CTR with a synthetic IV (an HMAC of the name), key files
 * wrapped in AES-256-GCM, top-level key files under the user's RSA key (OAEP), key pairs exported
 * under a PBKDF2 password key. Names follow EvriMexConst: top-level folders D_HDTLRN_*.c, their key
 * file {GUID}.*.0.k, data files *.0.d with the key file *.-.0.k, sub-folders *.c with the key file B*.-.0.k.
 */
final class EvriMexCipher {
    /**
     * Shared by bytes() for every random nonce, key, salt, folder name and GCM iv.
     */
    private static final SecureRandom random = new SecureRandom();
    /** The key pairs that evrimex_key_pair.key_data names, as the library holds them. */
    private static final Map<Long, KeyPair> keyPairs = new ConcurrentHashMap<>();
    /**
     * Handles start at 1, so a pair whose handle cleanupKeyPair has set to 0 finds nothing in
     * keyPairs.
     */
    private static final AtomicLong nextHandle = new AtomicLong(1);
    /**
     * One AES block; also the length of name IVs and PBKDF2 salts.
     */
    private static final int NONCE = 16;
    private static final int KEY = EvriMexNative.Constants.EVRIMEX_KEY_SIZE_AES256;
    /**
     * importKeyPair re-derives with this count, so changing it makes earlier exports fail to open.
     */
    private static final int PBKDF2_ITERATIONS = 10000;

    private EvriMexCipher() {
    }

    static evrimex_key generateKey() {
        // Four NONCE-byte values then three KEY-byte keys, the same order deserialize passes to
        // the constructor.
        return new evrimex_key(bytes(NONCE), bytes(NONCE), bytes(NONCE), bytes(NONCE), bytes(KEY), bytes(KEY), bytes(KEY));
    }

    static evrimex_key_pair generateKeyPair() throws EvriMexException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // The constant counts bytes, hence the factor 8; openTlKeyFile expects an OAEP block
            // of exactly that many bytes.
            generator.initialize(EvriMexNative.Constants.EVRIMEX_KEY_SIZE_RSA4K * 8, random);
            return hold(generator.generateKeyPair(), 0);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    /**
     * Removing the entry and zeroing the handle makes any later keys(pair) throw; a null pair or a
     * second call does nothing.
     */
    static void cleanupKeyPair(evrimex_key_pair pair) {
        if (pair != null) {
            keyPairs.remove(pair.key_data);
            pair.key_data = 0;
        }
    }

    /** salt, GCM iv, then under the password key: the public key's length, the public key, the private key. */
    static byte[] exportKeyPair(String password, evrimex_key_pair pair) throws EvriMexException {
        KeyPair keys = keys(pair);
        byte[] pub = keys.getPublic().getEncoded();
        // Pairs from importPublicKey have no private key, so their export carries an empty private
        // part.
        byte[] priv = keys.getPrivate() == null ? new byte[0] : keys.getPrivate().getEncoded();
        // A new salt on every export, so the same pair and password give different bytes each
        // time.
        byte[] salt = bytes(NONCE);
        // The int prefix lets importKeyPair split the two encodings; for a 550-byte public
        // encoding the plain part starts with the int 550.
        byte[] plain = ByteBuffer.allocate(4 + pub.length + priv.length).putInt(pub.length).put(pub).put(priv).array();
        return concat(salt, gcm(Cipher.ENCRYPT_MODE, passwordKey(password, salt), plain));
    }

    static evrimex_key_pair importKeyPair(byte[] data, String password) throws EvriMexException {
        if (data == null || password == null) throw new EvriMexException(evrimex_code.EVRIMEX_E_PASSED_NULL_PARAM, "no key data or password");
        // Data must hold more than the salt; gcm then asks for its own 12-byte iv and 16-byte tag.
        if (data.length <= NONCE) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, "key data too short");
        byte[] salt = Arrays.copyOf(data, NONCE);
        // A wrong password fails the GCM tag check inside gcm and surfaces as
        // EVRIMEX_E_BAD_KEY_FILE_DECRYPT, not as a format error.
        byte[] plain = gcm(Cipher.DECRYPT_MODE, passwordKey(password, salt), Arrays.copyOfRange(data, NONCE, data.length));
        try {
            ByteBuffer in = ByteBuffer.wrap(plain);
            byte[] pub = new byte[in.getInt()];
            in.get(pub);
            byte[] priv = new byte[in.remaining()];
            in.get(priv);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(pub));
            PrivateKey privateKey = priv.length == 0 ? null : factory.generatePrivate(new PKCS8EncodedKeySpec(priv));
            // Flag 1 marks a pair with no private part, so openTlKeyFile will refuse it.
            return hold(new KeyPair(publicKey, privateKey), privateKey == null ? 1 : 0);
        } catch (RuntimeException | GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, e);
        }
    }

    static evrimex_key_pair importPublicKey(byte[] data) throws EvriMexException {
        try {
            return hold(new KeyPair(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(data)), null), 1);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, e);
        }
    }

    /** The key wrapped with the wrapping key's data key (AES-256-GCM). */
    static evrimex_key_file encKeyToFile(evrimex_key key, evrimex_key wrapped, String name) throws EvriMexException {
        // Output is a 12-byte iv, the sealed SERIALIZED bytes and a 16-byte tag; the file's length
        // field is set to the whole output.
        byte[] data = gcm(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.key_dat, "AES"), serialize(wrapped));
        return new evrimex_key_file(data.length, data);
    }

    static evrimex_key decKeyFromFile(evrimex_key key, evrimex_key_file keyFile, String name) throws EvriMexException {
        // Under the wrong wrapping key the tag check fails; deserialize then insists on exactly
        // SERIALIZED bytes.
        return deserialize(gcm(Cipher.DECRYPT_MODE, new SecretKeySpec(key.key_dat, "AES"), keyFile.data));
    }

    /** A fresh AES key under the user's RSA public key (OAEP), then under it the folder key, the folder's server name, "/" and its plain name. */
    static evrimex_key_file encTlKeyToFile(evrimex_key_pair pair, evrimex_key key, String name, String dirName) throws EvriMexException {
        try {
            byte[] sessionKey = bytes(KEY);
            // OAEP output is as long as the modulus, which is the fixed wrappedLength
            // openTlKeyFile cuts off the front.
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, keys(pair).getPublic());
            byte[] wrappedSessionKey = rsa.doFinal(sessionKey);
            // decTlDirNameFromFile splits at the first "/", so dirName "D_HDTLRN_ab.c" with name
            // "Photos/2" reads back as ["D_HDTLRN_ab.c", "Photos/2"].
            byte[] plain = concat(serialize(key), (dirName + "/" + name).getBytes(StandardCharsets.UTF_8));
            byte[] data = concat(wrappedSessionKey, gcm(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), plain));
            return new evrimex_key_file(data.length, data);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    static evrimex_key decTlKeyFromFile(evrimex_key_pair pair, evrimex_key_file keyFile, String name) throws EvriMexException {
        // The key is the first SERIALIZED bytes; openTlKeyFile has already checked that at least
        // that many are present.
        return deserialize(Arrays.copyOf(openTlKeyFile(pair, keyFile), SERIALIZED));
    }

    static String decTlDirNameFromFile(evrimex_key_pair pair, evrimex_key_file keyFile, String name) throws EvriMexException {
        byte[] plain = openTlKeyFile(pair, keyFile);
        // The text after the key is split with limit 2, so a "/" inside the plain name stays in
        // the second part.
        String[] names = new String(plain, SERIALIZED, plain.length - SERIALIZED, StandardCharsets.UTF_8).split("/", 2);
        // The server name stored in the file must equal the one asked for, which ties the key file
        // to its folder.
        if (names.length != 2 || !names[0].equals(name)) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_DECRYPT, "the key file is of another folder");
        return names[1];
    }

    private static byte[] openTlKeyFile(evrimex_key_pair pair, evrimex_key_file keyFile) throws EvriMexException {
        PrivateKey privateKey = keys(pair).getPrivate();
        if (privateKey == null) throw new EvriMexException(evrimex_code.EVRIMEX_E_INVALID_PARAM, "public key only");
        // The RSA block size in bytes, as generateKeyPair set the modulus.
        int wrappedLength = EvriMexNative.Constants.EVRIMEX_KEY_SIZE_RSA4K;
        // The file must carry more than the RSA block, since the GCM part follows it.
        if (keyFile.data == null || keyFile.data.length <= wrappedLength) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, "key file too short");
        byte[] sessionKey;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            // A different private key fails OAEP decoding and is reported as a decrypt error.
            sessionKey = rsa.doFinal(keyFile.data, 0, wrappedLength);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_DECRYPT, e);
        }
        byte[] plain = gcm(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), Arrays.copyOfRange(keyFile.data, wrappedLength, keyFile.data.length));
        if (plain.length < SERIALIZED) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, "key file too short");
        return plain;
    }

    /** The top-level folder's key file: the key GUID and a digest of the account. */
    static String getTlDirKeyName(String account) throws EvriMexException {
        // The same account always gives the same name: the first 16 bytes of its SHA-256 as 32
        // lowercase hex digits.
        return EvriMexNative.Constants.EVRIMEX_DIRECTORY_KEY_GUID + "." + hex(Arrays.copyOf(sha256(account.getBytes(StandardCharsets.UTF_8)), 16)) + ".0.k";
    }

    static String getRandDirName() {
        // 16 random bytes become 32 hex digits, so the name has a fixed length.
        return "D_HDTLRN_" + hex(bytes(16)) + ".c";
    }

    static evrimex_dir_name encDirName(evrimex_key key, String dirName) throws EvriMexException {
        // Two characters are kept back for the ".c" suffix.
        String encoded = encodeName(key, dirName, EvriMexNative.Constants.EVRIMEX_MAX_DIRECTORY_NAME - 2);
        evrimex_dir_name names = new evrimex_dir_name();
        put(names.directory_name, encoded + ".c");
        // The key file name is "B", 16 hex digits from the encoded name's hash, then ".-.0.k", so
        // its length does not grow with the name.
        put(names.key_file_name, "B" + hex(Arrays.copyOf(sha256(encoded.getBytes(StandardCharsets.UTF_8)), 8)) + ".-.0.k");
        return names;
    }

    static evrimex_file_name encFileName(evrimex_key key, String fileName) throws EvriMexException {
        // Four characters are kept back for the ".0.d" suffix.
        String encoded = encodeName(key, fileName, EvriMexNative.Constants.EVRIMEX_MAX_DATA_FILE_NAME - 4);
        evrimex_file_name names = new evrimex_file_name();
        put(names.data_file_name, encoded + ".0.d");
        put(names.key_file_name, encoded + ".-.0.k");
        return names;
    }

    /** Names are kept whole (no overflow file is ever written). */
    static boolean isCryptedNameShouldHaveOverflow(evrimex_key key, String cryptedName) {
        // Because this is always false, decName needs nothing from overflowData.
        return false;
    }

    static String getOverflowFileName(String cryptedName) {
        return cryptedName + ".n";
    }

    static byte[] decName(evrimex_key key, String cryptedName, byte[] overflowData) throws EvriMexException {
        String encoded = cryptedName;
        // Base64url output has no dots, so at most one of these suffixes matches; "q1w2.0.d"
        // becomes "q1w2".
        for (String suffix : new String[]{".-.0.k", ".0.d", ".c"}) {
            if (encoded.endsWith(suffix)) encoded = encoded.substring(0, encoded.length() - suffix.length());
        }
        byte[] data;
        try {
            data = Base64.getUrlDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw failure(evrimex_code.EVRIMEX_E_BAD_ENCODING, e);
        }
        // Fewer bytes than NONCE cannot even hold the synthetic IV.
        if (data.length < NONCE) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_ENCODING, "not an encrypted name: " + cryptedName);
        byte[] iv = Arrays.copyOf(data, NONCE);
        byte[] name = ctr(key.key_name, iv, 0, Arrays.copyOfRange(data, NONCE, data.length), data.length - NONCE);
        // Recomputing the HMAC over the decoded name rejects a wrong key or a name that was never
        // encrypted.
        if (!MessageDigest.isEqual(iv, nameIv(key, name))) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_ENCODING, "the name does not decode with this key");
        return name;
    }

    /** The content at a plain position: AES-256-CTR with the key's data key and content nonce. */
    static void encData(evrimex_key key, long position, long length, byte[] dataToCrypt, byte[] result) throws EvriMexException {
        // The counter is derived from position, so a chunk at offset 20 uses block 1 with 4
        // keystream bytes skipped; result must hold length bytes.
        System.arraycopy(ctr(key.key_dat, key.nonce_content, position, dataToCrypt, (int) length), 0, result, 0, (int) length);
    }

    static void decData(evrimex_key key, long position, byte[] cryptedData, long expectedSize, byte[] plainData) throws EvriMexException {
        // CTR is its own inverse, so decryption is the same keystream XOR as encData.
        System.arraycopy(ctr(key.key_dat, key.nonce_content, position, cryptedData, (int) expectedSize), 0, plainData, 0, (int) expectedSize);
    }

    static evrimex_offsets_read calculateOffsetsCryptRead(long plainOffset, long plainSize, long cryptSize) {
        evrimex_offsets_read offsets = new evrimex_offsets_read();
        // Crypt and plain offsets coincide; cryptSize 100, offset 90, size 50 gives 10, and an
        // offset of 120 is clamped to 0.
        long size = Math.max(0, Math.min(plainSize, cryptSize - plainOffset));
        offsets.crypt_file_size = cryptSize;
        offsets.plain_file_size = cryptSize;
        offsets.crypt_read_offset = plainOffset;
        offsets.crypt_read_size = size;
        offsets.plain_offset = plainOffset;
        offsets.plain_size = size;
        offsets.plain_ba_offset = 0;
        offsets.plain_ba_size = size;
        return offsets;
    }

    static evrimex_offsets_write calculateOffsetsPlainWrite(long plainOffset, long plainSize, long cryptSize) {
        evrimex_offsets_write offsets = new evrimex_offsets_write();
        offsets.plain_write_offset = plainOffset;
        offsets.plain_write_size = plainSize;
        offsets.crypt_file_size = cryptSize;
        offsets.plain_file_size = cryptSize;
        // The file grows only when the write ends past it; cryptSize 100 with 50 bytes at 80 gives
        // 130.
        offsets.crypt_file_size_new = Math.max(cryptSize, plainOffset + plainSize);
        offsets.plain_file_size_new = offsets.crypt_file_size_new;
        // No block realignment is needed, so every read and write offset equals the plain offset.
        offsets.crypt_read_0_offset = plainOffset;
        offsets.plain_read_0_offset = plainOffset;
        offsets.crypt_read_1_offset = plainOffset;
        offsets.plain_read_1_offset = plainOffset;
        offsets.crypt_write_offset = plainOffset;
        offsets.crypt_write_size = plainSize;
        return offsets;
    }

    /**
     * Four nonces and three keys in the order serialize writes and deserialize reads.
     */
    private static final int SERIALIZED = 4 * NONCE + 3 * KEY;

    private static byte[] serialize(evrimex_key key) {
        return ByteBuffer.allocate(SERIALIZED).put(key.nonce_key).put(key.nonce_content).put(key.iv_name_forw).put(key.iv_name_back)
                .put(key.key_dat).put(key.key_mac).put(key.key_name).array();
    }

    private static evrimex_key deserialize(byte[] data) throws EvriMexException {
        // Any other length means a corrupt or foreign key, since the layout has no length fields.
        if (data.length != SERIALIZED) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, "bad key length " + data.length);
        ByteBuffer in = ByteBuffer.wrap(data);
        byte[][] parts = {new byte[NONCE], new byte[NONCE], new byte[NONCE], new byte[NONCE], new byte[KEY], new byte[KEY], new byte[KEY]};
        for (byte[] part : parts) in.get(part);
        return new evrimex_key(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6]);
    }

    /** Synthetic IV (HMAC of the name) followed by the name in CTR under the name key, Base64 for file names. */
    private static String encodeName(evrimex_key key, String name, int maxLength) throws EvriMexException {
        byte[] plain = name.getBytes(StandardCharsets.UTF_8);
        byte[] iv = nameIv(key, plain);
        // Base64url without padding keeps file-name-safe characters; a 10-byte name gives 16 + 10
        // = 26 bytes, which encodes to 35 characters.
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(concat(iv, ctr(key.key_name, iv, 0, plain, plain.length)));
        // The limit is on the encoded length, so multi-byte UTF-8 names reach it sooner than their
        // character count suggests.
        if (encoded.length() > maxLength) throw new EvriMexException(evrimex_code.EVRIMEX_E_INVALID_PARAM, "name too long");
        return encoded;
    }

    private static byte[] nameIv(evrimex_key key, byte[] name) throws EvriMexException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.key_mac, "HmacSHA256"));
            mac.update(key.iv_name_forw);
            // HMAC-SHA256 over iv_name_forw and then the name, cut to NONCE bytes; being
            // deterministic, it doubles as decName's integrity check.
            return Arrays.copyOf(mac.doFinal(name), NONCE);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    /** AES-256-CTR over the first length bytes, its counter started at the given byte position. */
    private static byte[] ctr(byte[] key, byte[] nonce, long position, byte[] data, int length) throws EvriMexException {
        try {
            // The nonce is read as an unsigned big-endian 128-bit number and advanced by the block
            // index, wrapping modulo 2^128.
            BigInteger counter = new BigInteger(1, nonce).add(BigInteger.valueOf(position / 16)).mod(BigInteger.ONE.shiftLeft(128));
            byte[] raw = counter.toByteArray();
            byte[] iv = new byte[16];
            // toByteArray may give 17 bytes, with a sign byte, or fewer than 16; this copies the
            // low 16 bytes right-aligned into iv.
            int from = Math.max(0, raw.length - 16);
            System.arraycopy(raw, from, iv, 16 - (raw.length - from), raw.length - from);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            int skip = (int) (position % 16);
            // Encrypting throwaway zero bytes moves the keystream to the exact byte; position 37
            // starts at block 2 and skips 5 bytes.
            cipher.update(new byte[skip]);
            byte[] out = new byte[length];
            if (length > 0) cipher.update(data, 0, length, out, 0);
            return out;
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    /** AES-GCM: a random 12-byte iv in front of the sealed data. */
    private static byte[] gcm(int mode, SecretKeySpec key, byte[] data) throws EvriMexException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = bytes(12);
                cipher.init(mode, key, new GCMParameterSpec(128, iv));
                return concat(iv, cipher.doFinal(data));
            }
            // Anything shorter than the 12-byte iv plus the 16-byte tag cannot be a sealed block.
            if (data == null || data.length < 12 + 16) throw new EvriMexException(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_FORMAT, "sealed data too short");
            cipher.init(mode, key, new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            // A failed tag check is a GeneralSecurityException, so a wrong key or altered data
            // ends here.
            throw failure(evrimex_code.EVRIMEX_E_BAD_KEY_FILE_DECRYPT, e);
        }
    }

    private static SecretKeySpec passwordKey(String password, byte[] salt) throws EvriMexException {
        try {
            // The same password and salt always yield the same KEY*8-bit key, which is what lets
            // importKeyPair reopen an export.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, KEY * 8);
            return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    private static KeyPair keys(evrimex_key_pair pair) throws EvriMexException {
        // A null pair and an unknown or cleared handle both end in the same error.
        KeyPair keys = pair == null ? null : keyPairs.get(pair.key_data);
        if (keys == null) throw new EvriMexException(evrimex_code.EVRIMEX_E_PASSED_NULL_PARAM, "no such key pair");
        return keys;
    }

    private static evrimex_key_pair hold(KeyPair keys, int publicKeyOnly) {
        // Handles are never reused, so a stale handle cannot reach a newer pair.
        long handle = nextHandle.getAndIncrement();
        keyPairs.put(handle, keys);
        return new evrimex_key_pair(publicKeyOnly, handle);
    }

    private static byte[] sha256(byte[] data) throws EvriMexException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw failure(evrimex_code.EVRIMEX_E_OPENSSL_ERROR, e);
        }
    }

    private static void put(byte[] cString, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Copies from index 0 and leaves the rest of the array as it was.
        System.arraycopy(bytes, 0, cString, 0, bytes.length);
    }

    private static byte[] bytes(int count) {
        byte[] out = new byte[count];
        random.nextBytes(out);
        return out;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(first.length + second.length);
        out.write(first, 0, first.length);
        out.write(second, 0, second.length);
        return out.toByteArray();
    }

    private static String hex(byte[] data) {
        StringBuilder out = new StringBuilder();
        // %02x prints a negative byte as its unsigned value, so -1 becomes "ff".
        for (byte b : data) out.append(String.format("%02x", b));
        return out.toString();
    }

    private static EvriMexException failure(int code, Exception cause) {
        // A cause with no message gives the text "null"; the cause itself is kept through
        // initCause.
        EvriMexException failure = new EvriMexException(code, String.valueOf(cause.getMessage()));
        failure.initCause(cause);
        return failure;
    }
}
