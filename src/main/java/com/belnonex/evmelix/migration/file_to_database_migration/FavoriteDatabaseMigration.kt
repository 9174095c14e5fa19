/*
 * Copies rows from the old favorites table in evmelix.db into FavoriteDao, then drops that table.
 * Each row is read, converted to a FavoriteFileInfoDatabaseEntity and inserted one at a time on
 * the injected scheduler. The drop happens only after every insert succeeds. An error is printed
 * and leaves the table in place, so a later migrate call starts the copy again.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import app.favorite.dao.FavoriteDao
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class FavoriteDatabaseMigration(
    private val context: Context,
    private val dao: FavoriteDao,
    private val scheduler: Scheduler): DatabaseMigration {

    /**
     * Starts disposed, so the first migrate call is never treated as in progress.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun migrate() {
        // Runs only while the old favorites table exists in evmelix.db and no copy is running.
        if (shouldStartMigration() && !isInProgress()) {
            val db = OldFavoriteDb(context)
            // readAll runs inside flatMap, so the old table is read on the injected scheduler
            // instead of the caller's thread.
            disposable = Observable.just(db)
                .flatMap { Observable.fromIterable(it.readAll()) }
                .doOnNext { dao.insert(toDatabaseEntity(it)) }
                .doOnComplete { db.dropTable() }
                .subscribeOn(scheduler)
                .subscribe({}, { it.printStackTrace() })
        }
    }

    /**
     * The subscriber disposes itself after completion or error, so this turns false once a run
     * ends either way.
     */
    private fun isInProgress() = !disposable.isDisposed

    /**
     * An old row has no account and no collation key: userId is the column's default ('') and
     * both keys stay null.
     */
    private fun toDatabaseEntity(info: RemoteFileDBInfo) = FavoriteFileInfoDatabaseEntity(
        id = info.id,
        path = info.path,
        name = info.name,
        isDirectory = info.isDirectory,
        lastModified = info.lastModified,
        creationTime = info.creationTime,
        contentLength = info.contentLength,
        isReadable = info.isReadable,
        isWritable = info.isWritable,
        isTeamfolder = info.isTeamfolder,
        imageInfo = info.imageInfo?.let { ImageInfoDatabaseEntity(it.width, it.height) },
        decodedName = info.decodedName,
        nameCollationKey = null,
        mHash = info.mHash ?: "",
        userId = "",
        parentEntityId = null
    )

    private fun shouldStartMigration(): Boolean {
        // After a successful run the table is gone, so this returns false and later calls do
        // nothing.
        return DatabaseUtil().isTableExists(context, "evmelix.db", "favorites")
    }



}
