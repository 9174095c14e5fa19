package app.dialogs2

import android.app.Activity
import app.injection.UploadFileData
import app.lifecycle2.ValueConsumer
import tasks.BatchRunner
import tasks.ProgressTaskFactory
import java.util.Queue

/**
 * Asks, one dialog per file, whether each upload may overwrite the file of the same name in the
 * destination; run() emits the files the user confirmed.
 */
class OverwriteConfirmation(
    entitiesForOverwrite: List<UploadFileData?>,
    activity: Activity,
    onEachSingleDialogClosed: ValueConsumer<UploadFileData>
) : BatchRunner(entitiesForOverwrite, activity, onEachSingleDialogClosed) {
    @Suppress("UNCHECKED_CAST")
    override fun createTaskFactory(): ProgressTaskFactory {
        // The dialogs share the runner's counter, results, queue and completion listener, so the
        // answers are collected by the runner.
        return EntityOverwriteDialogs(activity, counter, results, queue as Queue<UploadFileData>, completionListener)
    }
}
