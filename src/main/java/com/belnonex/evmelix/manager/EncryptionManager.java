/*
 * Stores, loads and tracks the key pairs used for file encryption, keyed by a name such as a login
 * name or the fixed "root" and "last" entries. Each pair is exported through EvriMexNative into a
 * file under the app's files directory and protected by a password derived with PBKDF2 from a
 * random token kept in preferences, salted with a device-specific string. Loaded pairs live in an
 * in-memory map that getKeyPair fills on demand and that saveKeyPair, putKeyPair and the removal
 * methods update, so disk and map must be changed together. The later methods answer
 * app.crypto.EncryptionManager from these same files, the map and the preference flag.
 */
package com.belnonex.evmelix.manager;

import android.content.Context;
import android.os.Build;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_pair;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.StreamUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.EncryptionUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.LinkedHashMap;

import io.reactivex.rxjava3.core.Completable;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class has to be used as a singleton object
 */
@Singleton
public class EncryptionManager implements app.crypto.EncryptionManager {
    /**
     * These three values fix how the import password is derived; changing any of them changes the
     * password, so existing key files would no longer import. 128 bits gives 16 key bytes.
     */
    public static final String ALGORITHM = "PBKDF2WithHmacSHA1";
    public static final int ITERATION_COUNT = 1000;
    public static final int KEY_LENGTH = 128;

    /**
     * A count of random bytes, not characters; the hex string made from them has at most 32
     * characters.
     */
    public static final int PASSWORD_LENGTH = 16;
    public static final String LAST_SAVED_KEY_DIR_NAME = "last";
    public static final String GLOBAL_KEY_DIR_NAME = "root";
    private static final String KEYS_DIR_NAME = "crpt";

    private static final String KEY_FILE_NAME = ".key";

