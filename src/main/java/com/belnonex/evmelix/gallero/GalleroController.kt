/*
 * Coordinates document scanning and upload: it picks an upload target, opens the camera screen,
 * waits for the OCR or image-saving model to report a finished document, and uploads that document
 * to the target's remote path. subscribe and scanToDocument store the target in
 * galleroUploadTargetProvider and copy it into the remote-operations params repository. Each model
 * subscription takes one accepted result. releaseComponent then disposes both subscriptions, so a
 * later scan must call subscribe or scanToDocument again before anything listens. The
 * ScreenController overrides instead upload the file URIs passed to onItemsChanged. Upload starts
 * and results go through subjects and are re-exposed as RxJava 3 streams for the screen layer.
 */
package com.belnonex.evmelix.gallero

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity
import com.belnonex.evmelix.bll.upload_factory.UploadFactory
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener
import com.belnonex.evmelix.core.dexter.PermissionsController
import com.belnonex.evmelix.core.intent.OpenSettingsAction
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction
import com.belnonex.evmelix.core.message.Duration
import com.belnonex.evmelix.core.message.MessageBuilderFactory
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.utils.MainThreadExecutor
import com.belnonex.evmelix.loading.upload.UploadFileResult
import com.belnonex.evmelix.repository.Repository
import com.belnonex.evmelix.gallero.screens.camera.CameraActivity
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTarget
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider
import app.model.FileInfo2
import app.screen.ScreenController
import app.upload7.UploadTarget
import app.upload7.UploadTargetObserver
import uploadstate.ResultState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import java.util.concurrent.Executor

