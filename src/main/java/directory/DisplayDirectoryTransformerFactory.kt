package directory

import app.display.addDisplayInfo
import app.display.sortedWith
import app.factory4.KeyedFactory
import app.model.GetDirConfig
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.functions.Function
import app.sorting.FileSorter
import ui.callbacks.ExtendedListener

/**
 * Factory for creating a transformer that applies display-specific transformations to a directory.
 * This includes enriching the directory with display information and sorting its items.
 */
class DisplayDirectoryTransformerFactory(
    private val fileVisibleForUserPredicateFactory: KeyedFactory,
    private val encryptedFilePredicate: ExtendedListener,
    private val sorter: FileSorter,
) {
    /**
     * Creates a transformer for applying display-specific transformations to a directory.
     *
     * @param config The configuration for fetching and displaying the directory.
     * @return A [MaybeTransformer] that applies the transformations to the loaded directory.
     */
    fun createTransformer(config: GetDirConfig): MaybeTransformer<RemoteDir, RemoteDir> =
        MaybeTransformer { applyTransforms(config, it) }

    /**
     * Applies a series of transformations to the loaded directory.
     *
     * @param config The configuration for the directory transformation.
     * @param upstream The [Maybe] emitting the loaded directory.
     * @return A [Maybe] emitting the transformed directory.
     */
    private fun applyTransforms(
        config: GetDirConfig,
        upstream: Maybe<RemoteDir>
    ) = upstream.map(ItemEnricher()).map(ItemSorter(config))

    /**
     * A function that adds display information based on which files are visible to the user.
     */
    private inner class ItemEnricher : Function<RemoteDir, RemoteDir> {
        // Visibility depends on the directory's own path, so a new predicate is built for each
        // emitted directory.
        override fun apply(remoteDir: RemoteDir): RemoteDir {
            val predicate = fileVisibleForUserPredicateFactory.create(remoteDir.info.path)
            return addDisplayInfo(remoteDir, predicate)
        }
    }

    /**
     * A function that sorts folder items when no range is requested and the directory is encrypted.
     */
    private inner class ItemSorter(
        private val config: GetDirConfig
    ) : Function<RemoteDir, RemoteDir> {
        override fun apply(remoteDir: RemoteDir): RemoteDir {
            // Sorting is skipped when a range is requested or the directory is not encrypted;
            // those results are passed through in the order they were loaded.
            return if (config.range != null || !encryptedFilePredicate.test(remoteDir.info))
                remoteDir
            else
                remoteDir.sortedWith(sorter
                    .comparator(
                        config.sortType,
                        config.groupBy)!!)
        }
    }
}
