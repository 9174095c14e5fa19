/*
 * Scans the upload directory under the root directory and runs one file picker job per listed
 * file, keyed by its path. When all of those complete, it starts the background worker. If the
 * lock manager reports locked, it completes at once without scanning or starting the worker.
 */
package app.factories

import app.functional.Action2 as CompletableJob
import android.content.Context
import app.util3.PathUtils
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker
import java.io.File
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import settings.keys.PathProvider
import app.lock.LockManager

class FilePickerScanJob(
    private val pathProvider: PathProvider,
    private val addFilePickerJobFactory: KeyedFactory,
    private val context: Context,
    private val lockManager: LockManager
) : CompletableJob {
    override fun invoke(): Completable =
        if (lockManager.isLocked()) {
            Completable.complete()
        } else {
            val path = pathProvider.getRootDir() + PathProvider.SEPARATOR + pathProvider.getUploadDir()
            // flatMapCompletable subscribes to the per-file jobs together, and any failure ends
            // the chain before the worker is started.
            Observable.fromIterable(PathUtils.listFiles(File(path)))
                .flatMapCompletable { file -> addFilePickerJobFactory.forKey(file.path).invoke() }
                .andThen(createWorkerStart())
        }

    private fun createWorkerStart() = Completable.fromAction(this::startPickerWorker)

    private fun startPickerWorker() {
        FilePickerBackgroundJobWorker.start(context)
    }
}
