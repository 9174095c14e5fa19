/*
 * Runs an upload started from the widget and completes once it has been handed off. Saved import
 * data is read from the widget repository. Offline, only the result pending intent is sent.
 * Online, the first selected file is resolved, sent through overwrite confirmation when flagged,
 * checked against the remote folder, and turned into an upload job. Each step reports through one
 * callback to handleUploadResult, which records a SharingData, enqueues the upload-and-share work
 * and sends the pending intent. Rx work runs on the io scheduler and is observed on the main
 * thread.
 */
package app.widget.upload

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.access.BackgroundJob
import app.crypto.DirectoryRepository
import app.dialogs2.OverwriteConfirmation
import app.download6.DownloadTask
import app.files.ui.ItemFactory
import app.files.ui.UriResolver
import app.functional.Action2
import app.injection.OverwritePreparer
import app.injection.UploadFileData
import app.injection.UploadJobFactoryImpl
import app.log.Log2
import app.logging.NullEventLogger
import app.model.FileInfo2
import app.network.NetworkChecker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import app.lifecycle2.ValueConsumer
import app.share.upload.UploadAndShareFileRepository
import app.share.upload.UploadAndShareScheduler
import app.service.OverwriteDialogRequest
import app.util3.PathUtils
import app.result.Result as ResultAlias
import jobs.ItemViewModelFactory
import app.widget.importer.WidgetImportFilesData
import app.widget.importer.WidgetRepository
import files.sharing.LibraryQuery
import com.belnonex.evmelix.views.filemanager.screen.remote.UploadTargetToDestinationPathTransformation
import java.util.Collections
import files.FileItemFormatter

internal class UploadWidgetController(activityContext: Context, private val widgetRepository: WidgetRepository, private val entityProviderFactory: UriResolver, private val uriToUploadFileDataConverter: OverwritePreparer, private val destinationPathTransformation: UploadTargetToDestinationPathTransformation, private val uploadJobFactory: ItemFactory, private val uploadAndShareFileRepository: UploadAndShareFileRepository, private val cachedRemoteFileMgr: DirectoryRepository, private val shareLinkRepository: LibraryQuery, private val fileInfoDecorator: FileItemFormatter, private val networkAvailability: NetworkChecker, private val filterOverwriteFavoritesDialogFactory: UploadJobFactoryImpl) : Action2 {
    private val context: Context = activityContext
    /**
     * The same scheduler both blocks a new upload while one is busy and enqueues the work after a
     * success.
     */
    private val uploadAndShareScheduler = UploadAndShareScheduler(activityContext)
    /**
     * Collects the resolve, preview and job subscriptions of a run; handleUploadResult clears it
     * when the result arrives.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override operator fun invoke(): Completable {
        // With no saved import data there is nothing to upload, so the Completable completes at
        // once with no side effects.
        val importData: WidgetImportFilesData = widgetRepository.getLogFile().orNull() as WidgetImportFilesData? ?: return Completable.complete()
        // Completable.create defers the work, so each subscription runs the whole flow again.
        return Completable.create({ emitter: CompletableEmitter -> this.uploadIfNetworkAvailable(importData, emitter) })
    }

    /**
     * Offline, no upload starts; the pending intent is sent and the emitter completes on this
     * path.
     */
    private fun uploadIfNetworkAvailable(importData: WidgetImportFilesData, completableEmitter: CompletableEmitter) {
        // Online, the emitter is completed later by handleUploadResult, which prepareUpload
        // reaches through its callback.
        if (networkAvailability.isAvailable()) {
            this.prepareUpload(importData, { uploaded: Boolean, jobOptional: ResultAlias<BackgroundJob> -> this.handleUploadResult(importData, completableEmitter, uploaded, jobOptional) })
        } else {
            this.sendUploadPendingIntent(importData)
            completableEmitter.onComplete()
        }
    }

    private fun handleUploadResult(importData: WidgetImportFilesData, emitter: CompletableEmitter, uploaded: Boolean, jobOptional: ResultAlias<BackgroundJob>) {
        // Every subscription tracked for this run is dropped before the result is acted on.
        disposables.clear()
        // Only a successful upload that produced a job is recorded and scheduled. A failed or
        // declined attempt sends no pending intent, unlike the offline path.
        if (uploaded && jobOptional.isPresent()) {
            val jobWrapper: DownloadTask = ItemViewModelFactory.createViewModel(jobOptional.get(), null, fileInfoDecorator)
            uploadAndShareFileRepository.write(SharingData(jobWrapper, importData.uploadTarget))
            uploadAndShareScheduler.enqueueUpload()
            this.sendUploadPendingIntent(importData)
        }
        // Completes on success and failure alike, so this path never ends the Completable with an
        // error.
        emitter.onComplete()
    }

    private fun sendUploadPendingIntent(importData: WidgetImportFilesData) {
        val target = importData.uploadTarget
        val fileName = getFileName(importData.selectedFiles)
        // The last argument is false on both the offline and the post-upload path.
        UploadPendingIntentFactory(context).createPendingIntent(target, fileName, false).send()
    }

    private fun getFileName(list: List<Uri>): String {
        // Only the first Uri's name is shown; an empty selection gives an empty name.
        return if (list.isNotEmpty()) entityProviderFactory.resolve(list[0]).name else ""
    }

    @Suppress("checkResult")
    private fun createShareLinkCompletable(fileInfoOptional: ResultAlias<FileInfo2>): Completable {
        // A running upload blocks this one: the scheduler shows its message, and the error sends
        // queryExistingFile to its failure branch. When idle, a present FileInfo2 for an existing
        // remote file goes to fetchByLevel, and an absent one completes at once.
        if (uploadAndShareScheduler.isUploadIdle()) {
            return if (fileInfoOptional.isPresent()) shareLinkRepository.fetchByLevel(fileInfoOptional.get()) else Completable.complete()
        } else {
            uploadAndShareScheduler.showUploadMessage()
            return Completable.error(UnsupportedOperationException())
        }
    }

