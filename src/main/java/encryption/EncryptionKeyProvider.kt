/*
 * Resolves a directory's key by decrypting a key pair stored under the directory's path. If there
 * is none, it falls back to the pair stored under "last", then to the one under "root". A fallback
 * pair that decrypts is copied under the directory's path, so the next lookup finds it directly.
 * The result is null when no pair is stored.
 */
package encryption

import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evrimex.exceptions.WrongUserKeyException
import app.crypto.EncryptionManager
import app.functional.Producer
import app.model.FileInfo2

internal class EncryptionKeyProvider(
    private val dirOfKeyFile: FileInfo2,
    private val encryptionManager: EncryptionManager
) : Producer {
    @Throws(WrongUserKeyException::class)
    override fun invoke(): EvriMexNative.evrimex_key? =
        if (encryptionManager.hasKeyPair(dirOfKeyFile.path)) {
            // If the directory's own pair fails to decrypt, the result is null and no fallback is
            // tried.
            decryptKey(encryptionManager.getKeyPair(dirOfKeyFile.path))
        } else {
            when {
                encryptionManager.hasKeyPair("last") -> {
                    // A stored "last" pair that fails to decrypt yields null, and "root" is not
                    // tried.
                    decryptKey(encryptionManager.getKeyPair("last"))?.also {
                        encryptionManager.putKeyPair(
                            dirOfKeyFile.path,
                            encryptionManager.getKeyPair("last")
                        )
                    }
                }

                encryptionManager.hasKeyPair("root") -> {
                    // Unlike the "last" branch, a "root" pair that fails to decrypt throws
                    // WrongUserKeyException.
                    decryptKey(encryptionManager.getKeyPair("root"))?.also {
                        encryptionManager.putKeyPair(
                            dirOfKeyFile.path,
                            encryptionManager.getKeyPair("root")
                        )
                    } ?: throw WrongUserKeyException()
                }

                else -> null
            }
        }

    /**
     * Any exception from the native call, including a failed cast of keyFile, becomes null.
     */
    private fun decryptKey(keyPair: EvriMexNative.evrimex_key_pair): EvriMexNative.evrimex_key? =
        runCatching {
            EvriMexNative.decTlKeyFromFile(
                keyPair,
                dirOfKeyFile.keyFile as EvriMexNative.evrimex_key_file,
                dirOfKeyFile.name
            )
        }.getOrNull()
}
