/*
 * Runs a clipboard move as a FullTask in the same way as the copy command: the destination comes
 * first through setProgressListener, and then start checks each file, drops the rejected ones,
 * stores the request under a fresh tag and enqueues a move job. Unlike the copy, start registers
 * every file in currentlyProcessingClipboardFilesRepository before the checks run. cancel undoes a
 * move by building a new ClipboardMoveCommand over the stored source files and handing it to
 * FolderCopyTask together with the earlier destination folder.
 */
package app.clipboard.command

import android.content.Context
import app.copymove.worker.CopyMoveScheduler
import app.file.transfer.FolderCopyTask
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.task2.FullTask
import app.task2.TaskListener
import app.tasks.NoOpTaskListener
import app.tasks.ObserverList
import app.tasks.TaskManager
import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandInspector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class ClipboardMoveCommand(
    private val fileInfos: List<FileInfo2>,
    private var listener: TaskListener,
    private val context: Context,
    private val copyMoveWorkerScheduler: CopyMoveScheduler,
    private val currentlyProcessingClipboardFilesRepository: ObserverList,
    private val requestStorage: CacheStore,
    private val filesLoadingModel: ServiceRequester,
    private val workObserverFactory: ViewStateFactory,
    private val undoStorage: CacheStore,
) : FullTask {
    private var isUndo = false
    private var destination: FileInfo2? = null
    /**
     * Replaced by moveFilesTo on each run; cancel reads undoStorage under the tag that is current
     * when it is called.
     */
    private var commandTag: String = createCommandTag()
    /**
     * Receives the list of rejected files, not the moved ones, and is empty until the check chain
     * finishes.
     */
    private var processedFiles = listOf<FileInfo2>()

    override fun addListener(listener: TaskListener?) {
        this.listener = listener ?: NoOpTaskListener.INSTANCE
    }

    override fun start() {
        val destination = destination
        // Without files or a destination nothing is started or registered, and the listener is not
        // told.
        if (fileInfos.isEmpty() || destination == null) return

        listener.onTaskStart(this)
        // All of fileInfos are registered here, including files the inspector later rejects;
        // getResults returns this same full list.
        currentlyProcessingClipboardFilesRepository.addAll(fileInfos)

        val inspector =
            CommandInspector(
                this,
                filesLoadingModel,
            )
        // Files rejected by the inspector are collected here and left out of the move.
        val filesWithOverwriteError = mutableListOf<FileInfo2>()
        // Files are checked one at a time, and a failed check adds the file to the skip list
        // instead of ending the stream, so the move goes ahead with the rest.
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
                // Equality-based removal; for example, four files with two rejected leave two to
                // move.
                remainingFiles.removeAll(skippedFiles)
                remainingFiles
            }
            .map { moveFilesTo(it, destination) }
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
        // When nothing was stored under the current tag, there is no move to reverse and cancel
        // returns.
        val operations = undoStorage.get(commandTag) ?: return
        // The undo target comes from the first operation only, and if that entry is not
        // CopyMoveOperationData, cancel returns without doing anything.
        val moveDestinationDir =
            when (val first = operations.firstOrNull()) {
                is FileOperation.CopyMoveOperationData -> first.destinationDir
                else -> null
            } ?: return
        // Every stored operation is cast to FileOperation to collect its sourceFile for the
        // reverse move.
        val sourceFileInfos = operations.map { (it as FileOperation).sourceFile }
        val internalTaskListener = TaskManager.getInstance().internalListener
        // The reverse command reuses this command's collaborators and storages but gets the
        // internal TaskManager listener rather than this command's listener.
        val command =
            ClipboardMoveCommand(
                sourceFileInfos,
                internalTaskListener,
                context,
                copyMoveWorkerScheduler,
                currentlyProcessingClipboardFilesRepository,
                requestStorage,
                filesLoadingModel,
                workObserverFactory,
                undoStorage,
            )
        command.isUndo = true
        FolderCopyTask(
            moveDestinationDir,
            command,
            context,
            internalTaskListener,
        ).start()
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
        // For example, the prefix followed by 123 gives MOVE_COMMAND_TAG123.
        return "MOVE_COMMAND_TAG" + System.currentTimeMillis()
    }

    private fun moveFilesTo(
        filteredList: List<FileInfo2>,
        destination: FileInfo2,
    ) {
        commandTag = createCommandTag()
        requestStorage.append(
            commandTag,
            filteredList.map { FileOperation.CopyMoveOperationData(it, destination) },
        )
        // The per-run tag is passed first and the fixed prefix second.
        val liveData = copyMoveWorkerScheduler.enqueueMove(commandTag, "MOVE_COMMAND_TAG")
        // false tells the observer factory this run is a move; the observer is registered without
        // a lifecycle owner.
        liveData.observeForever(workObserverFactory.createState(false, this, liveData, listener))
    }
}
