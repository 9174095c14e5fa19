/*
 * Deletes recentFiles.dat from the app's private files on an I/O thread; repeat calls while that
 * runs are ignored.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class RecentFilesMigration(private val context: Context) {

    /**
     * Starts disposed so the first call runs; once the stream completes or fails, the subscription
     * reports disposed again, which allows a rerun.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun migrate() {
        if (!isInProgress()) {
            disposable = Observable.just(FILENAME)
                .doOnNext { context.deleteFile(it) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {},
                    Throwable::printStackTrace
                )
        }
    }

    private fun isInProgress() : Boolean = !disposable.isDisposed

    companion object {
        private const val FILENAME = "recentFiles.dat"
    }
}
