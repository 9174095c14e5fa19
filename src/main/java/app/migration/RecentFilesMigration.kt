/*
 * Deletes the legacy recent-files file from the app's private files storage on the io scheduler,
 * ignoring the deletion result and logging any error.
 */
package app.migration

import android.content.Context
import app.log.Log2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 *  Cleanup for legacy recent files cache.
 */
class RecentFilesMigration(
    private val context: Context
) {
    /**
     * Starts disposed, so the first call runs; once the chain completes or fails it reports
     * disposed again, so a later call can repeat the deletion.
     */
    private var subscription: Disposable = Disposable.disposed()

    fun deleteRecentFilesFile() {
        // A call made while a deletion is still pending is skipped, not queued.
        if (isSubscriptionActive().not()) {
            subscription = Observable.just(FILENAME)
                .doOnNext { filename -> context.deleteFile(filename) }
                .subscribeOn(Schedulers.io())
                .subscribe(RecentFilesNoOpConsumer, RecentFilesErrorLogger)
        }
    }


    private fun isSubscriptionActive(): Boolean {
        return subscription.isDisposed.not()
    }

    private object RecentFilesNoOpConsumer : Consumer<String> {
        override fun accept(t: String) {
            // no-op
        }
    }

    private object RecentFilesErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(t: Throwable) {
            val tag = RecentFilesMigration::class.java.simpleName
            Log2.errorWithException(tag, t)
        }
    }

    companion object {
        private const val FILENAME = "recentFiles.dat"
    }
}
