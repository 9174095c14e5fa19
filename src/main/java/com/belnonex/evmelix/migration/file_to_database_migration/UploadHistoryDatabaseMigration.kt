/*
 * Copies each item that readAll returns from OldUploadHistoryDb into the dao, then drops that
 * table, all on the injected scheduler; it starts only while UploadHistoryFile exists in
 * evmelix.db and no copy is running.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class UploadHistoryDatabaseMigration(
    private val context: Context,
    private val dao: UploadHistoryDao,
    private val scheduler: Scheduler
) : DatabaseMigration {

    private var disposable: Disposable = Disposables.disposed()

    override fun migrate() {
        if (shouldStartMigration() && !isInProgress()) {
            val oldDatabase = OldUploadHistoryDb(context)

            // An empty table still completes and is dropped; if reading or any create fails, the
            // drop is skipped and the table remains, so the next call starts again.
            disposable = Observable.just(oldDatabase)
                .flatMap { Observable.fromIterable(it.readAll()) }
                .doOnNext { dao.create(it) }
                .doOnComplete { oldDatabase.dropTable() }
                .subscribeOn(scheduler)
                .subscribe(
                    {},
                    Throwable::printStackTrace
                )
        }
    }

    private fun isInProgress(): Boolean = !disposable.isDisposed

    private fun shouldStartMigration(): Boolean {
        val hasTable =
            DatabaseUtil().isTableExists(context, "evmelix.db", "UploadHistoryFile")

        return hasTable
    }

}
