/*
 * Decides whether a clipboard command may run on a file by checking it against the paths held by
 * running load jobs and by other executing clipboard commands. Only delete, move and rename
 * commands are checked; any other command completes at once. For those, jobs are fetched from the
 * loading model, their paths are merged with paths from the clipboard, and the file is compared
 * with each path. A clash fails the Completable with a CommandCanNotBeExecutedException subtype
 * telling whether a directory holds a busy path or the file itself is busy.
 */
package com.belnonex.evmelix.bll.clipboard.command.inspector

import com.belnonex.evmelix.bll.clipboard.Clipboard
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand
import com.belnonex.evmelix.bll.clipboard.command.file_operation.MultipleFileOperationCommand
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.background.jobs.IDownloadJob
import com.belnonex.evmelix.core.background.jobs.ILoadJob
import com.belnonex.evmelix.core.background.jobs.IMultipleDownloadJob
import com.belnonex.evmelix.core.background.jobs.IUploadJob
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleCopyMoveCommand
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleFileCommand
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ISingleCopyMoveCommand
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ISingleFileCommand
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel

import io.reactivex.Completable
import io.reactivex.Single

class CommandCanBeExecutedInspector(
    private val command: ICommand,
    private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
) {
    /**
     * For checked commands nothing is read until the Completable is subscribed, because the jobs
     * come from Single.create.
     */
    fun ensureCommandCanBeExecuted(file: FileInfo): Completable {
        return if (isDangerous(command)) {
            ensureDangerousCommandCanBeExecuted(file)
        } else {
            Completable.complete()
        }
    }

    /**
     * Job paths come first, then clipboard paths, which are read only once the jobs arrive. An
     * exception thrown inside fromAction becomes the Completable's error instead of reaching the
     * caller.
     */
    private fun ensureDangerousCommandCanBeExecuted(file: FileInfo): Completable {
        return getAllLoadJobs()
            .map { jobs -> getLockedFiles(jobs) + getLockedFiles(clipboard) }
            .flatMapCompletable { lockedFiles ->
                Completable.fromAction { ensureDangerousCommandCanBeExecuted(file, lockedFiles) }
            }
    }

    /**
     * Stops at the first clashing path, so a single exception is raised even when several paths
     * clash.
     */
    private fun ensureDangerousCommandCanBeExecuted(FileInfo: FileInfo, lockedFiles: List<LockedFile>) {
        lockedFiles.forEach { lockedFile ->
            when {
                // contains is tested before equalTo, so a directory whose own path is locked gets
                // DirContainsProcessingFileException.
                contains(FileInfo, lockedFile) -> throw CommandCanNotBeExecutedException.DirContainsProcessingFileException()
                equalTo(FileInfo, lockedFile) -> throw CommandCanNotBeExecutedException.FileIsProcessingException()
            }
        }
    }

    /**
     * Copy commands are not in this list, so busy paths never block them.
     */
    private fun isDangerous(candidate: ICommand): Boolean {
        return candidate is DeleteCommand
            || candidate is MultipleDeleteCommand
            || candidate is MultipleBatchDeleteCommand
            || candidate is MoveCommand
            || candidate is MultipleMoveCommand
            || candidate is CameraUploadMultipleMoveCommand
            || candidate is RenameCommand
            || candidate is CachedRenameCommand
    }

    private fun getAllLoadJobs(): Single<List<ILoadJob>> {
        return Single.create<List<ILoadJob>> { emitter ->
            filesLoadingModel.execute {
                // Jobs in allJobs that are not ILoadJob are dropped. The Single succeeds only once
                // the loading model runs this callback.
                emitter.onSuccess(it.allJobs.filterIsInstance<ILoadJob>())
            }
        }
    }

    private fun getLockedFiles(jobs: List<ILoadJob>): List<LockedFile> {
        return jobs.map { job -> getLockedFiles(job) }.flatten()
    }

    /**
     * If a job implements both download interfaces, the multiple branch wins because it is matched
     * first.
     */
    private fun getLockedFiles(job: ILoadJob): List<LockedFile> {
        return when (job) {
            is IMultipleDownloadJob -> job.getRemoteFilePaths().map(::LockedFile)
            is IDownloadJob -> listOf(LockedFile(job.getRemoteFilePath()))
            is IUploadJob -> listOf(LockedFile(job.getRemoteFilePath()))
            else -> listOf()
        }
    }

    // Skips the inspected command itself and any batch command that wraps it.
    private fun getLockedFiles(clipboard: Clipboard): List<LockedFile> {
        // When the inspected command runs inside an executing batch, both are dropped, so the
        // command's own paths never block it.
        return clipboard.executingCommands
            .filter { executingCommand -> executingCommand != command && !contains(executingCommand, command) }
            .map(::getLockedFiles).flatten()
    }

    /**
     * The copy-move interfaces are matched first, so a command that also implements a file
     * interface still contributes its destination.
     */
    private fun getLockedFiles(command: ICommand): List<LockedFile> {
        return when (command) {
            is ISingleCopyMoveCommand -> getLockedFiles(command)
            is IMultipleCopyMoveCommand -> getLockedFiles(command)
            is ISingleFileCommand -> getLockedFiles(command)
            is IMultipleFileCommand -> getLockedFiles(command)
            else -> listOf()
        }
    }

    private fun getLockedFiles(singleCopyMove: ISingleCopyMoveCommand): List<LockedFile> {
        val files = mutableListOf<String>(singleCopyMove.file.path)
        // Moving /a/b.txt to /c locks /a/b.txt and /c. With a null destination, only /a/b.txt is
        // locked.
        singleCopyMove.destination?.path?.let { files.add(it) }
        return files.map(::LockedFile)
    }

    private fun getLockedFiles(multipleCopyMove: IMultipleCopyMoveCommand): List<LockedFile> {
        val files = multipleCopyMove.files.map(FileInfo::getPath).toMutableList()
        multipleCopyMove.destination?.path?.let { files.add(it) }
        return files.map(::LockedFile)
    }

    private fun getLockedFiles(singleFile: ISingleFileCommand): List<LockedFile> {
        return listOf(LockedFile(singleFile.file.path))
    }

    private fun getLockedFiles(multipleFile: IMultipleFileCommand): List<LockedFile> {
        return multipleFile.files.map { LockedFile(it.path) }
    }

    /**
     * Only a MultipleFileOperationCommand can wrap other commands, so this is false for any other
     * candidate.
     */
    private fun contains(candidate: ICommand, target: ICommand): Boolean {
        return candidate is MultipleFileOperationCommand<*>
            && candidate.contains(target)
    }

    // A directory is affected when a locked path lies beneath it.
    private fun contains(FileInfo: FileInfo, lockedFile: LockedFile): Boolean {
        // The match stops at a path separator: a directory /docs matches /docs/x but not /docs2/x,
        // and a file with the same path as the directory also counts.
        val dirPrefix = if (FileInfo.path.endsWith("/")) FileInfo.path else FileInfo.path + "/"
        // A non-directory always yields false here, so a plain file is checked only by equalTo.
        return FileInfo.isDirectory
            && (lockedFile.remotePath == FileInfo.path || lockedFile.remotePath.startsWith(dirPrefix))
    }

    /**
     * This is an exact string comparison, so /docs and /docs/ count as different paths.
     */
    private fun equalTo(FileInfo: FileInfo, lockedFile: LockedFile): Boolean {
        return FileInfo.path == lockedFile.remotePath
    }

    /**
     * Fetched anew on each access, not stored in a field.
     */
    private val clipboard: Clipboard get() = Clipboard.getInstance()

    private class LockedFile(val remotePath: String)
}
