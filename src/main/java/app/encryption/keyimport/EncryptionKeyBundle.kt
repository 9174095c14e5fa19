/*
 * Pairs an encrypted directory path with the key pair that is imported for that directory.
 */
package app.encryption.keyimport

import com.belnonex.evrimex.EvriMexNative

class EncryptionKeyBundle(val encryptedDirectoryPath: String, val keyPair: EvriMexNative.evrimex_key_pair)
