/*
 * Runs a batch of per-item dialogs over a list of path strings. BatchRunner supplies the activity,
 * counter, results, queue and completion listener, and the nested factory labels each item by the
 * final segment of its path.
 */
package app.service

import android.app.Activity
import app.lifecycle2.ValueConsumer
import java.io.File
import java.util.Queue
import tasks.BatchRunner
import tasks.PendingCounter
import tasks.ProgressTaskFactory

class FileNameBatchDialog(
    entitiesToProceed: List<String>,
    activity: Activity,
    onEachSingleDialogClosed: ValueConsumer<Any?>
) : BatchRunner(entitiesToProceed, activity, onEachSingleDialogClosed) {
    override fun createTaskFactory(): ProgressTaskFactory {
        // The runner's own activity, counter, results, queue and completion listener are passed
        // through, so tasks share that progress state.
        return FileNameHandler(activity, counter, results, queue, completionListener)
    }

    class FileNameHandler internal constructor(
        activity: Activity?,
        counter: PendingCounter?,
        items: List<*>?,
        pendingQueue: Queue<*>?,
        completionListener: ValueConsumer<Any?>?
    ) : ProgressTaskFactory(activity, counter, items, pendingQueue, completionListener) {
        override fun describeItem(item: Any?): String {
            // Items are expected to be path strings; anything else throws ClassCastException here.
            return getFileName(item as String)
        }

        protected fun getFileName(entityForOverride: String): String {
            val file: File = File(entityForOverride)
            // Only the last path segment is kept, so "/sdcard/docs/a.txt" becomes "a.txt".
            return file.getName()
        }
    }
}
