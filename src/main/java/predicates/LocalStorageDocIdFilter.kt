/*
 * Accepts a path only if it lies under an integration path and exists on disk.
 */
package predicates

import app.storage.predicates.IntegrationPathPredicate
import java.io.File

class LocalStorageDocIdFilter(private val localStorageDocIdPredicate: IntegrationPathPredicate) : ContentLoaderContract<String> {

    override fun test(value: String): Boolean =
        isExistingLocalFile(value)

    /**
     * && skips the disk check when the first test fails.
     */
    fun isExistingLocalFile(value: String): Boolean =
        localStorageDocIdPredicate.isUnderIntegrationPath(value) && File(value).exists()

}
