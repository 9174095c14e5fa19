/*
 * Deletes the direct children of a directory, skipping any child whose path matches the doc-id
 * predicate. Each remaining child is kept or dropped according to the converted favorites metadata
 * of the user. That metadata is fetched once per call and shared by all children.
 */
package app.crypto

import app.common.FirstIsTruePredicate
import app.common.SecondValueFunction
import app.filter2.ListConverter
import app.filter2.NotInFavoriteFolderFilter
import app.remote.api.RemoteFileService
import app.storage.predicates.DocIdPredicate
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File

class FavoriteAwareFileScanner(
    private val favoritesRepository: RemoteFileService,
    private val filePathIsNotFavoritePredicateFactory: ListConverter,
    private val filePickerLocalPathPredicate: DocIdPredicate,
) {
    /**
     * cache() lets every child's flatMapSingle reuse one metadata fetch and conversion instead of
     * requesting it again for each file.
     */
    private fun loadFavoriteStatuses(userId: String): Single<NotInFavoriteFolderFilter> {
        return (favoritesRepository.getMetadata(userId) as Single<List<*>>)
            .map { filePathIsNotFavoritePredicateFactory.convert(it) }
            .cache()
    }

    // Deletes the children of rootFile that are neither favorites of the user nor file picker local paths.
    fun listNonFavoriteFiles(rootFile: File, userId: String): Completable {
        val favoriteStatuses = loadFavoriteStatuses(userId)

        // Each child is paired with the filter's result for its path, then FirstIsTruePredicate
        // and SecondValueFunction decide which files reach PathUtils.delete. The Completable
        // finishes after every child is handled, and a failure in any step ends it with that
        // error.
        return Observable.just(rootFile)
            .map { PathUtils.listChildren(it) }
            .flatMapIterable { it }
            .filter { !filePickerLocalPathPredicate.matchesDocId(it.getPath()) }
            .flatMapSingle { file ->
                favoriteStatuses
                    .map { it.test(file.getPath()) }
                    .map { Pair(it, file) }
            }
            .filter(FirstIsTruePredicate)
            .map(SecondValueFunction)
            .map { PathUtils.delete(it as File) }
            .ignoreElements()
    }
}
