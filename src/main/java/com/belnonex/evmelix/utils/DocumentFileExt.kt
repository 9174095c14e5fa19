/*
 * Derives a hash key for a document from its name and modification time in whole seconds, adding
 * length only for non-directories.
 */
package com.belnonex.evmelix.utils

import androidx.documentfile.provider.DocumentFile
import com.belnonex.evmelix.core.utils.hash.Sha1Hash

private const val MILLISECONDS_IN_SECOND = 1000

fun DocumentFile.mHash(): String {
    return if (isDirectory) {
        Sha1Hash.mHash(name, lastModified() / MILLISECONDS_IN_SECOND)
    } else {
        Sha1Hash.mHash(name, length(), lastModified() / MILLISECONDS_IN_SECOND)
    }
}
