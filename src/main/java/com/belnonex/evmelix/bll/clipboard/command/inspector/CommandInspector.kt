/*
 * Decides whether a file command may run on a given item by comparing that item with every path
 * other work currently holds. Paths come from two places: the background jobs reported by the
 * service behind ServiceRequester, and the active tasks in the TaskManager singleton. Only the
 * command types listed in isLockingCommand are checked, and a conflict reaches the caller as the
 * error of the returned Completable.
 */
package com.belnonex.evmelix.bll.clipboard.command.inspector

import app.access.Attributes
import app.access.BackgroundJob
import app.clipboard.command.ClipboardMoveCommand
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import app.clipboard.delete.DeleteClipboardFilesCommand
import app.download.ItemListProvider
import app.download.NamedItem
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.service2.ServiceRequester
import app.task2.FullTask
import app.task2.ListTask
import app.task2.Task
import app.task2.ValueTask
import app.tasks.TaskManager
import app.file.transfer.DocumentImportTask
import app.file.transfer.FileCopyTask
import app.file.transfer.FileMoveTask

class CommandInspector constructor(
    private val command: Task,
    private val filesLoadingModel: ServiceRequester) {

    /**
     * Non-locking commands complete at once, without contacting the service.
     */
    fun checkLock(operationItem: FileInfo2): Completable =
        if (isLockingCommand(command)) {
            buildLockCheck(operationItem)
        } else {
            Completable.complete()
        }

    /**
     * Waits for the job list, merges its paths with those of the other active tasks, then
     * validates; an exception thrown inside fromAction becomes the Completable's error.
     */
    private fun buildLockCheck(operationItem: FileInfo2): Completable =
        createJobsSource()
            .map { jobs -> flattenPaths(jobs) + getExecutingPaths(getClipboard()) }
            .flatMapCompletable { reservingPaths ->
                        Completable.fromAction {
                            validateNotProcessing(operationItem, reservingPaths)
                        }
            }

    /**
     * The child test runs first, so a directory whose own path is busy raises
     * DirContainsProcessingFileException rather than FileIsProcessingException.
     */
    private fun validateNotProcessing(fileInfo: FileInfo2, paths: List<RemotePathItem>) {
        paths.forEach {
            if (isChildOfPath(fileInfo, it)) throw CommandCanNotBeExecutedException.DirContainsProcessingFileException()
            if (isSamePath(fileInfo, it)) throw CommandCanNotBeExecutedException.FileIsProcessingException()
        }
    }

    /**
     * True only for directories: with fileInfo.path "/a/b/" the prefix becomes "/a/b/", so
     * "/a/b/c.txt" matches but "/a/bc" does not.
     */
    private fun isChildOfPath(fileInfo: FileInfo2, it: RemotePathItem) =
        fileInfo.isDirectory && (it.path == fileInfo.path ||
            it.path.startsWith(fileInfo.path.trimEnd('/') + "/", false))

    private fun isSamePath(fileInfo: FileInfo2, it: RemotePathItem) =
        fileInfo.path == it.path

    /**
     * Emits only once withService calls back, and entries that are not BackgroundJob are dropped.
     */
    private fun createJobsSource(): Single<List<BackgroundJob>> = Single
            .create { emitter: SingleEmitter<List<BackgroundJob>> ->
                filesLoadingModel.withService { service ->
                    emitter.onSuccess((service as ProgressDisplayViewService).allJobs.filterIsInstance<BackgroundJob>())
                } }

    private fun getClipboard() = TaskManager.getInstance()

    /**
     * Branches are tried in order, so a job matching several types uses only the first; items of
     * an ItemListProvider must be Strings.
     */
    private fun toPaths(entry: BackgroundJob): List<RemotePathItem> = when (entry) {
            is ItemListProvider -> entry.items.map { RemotePathItem(it as String) }
            is NamedItem -> listOf(entry.name.run(::RemotePathItem))
            is Attributes -> listOf(entry.title.run(::RemotePathItem))
            else -> emptyList()
        }

    /**
     * Skips the command under inspection, so it never conflicts with its own paths.
     */
    private fun getExecutingPaths(clipboard: TaskManager) =
        clipboard.activeTasks
            .filterNot { job -> job == command }
            .map(::getPathsOf)
            .flatten()

    private fun getPathsOf(task: Task): List<RemotePathItem> = when (task) {
        is FullTask -> getUploadFilePaths(task)
        is ValueTask -> getSinglePath(task)
        is ListTask -> getFilePaths(task)
        else -> emptyList()
    }

    /**
     * Collects every item path plus the path currently in progress, when one is set.
     */
    private fun getUploadFilePaths(task: FullTask) =
        task.items.run { map { (it as FileInfo2).path } }
            .run { toMutableList() }
            .apply { task.progress?.path?.also(::add) }
            .map(::RemotePathItem)

    private fun getFilePaths(task: ListTask) =
        task.results.map { file ->
            (file as FileInfo2).path.run(::RemotePathItem)
        }

    private fun getSinglePath(task: ValueTask) =
        listOf(task.value.path.run(::RemotePathItem))

    private fun flattenPaths(jobs: List<BackgroundJob>) =
        jobs
            .map(::toPaths)
            .flatten()

    private fun isLockingCommand(task: Task) = when (task) {
        is DeleteClipboardFilesCommand -> true
        is ClipboardMoveCommand -> true
        is DocumentImportTask -> true
        is FileMoveTask -> true
        is FileCopyTask -> true
        else -> false
    }

    private class RemotePathItem(val path: String)
}
