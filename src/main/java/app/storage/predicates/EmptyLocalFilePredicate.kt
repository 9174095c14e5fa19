/*
 * Treats the string as a file path and accepts it only when the filter reports an existing local
 * file whose length is zero.
 */
package app.storage.predicates

import app.filter4.Predicate
import java.io.File
import predicates.LocalStorageDocIdFilter

class EmptyLocalFilePredicate(private val localPathExistsPredicate: LocalStorageDocIdFilter) :
    Predicate<String> {
    override fun test(displayName: String): Boolean {
        return isEmptyExistingFile(displayName)
    }

    fun isEmptyExistingFile(value: String): Boolean {
        val localFile = File(value)
        // length() also yields 0 for an absent file, so the existence check must come first.
        return localPathExistsPredicate.isExistingLocalFile(value) && localFile.length()
                .compareTo(0L) == 0
    }
}
