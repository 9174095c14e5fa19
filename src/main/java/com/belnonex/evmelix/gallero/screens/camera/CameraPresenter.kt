package com.belnonex.evmelix.gallero.screens.camera

import android.net.Uri
import app.activity3.BasePresenter
import app.batch.BatchSettings
import app.batch.BatchState
import app.di.core.PictureRepository2
import app.di.provider.ImportErrorMessageProvider
import app.di.provider.ProviderBundle
import app.imaging2.BitmapDecoder
import app.navigation4.ScreenIntent
import app.upload.api.UploadApi
import app.util.addDisposable
import camera2.CameraView
import com.belnonex.evmelix.gallero.exception.NoCameraPermissionException
import factory.Permission
import factory.PermissionsController
import factory.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import views2.EditorView

/**
 * The view model of the camera screen: it keeps the flash and automatic-capture switches, stores
 * each picture the camera takes as a new page with its document outline, imports the pictures the
 * user picks (with progress, cancellable), and decides where the screen goes next (the gallery of
 * pages, or closing after the user agreed to drop the pages taken).
 */
class CameraPresenter internal constructor(
    private val contourDetection: ProviderBundle,
    private val batchImporter: BatchSettings,
    private val uploadApi: UploadApi,
    private val bitmapDecoder: BitmapDecoder,
    private val pictureRepository: PictureRepository2,
    private val permissionsController: PermissionsController,
    private val errorMessages: ImportErrorMessageProvider,
    private val eventTracker: EditorView,
) : BasePresenter<State>(State(), eventTracker), CameraView {

    /** True while a taken picture is being stored; further captures are ignored until then. */
    private var savingPicture = false

    private var importDisposable: Disposable? = null

    /** Asks for the camera permission when it is not granted yet. */
    override fun onCreate() {
        if (!permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_CAMERA)) {
            disposables.addDisposable(
                permissionsController.requestPermission(Permission.ACCESS_CAMERA, ResultCallback { result ->
                    if (!result.isNotGrantedEmpty()) onPermissionDenied()
                })
            )
        }
    }

    override fun onPermissionDenied() {
        val message = errorMessages.getErrorMessage(NoCameraPermissionException())
        updateState { copy(event = CameraEvent.ShowMessageEvent(message)) }
    }

    /** The automatic-capture switch. */
    override fun hideProgress() {
        val enabled = !state.value.automaticCaptureEnabled
        eventTracker.setBusy(enabled)
        updateState { copy(automaticCaptureEnabled = enabled) }
    }

    /** The flash switch. */
    override fun onSwitchCamera() {
        val enabled = !state.value.flashEnabled
        eventTracker.setReadOnly(enabled)
        updateState { copy(flashEnabled = enabled) }
    }

    /** The capture button (and the volume-down key). */
    override fun showError() = onCaptureClicked()

    /** Asks the scanner to take a picture, unless the last one is still being stored. */
    override fun onCaptureClicked() {
        if (savingPicture) return
        eventTracker.applyChanges()
        updateState { copy(processing = ProcessingState.Idle, event = CameraEvent.ResetScannerEvent) }
    }

    /** A picture the scanner took: the JPEG bytes and the rotation that turns it upright. */
    fun onPictureReceived(image: ByteArray, orientation: Int) = onPreviewFrame(image, orientation)

    override fun onPreviewFrame(data: ByteArray, rotation: Int) {
        if (savingPicture) return
        savingPicture = true
        val disposable = uploadApi.checkFreeSpace(data.size.toLong())
            .andThen(Single.fromCallable { storePicture(data, rotation) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { savingPicture = false }
            .subscribe(::onPictureStored, ::onPictureFailed)
        disposables.addDisposable(disposable)
    }

    private fun storePicture(data: ByteArray, rotation: Int): String {
        val bitmap = bitmapDecoder.decodeByteArrayRotated(data, rotation)
        return pictureRepository.addPicture(bitmap, contourDetection.detectContour(bitmap))
    }

    private fun onPictureStored(pictureId: String) {
        updateState { copy(processing = ProcessingState.Idle, event = openGallery(pictureId)) }
    }

    private fun onPictureFailed(error: Throwable) {
        updateState { copy(processing = ProcessingState.Error) }
    }

    /** The import button: opens the picture picker. */
    override fun showCamera() {
        eventTracker.showPicker()
        updateState { copy(event = CameraEvent.DismissEvent) }
    }

    /** The pictures the user picked; they are imported one after the other. */
    override fun showPhotos(photos: List<*>) {
        val uris = photos.filterIsInstance<Uri>()
        if (uris.isEmpty()) return
        importDisposable?.dispose()
        updateState { copy(processing = ProcessingState.Progress(0)) }
        val disposable = batchImporter.importPictures(uris)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onImportState) { error -> onImportState(BatchState.Failed(uris, emptyList(), error)) }
        importDisposable = disposable
        disposables.addDisposable(disposable)
    }

    private fun onImportState(batchState: BatchState) {
        when (batchState) {
            is BatchState.Processing -> {
                val progress = batchState.processedItems.size * 100 / batchState.picturesUris.size
                updateState { copy(processing = ProcessingState.Progress(progress)) }
            }
            is BatchState.Finished -> {
                val last = batchState.processedItems.lastOrNull()
                updateState { copy(processing = ProcessingState.Idle, event = last?.let { openGallery(it.pictureId) }) }
            }
            is BatchState.Canceled -> updateState { copy(processing = ProcessingState.Idle) }
            is BatchState.Failed -> {
                val message = errorMessages.getErrorMessage(batchState.error)
                updateState { copy(processing = ProcessingState.Idle, event = CameraEvent.ShowMessageEvent(message)) }
            }
        }
    }

    /** The cancel button of the import progress dialog. */
    fun onCancelImportClicked() {
        eventTracker.clearSelection()
        batchImporter.cancel()
        importDisposable?.dispose()
        updateState { copy(processing = ProcessingState.Idle) }
    }

    /** The gallery button: the pages taken so far, or a hint when there are none. */
    override fun startPreview() {
        eventTracker.showToolbar()
        val last = pictureRepository.allPictures().lastOrNull()
        updateState { copy(event = last?.let { openGallery(it.id) } ?: CameraEvent.ShowGalleryEvent) }
    }

    /** Back: with pages taken the user is asked whether to drop them; else the screen closes. */
    override fun stopPreview() {
        eventTracker.hideToolbar()
        val event = if (pictureRepository.allPictures().isEmpty()) CameraEvent.CloseEvent else CameraEvent.ShowExitDialogEvent
        updateState { copy(event = event) }
    }

    /** The user agreed to leave: the pages taken are deleted and the screen closes. */
    fun onExitConfirmed() {
        eventTracker.closeEditor()
        val disposable = Single.fromCallable { pictureRepository.deleteAllPictures() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateState { copy(event = CameraEvent.CloseEvent) } }, { updateState { copy(event = CameraEvent.CloseEvent) } })
        disposables.addDisposable(disposable)
    }

    /** The user stays on the camera. */
    fun onExitDenied() {
        eventTracker.undoLastEdit()
        onEffectHandled()
    }

    /** Clears the effect the activity has handled, so it is not delivered again. */
    override fun onEffectHandled() {
        updateState { copy(event = null) }
    }

    override fun onFocusChanged() = onEffectHandled()

    private fun openGallery(pictureId: String): CameraEvent =
        CameraEvent.OpenScreenEvent(ScreenIntent.OpenGalleryScreenIntent(pictureId, true))
}
