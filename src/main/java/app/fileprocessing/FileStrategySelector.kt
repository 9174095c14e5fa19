/*
 * Picks how a file should be opened by running an ordered list of checks and returning the content
 * type of the first one that passes. Two status checks ask the status provider asynchronously
 * whether the file is uploading, downloading or migrating. The content checks are synchronous
 * predicates wrapped in Single.just and placed after them. selectStrategy narrows the list to the
 * types the caller accepts and falls back to NotSupported when nothing matches.
 */
package app.fileprocessing

import android.content.Context
import app.cache2.FileStore
import app.common.FilePathHelper
import app.crypto.FileProcessingManager
import app.eligibility.FileEligibilityChecker
import app.files.ui.FileStatusProvider
import app.files.ui.FileStatusProvider.FileStatus
import app.filter4.Predicate
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Helps to select the right strategy to open a file.
 * Takes into account file processing capabilities and current file status.
 */
class FileStrategySelector(
    private val fileProcessing: FileStatusProvider,
    private val fileSupportedByGardaroPredicate: FileEligibilityChecker,
    private val fileCacheManager: FileStore,
    private val pdfViewerSupportedFileFormatPredicate: Predicate<FileInfo2>,
    private val fileProcessingManager: FileProcessingManager,
    private val context: Context
) {

    /**
     * These status checks are listed before every content check, so a busy file reports its status
     * type rather than its format.
     */
    private val priorityStrategies: List<Pair<(FileInfo2) -> Single<Boolean>, FileContentType>> = listOf(
        ::isFavoriteFileIsProcessing to FileContentType.FavoriteFileIsProcessing,
        ::inFileUploading to FileContentType.FileIsUploading,
    )

    private fun inFileUploading(file: FileInfo2): Single<Boolean> {
        return fileProcessing.getFileStatus(file)
            .map { it == FileStatus.FILE_IS_UPLOADING }
    }

    /**
     * Both downloading and migration count as processing for the favorite-file type.
     */
    private fun isFavoriteFileIsProcessing(file: FileInfo2): Single<Boolean> {
        return fileProcessing.getFileStatus(file)
            .map { it == FileStatus.FILE_IS_DOWNLOADING || it == FileStatus.MIGRATION_IN_PROGRESS }
    }

    // Order matters: the first matching strategy wins.
    private val contentStrategies: List<Pair<(FileInfo2) -> Boolean, FileContentType>> = listOf(
        fileSupportedByGardaroPredicate::isEligible to FileContentType.GardaroFile,
        this::isMediaFile to FileContentType.MediaFile,
        this::isStreamContent to FileContentType.StreamContent,
        pdfViewerSupportedFileFormatPredicate::test to FileContentType.PdfFile,
        this::isImageFile to FileContentType.ImageFile,
        { file: FileInfo2 -> fileProcessingManager.isWebPageContent(file) } to FileContentType.WebPageContent,
        this::isOpenableFile to FileContentType.OpenableFile,
    )

    private fun isSupportedByFileProcessing(file: FileInfo2): Boolean {
        return fileProcessingManager.isNativelySupported(file) || fileProcessingManager.isSupportedByApp(context, file)
    }

    /**
     * True when a cached copy exists or the file fits in the free space left on the device.
     */
    private fun isCachedOrFresh(file: FileInfo2): Boolean {
        // A cached copy skips the space test; for example, a 5 MB file with 3 MB free passes only
        // when a cached copy exists.
        return fileCacheManager.getCacheFile(file) != null ||
            file.size < FilePathHelper.getFreeSpace()
    }

    private fun isImageFile(file: FileInfo2): Boolean {
        return fileProcessingManager.isImage(file)
    }

    private fun isMediaFile(file: FileInfo2): Boolean {
        return fileProcessingManager.isAudio(file) || fileProcessingManager.isVideo(file)
    }

    // isOpenableFile means that the file can be ether downloaded or already downloaded and can be opened via system app
    private fun isOpenableFile(file: FileInfo2): Boolean {
        return isSupportedByFileProcessing(file) && (isCachedOrFresh(file))
    }

    private fun isStreamContent(file: FileInfo2): Boolean {
        // Only uncached streamable files count as stream content; once a copy is cached, the file
        // falls through to later checks such as PDF or openable.
        return fileProcessingManager.isStreamSupported(file) && fileCacheManager.getCacheFile(file) == null
    }

    /**
     * This must stay declared after both lists, since Kotlin runs property initializers in order
     * and an earlier position would read them before they are set.
     */
    private val strategies: List<Pair<(FileInfo2) -> Single<Boolean>, FileContentType>> =
        listOf(
            priorityStrategies,
            contentStrategies.map { strategy ->
                { fileInfo: FileInfo2 -> Single.just(strategy.first(fileInfo)) } to strategy.second
            }
        ).flatten()

    /**
     * Filtering keeps the list order, so for expected {PdfFile, OpenableFile} and a file passing
     * both checks, the PdfFile check is listed first. flatMapMaybe turns false results into empty,
     * and first emits the first type that arrives, or NotSupported when none does.
     */
    fun selectStrategy(file: FileInfo2, expectedStrategies: Set<FileContentType>): Single<FileContentType> {
        return strategies
            .filter { expectedStrategies.contains(it.second) }
            .let {
                Observable.fromIterable(it)
            }
            .flatMapMaybe { strategy ->
                strategy.first(file)
                    .flatMapMaybe { if (it) Maybe.just(strategy.second) else Maybe.empty() }
            }
            .first(FileContentType.NotSupported)
    }
}
