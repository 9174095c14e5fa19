/*
 * Runs a clipboard copy as a FullTask. setProgressListener has to supply the destination before
 * start does anything. start then checks each file in turn with CommandInspector.checkLock and
 * drops the files that fail. It records the remaining files under a fresh timestamped tag in
 * requestStorage and enqueues a copy job whose WorkInfo LiveData is watched by an observer from
 * workObserverFactory. cancel reads undoStorage under the current tag and starts a silent
 * DeleteClipboardFilesCommand over the sourceFile of each stored operation.
 */
package app.clipboard.command

import app.clipboard.delete.DeleteClipboardFilesCommand
import app.clipboard.delete.PresenterContract
import app.copymove.worker.CopyMoveScheduler
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.task2.FullTask
import app.task2.TaskListener
import app.tasks.NoOpTaskListener
import app.tasks.TaskManager
import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandInspector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class ClipboardCopyCommand(
    private val fileInfos: List<FileInfo2>,
    private var listener: TaskListener,
    private val copyMoveWorkerScheduler: CopyMoveScheduler,
    private val requestStorage: CacheStore,
    private val undoStorage: CacheStore,
    private val deleteCommandFactory: PresenterContract,
    private val workObserverFactory: ViewStateFactory,
    private val filesLoadingModel: ServiceRequester,
) : FullTask {
    /**
     * Set only through setProgressListener; start returns at once while this is null.
     */
    private var destination: FileInfo2? = null
    /**
     * startCopy replaces this with a new tag on each run, and cancel looks up undoStorage under
     * whichever tag is current.
     */
    private var commandTag: String = createCommandTag()
    /**
     * Holds the files the inspector rejected, not the copied ones, and stays empty until start's
     * chain reaches doOnSuccess.
     */
    private var processedFiles = listOf<FileInfo2>()

    override fun addListener(listener: TaskListener?) {
        // A null listener is swapped for NoOpTaskListener, so later listener calls need no null
        // checks.
        this.listener = listener ?: NoOpTaskListener.INSTANCE
    }

    override fun start() {
        val destination = destination
        // With no files or no destination the task returns before onTaskStart, so the listener
        // hears nothing.
        if (fileInfos.isEmpty() || destination == null) return

        listener.onTaskStart(this)

        val inspector =
            CommandInspector(
                this,
                filesLoadingModel,
            )
        // Files rejected by the inspector are collected here and left out of the copy.
        val filesWithOverwriteError = mutableListOf<FileInfo2>()
        // concatMapCompletable checks the files one after another, and onErrorComplete turns a
        // failed check into completion, so one rejected file does not stop the rest.
        // toSingleDefault emits the rejected list only after every check has ended.
        Observable.fromIterable(fileInfos)
            .concatMapCompletable(
                { file ->
                    inspector.checkLock(file)
                        .doOnError { filesWithOverwriteError.add(file) }
                        .onErrorComplete()
                },
            )
            .toSingleDefault<List<FileInfo2>>(filesWithOverwriteError)
            .doOnSuccess { info -> processedFiles = info }
            .map { skippedFiles ->
                val remainingFiles = fileInfos.toMutableList()
                // removeAll matches by FileInfo2 equality; for example, three files with one
                // rejected leave two to copy.
                remainingFiles.removeAll(skippedFiles)
                remainingFiles
            }
            .map { startCopy(it, destination) }
            .subscribe(IgnoreSuccess.instance, IgnoreError.instance)
    }

    companion object {
        private class IgnoreSuccess : Consumer<Unit> {

            override fun accept(t: Unit) {
            }

            companion object {
                val instance = IgnoreSuccess()
            }
        }

        private class IgnoreError : Consumer<Throwable> {

            override fun accept(t: Throwable) {
            }

            companion object {
                val instance = IgnoreError()
            }
        }
    }

    override fun getItems(): List<FileInfo2> {
        return processedFiles
    }

    override fun cancel() {
        // A missing undo entry means nothing was recorded under this tag, and the elvis return
        // below then skips the delete.
        val commands = undoStorage.get(commandTag)
        val files = commands?.map { (it as FileOperation).sourceFile } ?: return
        val internalTaskListener = TaskManager.getInstance().internalListener
        val command = deleteCommandFactory.create(files, internalTaskListener) as DeleteClipboardFilesCommand
        command.setSilent(true)
        command.start()
    }

    override fun getResults(): List<FileInfo2> {
        return fileInfos
    }

    override fun setProgressListener(fileInfo2: FileInfo2) {
        destination = fileInfo2
    }

    override fun getProgress(): FileInfo2? {
        return destination
    }

    private fun createCommandTag(): String {
        return "COPY_COMMAND_TAG" + System.currentTimeMillis()
    }

    private fun startCopy(
        filteredList: List<FileInfo2>,
        destination: FileInfo2,
    ) {
        // One tag per run keys the stored request, the queued job and the later undo lookup.
        commandTag = createCommandTag()
        requestStorage.append(
            commandTag,
            filteredList.map { FileOperation.CopyMoveOperationData(it, destination) },
        )
        val liveData = copyMoveWorkerScheduler.enqueueCopy(commandTag, "COPY_COMMAND_TAG")
        // observeForever has no lifecycle owner, so the observer passed here stays registered
        // until it removes itself; true marks the run as a copy.
        liveData.observeForever(workObserverFactory.createState(true, this, liveData, listener))
    }
}
