package app.migration

import android.content.Context
import app.fileinfo3.UploadHistoryRepository
import app.log.Log2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Migrates the upload history from the old (cached in a separate table) to the new (full room database) management.
 */
class UploadHistoryMigration(
    private val context: Context,
    private val uploadHistoryRepository: UploadHistoryRepository,
    private val scheduler: Scheduler
) : Action2 {

    /**
     * Starts disposed, so the first run is allowed to start.
     */
    private var subscription: Disposable = Disposable.disposed()

    /**
     * The migration is skipped when "UploadHistoryFile" no longer exists or a run is still active.
     */
    override fun run() {
        if (!hasUploadHistoryTable() || isSubscriptionActive()) {
            return
        }

        val uploadHistoryDao = UploadHistoryDao(context)

        // The old table is read lazily on the given scheduler. It is dropped only after addAll
        // completes. If saving fails, the table is kept, and a later run migrates it again.
        subscription = Observable.fromCallable { uploadHistoryDao.getUploadHistory() }
            .flatMapCompletable { uploadHistoryRepository.addAll(it) }
            .doOnComplete { uploadHistoryDao.dropTable() }
            .subscribeOn(scheduler)
            .subscribe({}, UploadHistoryErrorLogger)
    }

    private fun isSubscriptionActive() = subscription.isDisposed.not()

    private fun hasUploadHistoryTable() = DatabaseUtil().hasTable(context, "evmelix.db", "UploadHistoryFile")

    /**
     * Errors are only logged. The old table stays in place, so the next run can try again.
     */
    private object UploadHistoryErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(t: Throwable) {
            val tag = UploadHistoryMigration::class.java.simpleName
            Log2.errorWithException(tag, t)
        }
    }
}
