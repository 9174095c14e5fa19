/*
 * Cancels active upload jobs fire-and-forget: cleanUp subscribes on the IO scheduler, returns at
 * once, ignores completion and logs any error.
 */
package app.factories

import app.di.factories2.UploadJobRepository
import app.log.Log2
import io.reactivex.rxjava3.schedulers.Schedulers

class CleanupJob(
    private val repository: UploadJobRepository
) : CleanupJobFactory {
    override fun cleanUp() = Unit.also {
        repository.cancelActiveJobs()
            .subscribeOn(Schedulers.io())
            .subscribe(this::doNothing) { Log2.errorWithException(javaClass.name, it) }
    }

    private fun doNothing() = Unit
}
