/*
 * Produces a file name that does not yet exist under the parent. It builds a path provider around
 * the existence predicate and returns only the last segment of the free path.
 */
package app.di7

import app.functional.FileNameProducer
import predicates.CachedRemoteFileFilter
import app.util3.PathUtils

class UniqueFileName(
    private val segmentedPath: SegmentedPath,
    uniquePathProviderFactory: ModelFactory,
    pathExistsPredicate: CachedRemoteFileFilter
) : FileNameProducer {

    /**
     * Built once at construction, so every getFileName call uses the same provider and predicate.
     */
    private val uniquePathProvider = uniquePathProviderFactory.create(pathExistsPredicate)

    override fun getFileName(): String {
        with(segmentedPath) {
            val path = uniquePathProvider.createUniquePath(parentDocumentId, displayName)
            return PathUtils.extractFileName(path)
        }
    }
}