    private final Context context;
    /**
     * Name-to-pair cache shared by all methods; an entry whose key_data is 0 is treated as missing
     * by getKeyPair and reloaded from disk.
     */
    private final LinkedHashMap<String, evrimex_key_pair> cachedKeyPairs = new LinkedHashMap<>();
    private final Supplier<EncryptionUtils> encryptionUtilsSupplier;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    EncryptionManager(final Context context, final Supplier<EncryptionUtils> encryptionUtilsSupplier, final PreferenceSettingsManager preferenceSettingsManager) {
        this.context = context;
        this.encryptionUtilsSupplier = encryptionUtilsSupplier;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Reads the whole file into memory and imports it with the derived password; returns null only
     * when the file is absent.
     */
    public evrimex_key_pair loadKeyPair(String dirName) throws IOException {
        File keyFile = new File(getKeyFileName(dirName));
        if (!keyFile.exists()) {
            return null;
        }
        ByteArrayOutputStream inputStream = new ByteArrayOutputStream();
        StreamUtils.stream2stream(new FileInputStream(keyFile), inputStream);
        return EvriMexNative.importKeyPair(inputStream.toByteArray(), getStrongPassword());
    }

    protected String getKeyFileName(String keyDirName) {
        // For example, "root" gives <files dir>/crpt/root/.key, so each name gets its own
        // directory holding a single hidden key file.
        return getKeysDirectory() + File.separator + keyDirName + File.separator + KEY_FILE_NAME;
    }

    public String getKeysDirectory() {
        return context.getFilesDir() + File.separator + KEYS_DIR_NAME;
    }

    public boolean hasUserKey(String LoginName) {
        return getKeyPair(LoginName) != null;
    }

    /**
     * The pair is cached before export, so if export throws, the map holds the pair but no file is
     * written, the old file is already gone and the encryption flag is left unchanged.
     */
    public void saveKeyPair(String LoginName, evrimex_key_pair keyPair) {
        cachedKeyPairs.put(LoginName, keyPair);

        File keyFile = new File(getKeyFileName(LoginName));
        //         create dir if not exist
        createParentDir(keyFile);
        FileUtils.deleteFileOrDir(keyFile);

        byte[] keyPairBytes;
        try {
            keyPairBytes = EvriMexNative.exportKeyPair(getStrongPassword(), keyPair);
        } catch (EvriMexNative.EvriMexException e) {
            e.printStackTrace();
            return;
        }
        // The account's key, once exported, turns encryption on, as EncryptionKeyInitializer does
        // at start.
        if (GLOBAL_KEY_DIR_NAME.equals(LoginName)) preferenceSettingsManager.setEncryptionEnabled(true);
        try {
            StreamUtils.stream2stream(new ByteArrayInputStream(keyPairBytes), new FileOutputStream(keyFile), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Also save the key pair as the last saved one
        try {
            // Each successful export is also copied to "last", which hasAtLeastOneKey counts as a
            // usable key, so that copy keeps the manager unlocked even after "root" is removed.
            File lastSavedKeyPair = new File(getKeyFileName(LAST_SAVED_KEY_DIR_NAME));
            createParentDir(lastSavedKeyPair);
            StreamUtils.stream2stream(new ByteArrayInputStream(keyPairBytes), new FileOutputStream(lastSavedKeyPair), true);
            cachedKeyPairs.put(LAST_SAVED_KEY_DIR_NAME, keyPair);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createParentDir(final File keyFile) {
        if (!keyFile.getParentFile().exists()) {
            keyFile.getParentFile().mkdirs();
        }
    }

    public evrimex_key_pair getKeyPair(String LoginName) {
        // A cached pair with key_data 0 is skipped, so a cleaned-up pair still in the map is
        // replaced by a fresh load.
        if (cachedKeyPairs.containsKey(LoginName) && cachedKeyPairs.get(LoginName).key_data != 0) {
            return cachedKeyPairs.get(LoginName);
        }
        evrimex_key_pair keyPair = null;
        try {
            keyPair = loadKeyPair(LoginName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Load errors are printed and treated like a missing file; only a non-null result is
        // cached, so a missing key is looked up on disk again on every call.
        if (keyPair != null) {
            cachedKeyPairs.put(LoginName, keyPair);
        }
        return keyPair;
    }

    public void clean() {
        // Deletes the files before releasing the native pairs; unlike removeAllKeys, it leaves the
        // encrypted files cache alone.
        FileUtils.deleteDir(new File(context.getFilesDir() + File.separator + KEYS_DIR_NAME));
        for (final evrimex_key_pair keyPair : cachedKeyPairs.values()) {
            EvriMexNative.cleanupKeyPair(keyPair);
        }
        cachedKeyPairs.clear();
    }

    public void removePath(String loginName) {
        // Native cleanup runs before the entry leaves the map, then the file is deleted; other
        // names, including "last", keep their files.
        EvriMexNative.cleanupKeyPair(cachedKeyPairs.get(loginName));
        cachedKeyPairs.remove(loginName);
        File keyFile = new File(getKeyFileName(loginName));
        if (keyFile.exists()) {
            FileUtils.deleteFileOrDir(keyFile);
        }
    }

    public boolean hasAtLeastOneKey() {
        // True when either the account key or the last saved copy can be loaded; both checks go
        // through getKeyPair, so this may read and import key files.
        return hasUserKey(GLOBAL_KEY_DIR_NAME) || hasUserKey(LAST_SAVED_KEY_DIR_NAME);
    }

    public void removeAllKeys() {
        for (final evrimex_key_pair keyPair : cachedKeyPairs.values()) {
            EvriMexNative.cleanupKeyPair(keyPair);
        }
        cachedKeyPairs.clear();
        FileUtils.deleteFileOrDir(new File(getKeysDirectory()));
        // Also asks EncryptionUtils to drop its cached encrypted files; the supplier is only
        // resolved at this point.
        encryptionUtilsSupplier.get().removeAnyEncryptedFilesCache();
    }

    private String getOrCreateEncryptionKeyPasswordFromPreferences() {
        String password;
        // The token is created once and then reused; if the preference is cleared, a new token is
        // made and files exported under the old one can no longer be imported.
        if (!preferenceSettingsManager.getEncryptionImportKeyPassword().isEmpty()) {
            password = preferenceSettingsManager.getEncryptionImportKeyPassword();
        } else {
            password = generateRandomHexToken(PASSWORD_LENGTH);
            preferenceSettingsManager.setEncryptionImportKeyPassword(password);
        }
        return password;
    }

    private static String generateRandomHexToken(int length) {
        SecureRandom secureRandom = new SecureRandom();
        final byte[] token = new byte[length];
        secureRandom.nextBytes(token);
        // Signum 1 keeps the value positive, and leading zero bytes vanish, so a token starting
        // with byte 0x00 yields 30 or fewer hex digits instead of 32.
        return new BigInteger(1, token).toString(16); //hex encoding
    }

    private String getStrongPassword() {
        String password = getOrCreateEncryptionKeyPasswordFromPreferences();
        String strongPass = null;

        // The salt switches from the v1 to the v2 device string once migration is marked complete;
        // a key file imports only with the same salt it was exported with.
        String idDevice = preferenceSettingsManager.isEncryptionKeyMigrationCompleted() ? getDevIDv2() : getDevIDv1();
        char[] chars = password.toCharArray();
        PBEKeySpec spec = new PBEKeySpec(chars, idDevice.getBytes(), ITERATION_COUNT, KEY_LENGTH);
        try {
            SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);
            byte[] key = skf.generateSecret(spec).getEncoded();
            // The 16 derived bytes become a String in the platform default charset, and that
            // String is what importKeyPair and exportKeyPair receive.
            strongPass = new String(key);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When the algorithm is unavailable, the raw token is used unchanged, so the password
            // then differs from the derived one.
            strongPass = password;
        }

        return strongPass;
    }

    //Must be used only for migration.
    @Deprecated
    private String getDevIDv1() {
        // The salt combines a fixed prefix, the stored user name and several Build fields; any
        // change to these, such as a new user name, changes the salt.
        return "com.ionos.evmelix" + preferenceSettingsManager.getUserName() + Build.BOARD + Build.BRAND + Build.CPU_ABI
            + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS
            + Build.TYPE + Build.USER;
    }

    private String getDevIDv2() {
        // Same as v1 but without Build.DISPLAY and Build.HOST.
        return "com.ionos.evmelix" + preferenceSettingsManager.getUserName() + Build.BOARD + Build.BRAND + Build.CPU_ABI
            + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS
            + Build.TYPE + Build.USER;
    }

    // The rewritten generation's app.crypto.EncryptionManager, answered from the key files, the
    // in-memory pairs and the encryption flag in the preferences.

    @Override
    public boolean hasKeyPair(String name) {
        return hasUserKey(name);
    }

    @Override
    public boolean hasKey(String name) {
        // A lighter check than hasKeyPair: any map entry, even one whose key_data is 0, or any
        // existing file counts, and nothing is imported.
        return cachedKeyPairs.containsKey(name) || new File(getKeyFileName(name)).exists();
    }

    @Override
    public void putKeyPair(String name, evrimex_key_pair keyPair) {
        // Only caches the pair: no file is written and "last" is not updated, so the pair is gone
        // after clean or a process restart.
        cachedKeyPairs.put(name, keyPair);
    }

    @Override
    public void deleteKeyPair(String name) {
        removePath(name);
    }

    /**
     * A pair can be taken in only when a key file was exported under name earlier.
     */
    @Override
    public boolean canCreateKey(String name) {
        return new File(getKeyFileName(name)).exists();
    }

    /**
     * Reads the pair exported under name with the stored import password; null when it cannot be read.
     */
    @Override
    public evrimex_key_pair createKeyPair(String name) {
        try {
            // Unlike getKeyPair, this neither reads nor fills the cache, so each call imports a
            // fresh pair.
            return loadKeyPair(name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        return preferenceSettingsManager.isEncryptionEnabled();
    }

    @Override
    public boolean isEnabled(String name) {
        return isEnabled() && hasUserKey(name);
    }

    @Override
    public boolean isEncryptionEnabled() {
        return isEnabled();
    }

    @Override
    public boolean isLocked() {
        // Locked means encryption is switched on but neither "root" nor "last" yields a pair.
        return isEnabled() && !hasAtLeastOneKey();
    }

    @Override
    public Completable prepare() {
        // Nothing runs until subscription, and prepare and ensureReady do the same work.
        return Completable.fromAction(this::initialize);
    }

    @Override
    public Completable ensureReady() {
        return Completable.fromAction(this::initialize);
    }

    /**
     * Creates the keys directory when it is missing.
     */
    @Override
    public void initialize() {
        File keysDirectory = new File(getKeysDirectory());
        if (!keysDirectory.exists()) {
            keysDirectory.mkdirs();
        }
    }

    @Override
    public boolean isCacheMigrationRunning() {
        // Reports the state of the FileCacheMigration singleton, not of this manager's keys.
        return FileCacheMigration.getInstance().isMigrationInProgress();
    }
}
