package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class FavoriteDatabaseMigration(
    private val context: Context,
    private val dao: FavoritesDao,
    private val scheduler: Scheduler): DatabaseMigration {

    private var disposable: Disposable = Disposables.disposed()

    override fun migrate() {
        // Runs only while the old favorites table exists in evmelix.db and no copy is running.
        if (shouldStartMigration() && !isInProgress()) {
            val db = OldFavoriteDb(context)
            // Each old row is written to the DAO; the old table is dropped only after every row
            // was copied, so an error leaves it for a later run.
            disposable = Observable.just(db)
                .flatMap { Observable.fromIterable(it.readAll()) }
                .doOnNext { dao.create(it) }
                .doOnComplete { db.dropTable() }
                .subscribeOn(scheduler)
                .subscribe({}, { it.printStackTrace() })
        }
    }

    private fun isInProgress() = !disposable.isDisposed

    private fun shouldStartMigration(): Boolean {
        return DatabaseUtil().isTableExists(context, "evmelix.db", "favorites")
    }



}
