/*
 * Accepts a file only when its local cached copy exists and its length equals the expected size.
 * For entries the encryption predicate flags, that size is first converted by the native library.
 */
package app.filter3

import app.di5.ScopedComponent
import app.model.FileInfo2
import app.storage3.FileStorage
import com.belnonex.evrimex.EvriMexNative
import ui.callbacks.ExtendedListener

internal class CachedFileSizeFilter(
    private val cacheManager: FileStorage,
    private val encryptedFilePredicate: ExtendedListener
) : ScopedComponent<FileInfo2> {

    override fun test(value: FileInfo2): Boolean {
        val file = cacheManager.getFile(value)
        // A missing copy fails before its length is read; a copy whose length differs, such as an
        // incomplete one, fails the size check.
        return file.exists() && file.length() == expectedSize(value)
    }

    // Encrypted files are compared against their plain (decrypted) size.
    private fun expectedSize(descriptor: FileInfo2) = if (encryptedFilePredicate.test(descriptor)) {
        EvriMexNative.convertCryptToPlainSize(descriptor.size)
    } else {
        descriptor.size
    }
}
