package app.migration

import android.content.Context
import app.log.Log2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Look for the stored EvmeLix database and drop it once neither the favorites nor the upload history table is left in it.
 */
class EvmeLixDatabaseCleaner(
    private val context: Context
) : Action2 {

    /**
     * Starts disposed, so the first run is allowed to start.
     */
    private var subscription: Disposable = Disposable.disposed()

    /**
     * The database is deleted only when neither old table is left. This lets the favorites and
     * upload history migrations drop their tables first.
     */
    override fun run() {
        if (isSubscriptionActive().not()) {
            // isDatabaseUnused is evaluated on the io scheduler when the chain is subscribed.
            subscription = Observable.fromCallable { isDatabaseUnused() }
                .subscribeOn(Schedulers.io())
                .subscribe({ shouldDeleteDb ->
                    if (shouldDeleteDb) {
                        deleteDatabase()
                    }
                }, DatabaseCleanerErrorLogger)
        }
    }

    /**
     * This removes the whole "evmelix.db" file, not just single tables.
     */
    private fun deleteDatabase() = context.deleteDatabase("evmelix.db")

    private fun isSubscriptionActive(): Boolean {
        return subscription.isDisposed.not()
    }

    /**
     * True only when both "favorites" and "UploadHistoryFile" are missing.
     */
    private fun isDatabaseUnused(): Boolean {
        return isTableInDatabase("favorites").not() && isTableInDatabase("UploadHistoryFile").not()
    }

    private fun isTableInDatabase(tableName: String) = DatabaseUtil().hasTable(context, "evmelix.db", tableName)

    private object DatabaseCleanerErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(t: Throwable) {
            val tag = EvmeLixDatabaseCleaner::class.java.simpleName
            Log2.errorWithException(tag, t)
        }
    }
}
