/*
 * Deletes the whole evmelix.db database on an I/O thread, but only when neither the favorites nor
 * the UploadHistoryFile table is left in it; a disposable guard ignores calls while a run is
 * active.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class RemoveOldDatabaseMigration(
    private val context: Context
) : DatabaseMigration {

    private var disposable: Disposable = Disposables.disposed()

    override fun migrate() {
        if (!isInProgress()) {
            // just() receives a value that is already computed, so both table checks run on the
            // calling thread; only the deletion moves to the I/O thread.
            disposable = Observable.just(shouldStartMigration())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { shouldDeleteDb -> if (shouldDeleteDb) deleteDatabase() },
                    Throwable::printStackTrace
                )
        }
    }

    /**
     * The subscriber ignores the boolean result.
     */
    private fun deleteDatabase(): Boolean {
        return context.deleteDatabase("evmelix.db")
    }

    private fun isInProgress(): Boolean = !disposable.isDisposed

    // The old database is only removed once its migrated tables are gone
    private fun shouldStartMigration(): Boolean {
        return (!isTableExists("favorites") && !isTableExists("UploadHistoryFile"))
    }

    private fun isTableExists(tableName: String): Boolean {
        return DatabaseUtil().isTableExists(
            context,
            "evmelix.db",
            tableName
        )
    }

}