class GalleroController(private val ocrModelComponent: GalleroOcrComponent,
                        private val galleroImageSaveComponent: GalleroImageSaveComponent,
                        private val galleroComponent: GalleroRepositoryComponent,
                        private val messageBuilderWrapper: MessageBuilderFactory,
                        private val galleroUploadTargetProvider: GalleroUploadTargetProvider,
                        private val remoteTargetOperationsParamsRepository: Repository<RemoteTargetOperationsParams>,
                        private val uploadFactory: UploadFactory) : ScreenController() {

    /**
     * Held so that a later subscribeOnImageSavingModel or releaseComponent can dispose the
     * previous subscription; it is null until the first subscription.
     */
    private var imageSavingModelDisposable: Disposable? = null
    /**
     * Plays the same role for the OCR model subscription.
     */
    private var ocrModelDisposable: Disposable? = null
    /**
     * How long the message about refused camera permissions stays visible.
     */
    private val importantMessageDuration: Duration.Seconds = Duration.Seconds(5)
    internal val mainThreadExecutor: Executor = MainThreadExecutor()

    internal val uploadJobListeners = HashSet<UploadJobListener>()
    /**
     * Emits one item for each upload that handleGalleroDocumentCreated starts; as a PublishSubject
     * it only delivers starts that happen after an observer subscribes.
     */
    private val fileUploadStartedSubject : PublishSubject<Any> = PublishSubject.create()
    /**
     * Upload results are pushed in here, and observeFileResults maps them into ResultState values.
     */
    internal val fileUploadedSubject : PublishSubject<UploadFileResult> = PublishSubject.create()
    /**
     * Read-only views of the two subjects, so callers can observe them but cannot emit.
     */
    val fileUploadStarted: Observable<Any> = fileUploadStartedSubject
    val fileUploaded: Observable<UploadFileResult> = fileUploadedSubject


    /**
     * Says where a scan should be uploaded. createUploadTarget turns RemoteFile into a RemotePath
     * target and PublicFile into a PublicPath (team folder) target, and both keep remotePath.
     */
    sealed class ScanToDocumentBundle(val baseSpyableActivity: BaseSpyableActivity, val remotePath: String) {
        class RemoteFile(activity: BaseSpyableActivity, remotePath: String) : ScanToDocumentBundle(activity, remotePath)
        class PublicFile(activity: BaseSpyableActivity, remotePath: String) : ScanToDocumentBundle(activity, remotePath)
    }

    /**
     * Prepares a scan session that reuses another provider's target. Components are initialised
     * before their models are subscribed to, and the target is copied before the params repository
     * is written, because updateRemoteTargetOperationsParamsRepository reads the target back from
     * galleroUploadTargetProvider.
     */
    fun subscribe(uploadTargetProvider: GalleroUploadTargetProvider, activity: BaseSpyableActivity) {
        galleroComponent.init()
        galleroImageSaveComponent.init()
        ocrModelComponent.init()
        galleroUploadTargetProvider.setUploadTarget(uploadTargetProvider.getUploadTarget())

        subscribeOnOcrModel(activity)
        subscribeOnImageSavingModel(activity)
        
        updateRemoteTargetOperationsParamsRepository()

    }

    /**
     * Does the same setup as subscribe, but takes the target from the bundle and runs only after
     * the camera and external-storage permissions are granted. The camera screen opens last, once
     * the model subscriptions exist to receive its result.
     */
    fun scanToDocument(scanToDocumentBundle: ScanToDocumentBundle) {
        PermissionsController.checkPermissionsWithListener(
                scanToDocumentBundle.baseSpyableActivity,
                object : MultiPermissionsListener() {
                    override fun onPermissionGranted() {
                        galleroComponent.init()
                        galleroImageSaveComponent.init()
                        ocrModelComponent.init()
                        galleroUploadTargetProvider.setUploadTarget(createUploadTarget(scanToDocumentBundle))

                        subscribeOnOcrModel(scanToDocumentBundle.baseSpyableActivity)
                        subscribeOnImageSavingModel(scanToDocumentBundle.baseSpyableActivity)

                        updateRemoteTargetOperationsParamsRepository()

                        scanToDocumentBundle.baseSpyableActivity.startActivity(Intent(scanToDocumentBundle.baseSpyableActivity, CameraActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                    }

                    // A refusal leaves all state untouched and shows a five-second message whose
                    // action opens the settings.
                    override fun onPermissionDeny() {
                        messageBuilderWrapper.create()
                                .setText(R.string.need_camera_permissions)
                                .setAction(scanToDocumentBundle.baseSpyableActivity.getString(R.string.settings), OpenSettingsAction(scanToDocumentBundle.baseSpyableActivity))
                                .setDuration(importantMessageDuration)
                                .build(scanToDocumentBundle.baseSpyableActivity)
                                .show()
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Records the current target as an IMPORT operation: a RemotePath target uses the source
     * REMOTE_FILES and a PublicPath target uses TEAM_FOLDERS. With no target, or any other kind,
     * nothing is written and the earlier params stay.
     */
    private fun updateRemoteTargetOperationsParamsRepository() {
        val uploadTarget = galleroUploadTargetProvider.getUploadTarget()
        if (uploadTarget is GalleroUploadTarget.RemotePath) {
            remoteTargetOperationsParamsRepository.write(RemoteTargetOperationsParams(RemoteTargetOperationsActivity.Type.IMPORT,
                    RemoteTargetOperationsActivity.Source.REMOTE_FILES,
                    uploadTarget.remotePath))
        } else if (uploadTarget is GalleroUploadTarget.PublicPath) {
            remoteTargetOperationsParamsRepository.write(RemoteTargetOperationsParams(RemoteTargetOperationsActivity.Type.IMPORT,
                    RemoteTargetOperationsActivity.Source.TEAM_FOLDERS,
                    uploadTarget.remotePath))
        }
    }

    /**
     * Disposes any earlier subscription first, so only one listener uploads. A state passes when
     * it carries a result and either fileExisted is false or overwriting is allowed; take(1) then
     * keeps only the first such result. For example, a state with fileExisted true and
     * allowOverwriting false is skipped until a later state allows it. Errors are only logged, and
     * nothing is uploaded in that case.
     */
    private fun subscribeOnOcrModel(context: Context) {
        ocrModelDisposable?.dispose()
        ocrModelDisposable = ocrModelComponent.provideModel()
                .state
                .filter { it.result != null }
                .filter { it.fileExisted == false || it.allowOverwriting }
                .map { it.result!! }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val uploadTarget = galleroUploadTargetProvider.getUploadTarget()
                    // The OCR result has a single documentUri, which is wrapped in a one-element
                    // list for the upload bundle.
                    handleGalleroDocumentCreated(createGalleroDocumentUploadBundle(uploadTarget, listOf(result.documentUri)), context)
                    // Runs after the upload has started and also disposes the image-saving
                    // subscription, so one scan uploads one set of documents.
                    releaseComponent()
                },
                { throwable ->
                    Log.d(GalleroController::class.java.simpleName, throwable.message, throwable.cause)
                })
    }


    /**
     * Mirrors subscribeOnOcrModel for the image-saving model, with the same filters and the same
     * single-result rule.
     */
    private fun subscribeOnImageSavingModel(context: Context) {
        imageSavingModelDisposable?.dispose()
        imageSavingModelDisposable = galleroImageSaveComponent.provideModel()
                .state
                .filter { it.result != null }
                .filter { it.fileExisted == false || it.allowOverwriting }
                .map { it.result!! }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val uploadTarget = galleroUploadTargetProvider.getUploadTarget()
                    // Here documentUri is already a list, for example several saved pages, and all
                    // of them go to one remote path.
                    handleGalleroDocumentCreated(createGalleroDocumentUploadBundle(uploadTarget, result.documentUri), context)
                    releaseComponent()
                },
                { throwable ->
                    Log.d(GalleroController::class.java.simpleName, throwable.message, throwable.cause)
                })


    }

    private fun createUploadTarget(documentBundle: ScanToDocumentBundle): GalleroUploadTarget {
        return when (documentBundle) {
            is ScanToDocumentBundle.RemoteFile -> GalleroUploadTarget.RemotePath(documentBundle.remotePath)
            is ScanToDocumentBundle.PublicFile -> GalleroUploadTarget.PublicPath(documentBundle.remotePath)
        }
    }

    /**
     * Only the target's remotePath is kept, so a RemotePath and a PublicPath with the same path
     * produce equal bundles.
     */
    private fun createGalleroDocumentUploadBundle(uploadTarget: GalleroUploadTarget, documentsUris: List<Uri>):GalleroDocumentUploadBundle {
        return GalleroDocumentUploadBundle(uploadTarget.remotePath, documentsUris)
    }

    private fun unSubscribeFromOcrModel() {
        ocrModelDisposable?.dispose()
    }


    private fun unSubscribeFromImsageSavingModel() {
        imageSavingModelDisposable?.dispose()
    }



    /**
     * Starts the upload of the whole URI list to one remote path through
     * startUploadWithoutCheckForFileExisting. Listeners are made per URI by
     * createUploadJobListener. The start trigger is emitted right after the call returns, even for
     * an empty list, and observeReviewTriggers and observeItems report that trigger.
     */
    private fun handleGalleroDocumentCreated(galleroUploadBundle: GalleroDocumentUploadBundle, context: Context?) {
        uploadFactory.create().startUploadWithoutCheckForFileExisting(
                galleroUploadBundle.localUri,
                galleroUploadBundle.remotePath,
                Optional.absent(),
                this::createUploadJobListener,
                NullAction())

        fileUploadStartedSubject.onNext(Any())
    }

    /**
     * Ends a scan session: it disposes both model subscriptions and releases the repository and
     * OCR components. subscribe or scanToDocument must initialise them again before the next scan.
     */
    private fun releaseComponent() {
        unSubscribeFromOcrModel()
        unSubscribeFromImsageSavingModel()
        galleroComponent.release()
        ocrModelComponent.release()
    }



    /**
     * remotePath is the upload destination, and localUri holds the documents to upload there.
     */
    private data class GalleroDocumentUploadBundle(val remotePath: String,
                                                   val localUri: List<Uri>)

    /**
     * Passed to the upload as a factory, so each URI gets a listener that holds this controller.
     */
    private fun createUploadJobListener(uri: Uri): UploadJobListener = UploadJobListenerImpl(this, uri)

    /*
     * The scanner screens of the rewritten generation (camera, crop, filter, gallery, rearrange,
     * save) reach this controller as their app.screen.ScreenController: the same upload target and
     * the same upload of the documents a save makes. Their target kinds map onto this controller's:
     * a FileTarget is a folder of the user's files (RemotePath), a FolderTarget a team folder
     * (PublicPath).
     */

    override fun createIntent(context: Context): Intent =
            Intent(context, CameraActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    /** The first upload this controller starts. */
    override fun observeItems(): io.reactivex.rxjava3.core.Single<Any> = observeReviewTriggers().firstOrError()

    /** The first upload result. */
    override fun observeStatus(): io.reactivex.rxjava3.core.Single<ResultState> = observeFileResults().firstOrError()

    /**
     * Each call returns a new adapter over the same provider. Reading maps the stored target back
     * to a screen target, or null when none is set. Writing goes through onSelection, so the
     * params repository is updated as well.
     */
    override fun getAdapter(): UploadTargetObserver = object : UploadTargetObserver {
        override fun getUploadTarget(): UploadTarget? = galleroUploadTargetProvider.getUploadTarget()?.let(::toScreenTarget)

        override fun setUploadTarget(uploadTarget: UploadTarget) {
            onSelection(uploadTarget)
        }
    }

    /** The files a save made (file URIs): uploaded to the current target. */
    override fun onItemsChanged(items: List<*>) {
        // Without a target the items are dropped, and nothing is uploaded or emitted. Items that
        // are not Uri values are filtered out; for example, [uriA, "x", uriB] uploads uriA and
        // uriB.
        val uploadTarget = galleroUploadTargetProvider.getUploadTarget() ?: return
        handleGalleroDocumentCreated(createGalleroDocumentUploadBundle(uploadTarget, items.filterIsInstance<Uri>()), null)
    }

    /**
     * Restores the target that onSaveState stored under BUNDLE_UPLOAD_TARGET; a missing entry
     * leaves the provider's current target in place.
     */
    override fun onRestoreState(state: Bundle) {
        (state.getSerializable(BUNDLE_UPLOAD_TARGET) as GalleroUploadTarget?)?.let(galleroUploadTargetProvider::setUploadTarget)
    }

    /**
     * Nothing is written when no target is set, and onRestoreState then treats the entry as
     * absent.
     */
    override fun onSaveState(state: Bundle) {
        galleroUploadTargetProvider.getUploadTarget()?.let { state.putSerializable(BUNDLE_UPLOAD_TARGET, it) }
    }

    /** A scan into the target: the target is kept and the camera screen opens. */
    override fun onAction(context: Context, target: UploadTarget) {
        // The target is stored before the camera opens, so the upload that follows a save goes to
        // it.
        onSelection(target)
        context.startActivity(createIntent(context))
    }

    override fun onSelection(target: UploadTarget) {
        // FileTarget maps to RemotePath and FolderTarget maps to PublicPath, the inverse of
        // toScreenTarget, so a target keeps its kind through a round trip via getAdapter.
        galleroUploadTargetProvider.setUploadTarget(when (target) {
            is UploadTarget.FileTarget -> GalleroUploadTarget.RemotePath(target.remotePath)
            is UploadTarget.FolderTarget -> GalleroUploadTarget.PublicPath(target.remotePath)
        })
        // Keeps the params repository in step with every new selection.
        updateRemoteTargetOperationsParamsRepository()
    }

    /** The uploads' results as the main screen takes them: the uploaded file, or the error. */
    override fun observeFileResults(): io.reactivex.rxjava3.core.Observable<ResultState> = rx3(fileUploaded).map { result ->
        when (result) {
            is UploadFileResult.Success -> ResultState.Success(FileInfo2(result.fileInfo.path, result.fileInfo.id,
                    result.fileInfo.name, result.fileInfo.isDirectory, result.fileInfo.lastModified,
                    result.fileInfo.creationTime, result.fileInfo.contentLength, result.fileInfo.isReadable,
                    result.fileInfo.isWritable, result.fileInfo.isTeamfolder, result.fileInfo.membersCount, "", null, null))
            is UploadFileResult.Error -> ResultState.Failure(result.throwable)
            else -> ResultState.Failure(IllegalStateException(result.toString()))
        }
    }

    /** One trigger for each upload this controller starts. */
    override fun observeReviewTriggers(): io.reactivex.rxjava3.core.Observable<Any> = rx3(fileUploadStarted)

    private fun toScreenTarget(target: GalleroUploadTarget): UploadTarget = when (target) {
        is GalleroUploadTarget.RemotePath -> UploadTarget.FileTarget(target.remotePath)
        is GalleroUploadTarget.PublicPath -> UploadTarget.FolderTarget(target.remotePath)
    }

    /**
     * Bridges an RxJava 2 Observable to RxJava 3. Each subscriber opens its own subscription to
     * the source, and items, errors and completion are forwarded unchanged. Disposing the RxJava 3
     * side disposes the source subscription through setCancellable. With the subjects above as
     * sources, a subscriber sees only events that happen after it subscribes.
     */
    private fun <T : Any> rx3(source: Observable<T>): io.reactivex.rxjava3.core.Observable<T> =
            io.reactivex.rxjava3.core.Observable.create { emitter ->
                val disposable = source.subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
                emitter.setCancellable(disposable::dispose)
            }

    /**
     * Key under which onSaveState and onRestoreState store the upload target.
     */
    private companion object {
        const val BUNDLE_UPLOAD_TARGET = "BUNDLE_UPLOAD_TARGET"
    }
}
