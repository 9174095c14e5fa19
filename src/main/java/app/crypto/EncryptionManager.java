package app.crypto;

import com.belnonex.evrimex.EvriMexNative.evrimex_key_pair;

import io.reactivex.rxjava3.core.Completable;

/**
 * The user's encryption key pairs and the state of encryption. Key pairs are kept by name: the
 * name of an encrypted directory, or "root" for the account's key and "last" for the key saved
 * most recently.
 */
public interface EncryptionManager {
    String ROOT_KEY_NAME = "root";
    String LAST_SAVED_KEY_NAME = "last";

    /** The pair stored under name, or null when there is none. */
    evrimex_key_pair getKeyPair(String name);

    boolean hasKeyPair(String name);

    /** Whether a key is stored under name, on disk or in memory. */
    boolean hasKey(String name);

    /** Keeps the pair under name for this process only, without writing it. */
    void putKeyPair(String name, evrimex_key_pair keyPair);

    /** Stores the pair under name and as the last saved pair. */
    void saveKeyPair(String name, evrimex_key_pair keyPair);

    void deleteKeyPair(String name);

    boolean canCreateKey(String name);

    evrimex_key_pair createKeyPair(String name);

    /** Encryption is switched on for the account. */
    boolean isEnabled();

    /** Encryption is switched on and a key pair is stored under name. */
    boolean isEnabled(String name);

    boolean isEncryptionEnabled();

    /** Encryption is on but no key pair is at hand to open encrypted files. */
    boolean isLocked();

    /** Readies the key store for a new key. */
    Completable prepare();

    /** Completes once the key store can be used. */
    Completable ensureReady();

    void initialize();

    /** Forgets every stored key pair, on disk and in memory. */
    void removeAllKeys();

    /** The cache of encrypted files is being moved to its new place. */
    boolean isCacheMigrationRunning();
}
