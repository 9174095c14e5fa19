/*
 * Picks the name for an item. If the filter accepts the path with ".zip" appended, a name from the
 * factory-built producer is used; otherwise the display name is kept.
 */
package app.di7

import app.functional.FileNameProducer
import file.filter.PathFilter
import settings.keys.PathProvider

class ZipFileName(
    private val segmentedPath: SegmentedPath,
    private val zipExtractionPredicate: PathFilter,
    private val nameGeneratorFactory: PresenterFactory
) : FileNameProducer {

    /**
     * Computed once at construction; parent "p" and name "docs" give "p" + separator + "docs.zip".
     */
    private val zipPath = segmentedPath.parentDocumentId + PathProvider.separator + segmentedPath.displayName + ".zip"

    private fun generateUniqueName() =
        nameGeneratorFactory.create(segmentedPath).getFileName()

    override fun getFileName(): String {
        return when (zipExtractionPredicate.accepts(zipPath)) {
            true -> generateUniqueName()
            else -> segmentedPath.displayName
        }
    }
}
