/*
 * Deletes clipboard files through a scheduled background job. start marks the files as being
 * processed and checks each one for a lock. It then hands the locked ones to deleteFiles, which
 * stores delete requests for the rest under a fresh tag and enqueues the job. Finally it registers
 * a factory-built observer that reports through the shared listener.
 */
package app.clipboard.delete

import app.delete.DeleteJobScheduler
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.task2.ListTask
import app.task2.TaskListener
import app.tasks.ObserverList
import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandInspector
import io.reactivex.rxjava3.core.Observable

class DeleteClipboardFilesCommand(
    private val fileInfos: List<FileInfo2>,
    taskListener: TaskListener?,
    private val currentlyProcessingClipboardFilesRepository: ObserverList,
    private val deleteWorkerScheduler: DeleteJobScheduler,
    private val requestStorage: CacheStore,
    private val deleteWorkObserverFactory: ControllerFactory,
    private val filesLoadingModel: ServiceRequester,
    listenerFactory: SectionFactory
) : ListTask {
    /**
     * The listener is shared with the work observer, and addListener only swaps its delegate.
     */
    private val listener: DeleteCommandListener = listenerFactory.createSection(fileInfos, taskListener)
    private var silent = false
    override fun addListener(taskListener: TaskListener?) {
        listener.delegate = taskListener
    }

    fun setDeleteCommandListener(onDeleteCommandListener: ResultListener) {
        listener.setDeleteCallback(onDeleteCommandListener)
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    override fun start() {
        // An empty list does nothing, not even onTaskStart.
        if (fileInfos.isEmpty()) {
            return
        }
        listener.onTaskStart(this)
        currentlyProcessingClipboardFilesRepository.addAll(fileInfos)
        val inspector = CommandInspector(this, filesLoadingModel)
        // The checks run one file at a time, and the list is emitted only after all of them
        // complete. Each error is turned into completion, so the chain itself does not fail.
        val list = mutableListOf<FileInfo2>()
        // Files whose check fails are collected and excluded from the deletion
        Observable.fromIterable(fileInfos)
            .concatMapCompletable { file -> inspector.checkLock(file).doOnError { list.add(file) }.onErrorComplete() }
            .toSingleDefault(list)
            .doOnSuccess(::deleteFiles)
            .subscribe({ _ -> }, { _ -> })
    }

    override fun cancel() {

    }

    override fun getResults(): List<FileInfo2> {
        return fileInfos
    }

    private fun deleteFiles(filesWithLock: List<FileInfo2>) {
        // The current time in milliseconds makes the tag differ between commands started at
        // different moments.
        val tag = TAG + System.currentTimeMillis()
        // Example: with files A, B and C where B is locked, only A and C are deleted.
        val processingFiles = fileInfos.toMutableList().apply { removeAll(filesWithLock) }
        requestStorage.append(tag, processingFiles.map(FileOperation::DeleteOperationData))

        val liveData = deleteWorkerScheduler.enqueueDelete(tag, TAG, silent)

        liveData.observeForever(deleteWorkObserverFactory.createController(this, liveData, listener))
    }

    companion object {
        private const val TAG = "DELETE_COMMAND_TAG"
    }

}