    private fun prepareUpload(importData: WidgetImportFilesData, callback: (Boolean, ResultAlias<BackgroundJob>) -> Unit) {
        val uploadTarget = importData.uploadTarget
        val list = importData.selectedFiles
        // An empty selection reports failure at once without resolving anything.
        if (list.isEmpty()) {
            val uploaded = false
            val absent = ResultAlias.absent<BackgroundJob>()
            callback(uploaded, absent)
        } else {
            val destinationPath = destinationPathTransformation.transform(uploadTarget)
            // Turning the Uris into UploadFileData for the destination path runs on the io
            // scheduler; the result is handled on the main thread.
            disposables.add(uriToUploadFileDataConverter.resolveAll(list, destinationPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { uploadFileDataList: List<UploadFileData> ->
                val firstFile = uploadFileDataList[0]
                // Only the first resolved file goes on, on either branch; a file flagged
                // isOverwrite must first pass the overwrite dialogs.
                if (!firstFile.isOverwrite) {
                    queryExistingFile(firstFile, destinationPath, callback)
                } else {
                    this.checkOverwriteAndUpload(uploadFileDataList, destinationPath, callback)
                }

            }))
        }
    }

    private fun checkOverwriteAndUpload(list: List<UploadFileData?>, destinationPath: String, callback: (Boolean, ResultAlias<BackgroundJob>) -> Unit) {
        // Both dialogs are shown with an Activity context; with any other context this method does
        // nothing.
        if (context is Activity) {
            val firstFileOnly: List<UploadFileData?> = Collections.singletonList(list[0])
            val onSkipped = ValueConsumer<UploadFileData> { }
            // OverwriteConfirmation is run on the first file only, skipped files are ignored, and
            // its output goes to OverwriteDialogMapper for the second dialog.
            OverwriteConfirmation(firstFileOnly, context, onSkipped).run()
                .flatMap(OverwriteDialogMapper(destinationPath))
                .subscribe(Consumer { submitted: List<UploadFileData> ->
                    if (submitted.isNotEmpty()) {
                        this.queryExistingFile(submitted[0], destinationPath, callback)
                    } else {
                        // An empty list means nothing was kept, so the run reports failure.
                        callback(false, ResultAlias.absent())
                    }
                }, Consumer<Throwable> {
                    // Errors from either dialog are logged at debug level and reported as a failed
                    // upload.
                    ErrorLogger.logError(it)
                    callback(false, ResultAlias.absent())
                })
        }
    }

    /**
     * Inner class so it can reach the controller's context and dialog factory. apply casts the
     * upstream value to the file list and asks for the filtered list through an
     * OverwriteDialogRequest, keyed by file name, for destinationPath.
     */
    private inner class OverwriteDialogMapper(private val destinationPath: String) : Function<Any, Maybe<List<UploadFileData>>> {

        override fun apply(it: Any): Maybe<List<UploadFileData>> {
            return buildOverwriteRequest(it as List<UploadFileData>)
        }

        fun buildOverwriteRequest(it: List<UploadFileData>): Maybe<List<UploadFileData>> {
            return filterOverwriteFavoritesDialogFactory
                .createService(
                    OverwriteDialogRequest(destinationPath, ResultAlias.absent(),
                        it, UploadFileData::fileName),
                    context)
                .getService() as Maybe<List<UploadFileData>>
        }
    }

    @Suppress("checkResult")
    private fun queryExistingFile(uploadFileData: UploadFileData, destinationPath: String, callback: (Boolean, ResultAlias<BackgroundJob>) -> Unit) {
        // The file name is appended to the destination path given a trailing separator, and that
        // path is looked up as a preview. Its result feeds createShareLinkCompletable on the io
        // scheduler. Completion starts the upload job on the main thread; any error, including a
        // busy scheduler, reports failure.
        disposables.add(cachedRemoteFileMgr.getPreview(PathUtils.withTrailingSeparator(destinationPath) + uploadFileData.fileName).flatMapCompletable(Function { fileInfoOptional: ResultAlias<FileInfo2> -> createShareLinkCompletable(fileInfoOptional) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ this.startUploadJob(uploadFileData, destinationPath, callback) }, Consumer<Throwable> { callback(false, ResultAlias.absent()) }))
    }

    private fun createUploadJob(uploadFileData: UploadFileData, destinationPath: String): BackgroundJob =
        uploadJobFactory.create(uploadFileData, destinationPath, ResultAlias.absent<Any>(), NullEventLogger.INSTANCE)

    @Suppress("checkResult")
    private fun startUploadJob(uploadFileData: UploadFileData, destinationPath: String, callback: (Boolean, ResultAlias<BackgroundJob>) -> Unit) {
        // The job is built on the io scheduler and handed to the callback on the main thread as a
        // success with the job; a failure to build it reports false with an absent job.
        disposables.add(Single.just(uploadFileData).map { data ->
            createUploadJob(data, destinationPath)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { upload: BackgroundJob -> callback(true, ResultAlias.of(upload)) }, Consumer<Throwable> { callback(false, ResultAlias.absent()) }))
    }

    private object ErrorLogger {
        fun logError(it: Throwable) {
            // Debug entries are tagged with the controller's fully qualified class name.
            val name = UploadWidgetController::class.java.name
            Log2.debugWithException(name, it)
        }
    }
}
