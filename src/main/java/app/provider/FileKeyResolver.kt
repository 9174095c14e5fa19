/*
 * Resolves the native key for a file by passing it to the decryptor and casting the untyped result
 * to a key result. If no key comes back, keyNotFound logs the path at debug level and throws an
 * ErrnoException carrying EIO.
 */
package app.provider

import android.system.ErrnoException
import android.system.OsConstants
import app.encryption.FileKeyDecryptor
import app.log.Log2
import app.model.FileInfo2
import com.belnonex.evrimex.EvriMexNative

class FileKeyResolver(private val encryptionKeyProvider: FileKeyDecryptor) {

  fun findKey(fileInfo: FileInfo2): EvriMexNative.evrimex_key {
    @Suppress("UNCHECKED_CAST")
    return (encryptionKeyProvider
      .decryptFile(fileInfo) as app.result.Result<EvriMexNative.evrimex_key>)
      .orElseGet { keyNotFound(fileInfo) }
  }

  /**
   * This is the fallback given to orElseGet; it never returns, because the throw ends it.
   */
  private fun keyNotFound(fileInfo: FileInfo2): EvriMexNative.evrimex_key {
    Log2.debug(javaClass.simpleName, "Can't find file key ${fileInfo.path}")
    throw ErrnoException("I/O", OsConstants.EIO)
  }
}
