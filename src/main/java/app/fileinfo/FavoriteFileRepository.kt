/*
 * Serves an account's favorites as FileInfo2 values through the FileListInteractor contract,
 * backed by the favorites dao. Reads follow one path: a dao query, an unchecked cast through
 * entities or entity to the favorite entity type, then toDTOTransformation turns entities into
 * FileInfo2. Writes go the other way, through fromDTOTransformation into dao delete or insert
 * calls. removeItems, markItem and deleteItem call the dao at once on the caller's thread, while
 * moveItems and restoreItems defer the dao work until their Completable is subscribed.
 */
package app.fileinfo

import app.favorite.dao.FavoriteDao
import app.model.FileInfo2
import app.sort.SortType
import factories.FavoriteEntityMapper
import factories.FavoriteFileInfoMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity

/**
 * fromDTOTransformation is used only on the write side (FileInfo2 to entity) and
 * toDTOTransformation only on the read side (entity to FileInfo2).
 */
class FavoriteFileRepository(
    private val dao: FavoriteDao,
    private val fromDTOTransformation: FavoriteEntityMapper,
    private val toDTOTransformation: FavoriteFileInfoMapper,
) : FileListInteractor {
    override fun searchFolder(userId: String): Single<List<FileInfo2>> =
        entities(dao.findFavoritesByAccount(userId)).map { values -> toDTOTransformation.toFileInfoList(values) }

    override fun removeItems(files: List<FileInfo2>) {
        // Converts files one at a time with toFavoriteEntity rather than the batch mapper, and
        // issues a single vararg delete; an empty list still reaches the dao with no arguments.
        dao.deleteFavorites(*files.map { value -> fromDTOTransformation.toFavoriteEntity(value) }.toTypedArray())
    }

    override fun moveItems(
        filesToDelete: List<FileInfo2>,
        filesToInsert: List<FileInfo2>,
        filesToUpdate: List<FileInfo2>,
    ): Completable = Completable.fromAction {
        // Each step is skipped for an empty list, so the dao never gets an empty vararg or list
        // from this method.
        if (filesToDelete.isNotEmpty())
            dao.deleteFavorites(*fromDTOTransformation.toFavoriteEntities(filesToDelete).toTypedArray())
        if (filesToInsert.isNotEmpty())
            dao.insertFavorites(*fromDTOTransformation.toFavoriteEntities(filesToInsert).toTypedArray())
        if (filesToUpdate.isNotEmpty())
            // Updates go through insertAll with the converted List instead of a spread array.
            dao.insertAll(fromDTOTransformation.toFavoriteEntities(filesToUpdate))
    }

    override fun markItem(file: FileInfo2) {
        dao.insertFavorites(fromDTOTransformation.toFavoriteEntity(file))
    }

    override fun newFolderItem(path: String, userId: String): Maybe<FileInfo2> =
        entity(dao.findFavorite(path, userId)).map { value -> toDTOTransformation.toFileInfo(value) }

    override fun createItem(parentPath: String, userId: String): Single<List<FileInfo2>> =
        entities(dao.findFavoritesInFolder(parentPath, userId)).map { values -> toDTOTransformation.toFileInfoList(values) }

    override fun loadItemDetails(parent: FileInfo2, userId: String): Single<List<FileInfo2>> {
        // Uses the id-specific query when the folder has an id, otherwise the path alone.
        val favoriteSource = parent.id?.let { dao.findFavoriteInFolder(parent.path, it, userId) }
            ?: dao.findFavoritesInFolder(parent.path, userId)
        return entities(favoriteSource).map { values -> toDTOTransformation.toFileInfoList(values) }
    }

    // Pages the account's favorites in memory; sortType is not applied.
    override fun fetchPage(offset: Int, count: Int, sortType: SortType, userId: String): Single<List<FileInfo2>> =
        entities(dao.findFavoritesByAccount(userId))
            .map { values -> ArrayList(values.subList(offset.coerceAtMost(values.size), (offset + count).coerceAtMost(values.size))) }
            .map { values -> toDTOTransformation.toFileInfoList(values) }

    /**
     * Same choice as loadItemDetails: a non-null id selects findFavoriteByAccount with path, id
     * and account, while a null id falls back to findFavorite with path and account.
     */
    override fun itemQuery(file: FileInfo2, userId: String): Maybe<FileInfo2> {
        val favoriteSource = file.id?.let { dao.findFavoriteByAccount(file.path, it, userId) }
            ?: dao.findFavorite(file.path, userId)
        return entity(favoriteSource).map { value -> toDTOTransformation.toFileInfo(value) }
    }

    /**
     * Paths are spread into the dao's vararg after userId; an empty paths list gives a call
     * carrying only the account.
     */
    override fun loadItems(paths: List<String>, userId: String): Single<List<FileInfo2>> =
        entities(dao.findFavoritesIn(userId, *paths.toTypedArray()))
            .map { values -> toDTOTransformation.toFileInfoList(values) }

    override fun deleteItem(file: FileInfo2) {
        dao.insert(fromDTOTransformation.toFavoriteEntity(file))
    }

    /**
     * Every file is converted and collected into one list, then inserted with a single
     * insertFavorites call when subscribed; an empty input still makes one call with no entities.
     */
    override fun restoreItems(files: List<FileInfo2>): Completable =
        Observable.fromIterable(files)
            .map { values -> fromDTOTransformation.toFavoriteEntity(values) }
            .toList()
            .map { entities ->
                dao.insertFavorites(*entities.toTypedArray())
                // The lambda's result is the list it was given, not insertFavorites' return value.
                entities
            }
            .ignoreElement()

    /**
     * With an id the stream comes from observeFavoriteCount, otherwise from observeFavorites; each
     * emission is remapped, so the result keeps following the dao stream.
     */
    override fun itemSnapshot(file: FileInfo2, userId: String): Observable<List<FileInfo2>> =
        ((file.id?.let { dao.observeFavoriteCount(file.path, it, userId) }
            ?: dao.observeFavorites(file.path, userId)) as Observable<List<FavoriteFileInfoDatabaseEntity>>)
            .map { value -> toDTOTransformation.toFileInfoList(value) }

    // The dao's queries are declared without element types; these name what they hold.
    @Suppress("UNCHECKED_CAST")
    private fun entities(source: Single<*>) = source as Single<List<FavoriteFileInfoDatabaseEntity>>

    /**
     * The cast is unchecked and erased at runtime, so a wrong element type shows up only when map
     * hands the value to the mapper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun entity(source: Maybe<*>) = source as Maybe<FavoriteFileInfoDatabaseEntity>
}
