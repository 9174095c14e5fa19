/*
 * Connects a Gallero camera view, a contour detector and a polygon overlay for document scanning.
 * Construction only configures the camera and the detector. resume and pause attach and detach
 * them in mirrored order, and the running flag guards both. While auto-snap is on, detection
 * statuses pass through a relay debounced for three seconds and appear as a centered toast. A
 * captured picture goes to the listener, and then auto-snap and flash are switched off.
 */
package app.scanner

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import app.contour.ContourDetectorFrameHandler
import app.contour.ContourDetectorView
import app.di.provider.DocumentDetectionMessages
import app.scan2.Limits
import camera.capture.CaptureInfo
import camera.capture.CaptureResult
import camera.capture.PictureCallbackAdapter
import camera.capture.PreviewMode
import callbacks.NetworkStateListener
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.PolygonView
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Настраивает Gallero камеру и контурный детектор.
 * Управляет автоматическим распознаванием и обработчиками событий.
 */
class ScanCameraController(
    private val activity: Activity,
    private val cameraView: GalleroCameraView,
    private val polygonView: PolygonView,
    private val pictureListener: NetworkStateListener
) {
    companion object {
        /**
         * How long, in seconds, a status message must stay unchanged before its toast appears; a
         * newer message within this time restarts the wait.
         */
        private const val AUTO_SNAP_TOAST_DELAY_SEC = 3L
    }

    private val contourDetector = GalleroSDK(activity).createContourDetector()
    private val documentDetector = ContourDetectorFrameHandler.attachTo(cameraView, contourDetector)
    private val limits = Limits()
    /**
     * Its enabled flag is the only record of whether auto-snap is on; setAutoSnap and the resume
     * and pause helpers all read it.
     */
    private val autoSnapController = ContourDetectorView(cameraView, documentDetector)
    private val statusMapper = DocumentDetectionMessages(activity)

    /**
     * Carries status messages from detection callbacks into the debounced toast stream created in
     * startAutoCapture.
     */
    private val messageSubject = PublishRelay.create<String>()
    private val disposables = CompositeDisposable()
    private var lastToast: Toast? = null
    /**
     * Starts as false because init only configures the camera and detector, so the first resume
     * call attaches them.
     */
    private var running = false

    /**
     * Registered on the detector only while auto-snap is running.
     */
    private val detectionListener = ContourDetectorFrameHandler.FrameHandler { handleDetectionResult(it) }

    private val pictureCallback = object : PictureCallbackAdapter() {
        override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
            // Posts to the camera view's queue, so the listener call and the auto-snap and flash
            // resets run there rather than inside the capture callback.
            cameraView.post {
                pictureListener(image, captureInfo.imageOrientation)
                setAutoSnap(false)
                setFlashEnabled(false)
            }
        }
    }

    init {
        cameraView.configure()
        documentDetector.configure()
    }

    fun resume() {
        if (!running) {
            running = true
            // Auto-capture is started before the detector and camera are attached. Pause runs the
            // same three steps in reverse order and stops it.
            autoSnapController.startAutoCaptureIfNeeded()
            documentDetector.attach()
            cameraView.attach()
        }
    }

    fun pause() {
        if (running) {
            cameraView.detach()
            documentDetector.detach()
            autoSnapController.stopAutoCaptureIfNeeded()
            running = false
        }
    }

    /** Включает или выключает автоматическое распознавание. */
    fun setAutoSnap(autoSnap: Boolean) {
        // Returns early when the state is unchanged, so the handler and the subscription are not
        // added twice.
        if (autoSnapController.enabled == autoSnap) return
        autoSnapController.enabled = autoSnap
        if (autoSnap) startAutoCapture() else stopAutoCapture()
    }

    /** Включает или выключает вспышку. */
    fun setFlashEnabled(flashEnabled: Boolean) {
        // If reading the flash state throws, the current state is taken as the opposite of the
        // request, so useFlash is still called; for example, a request for true with a failing
        // read calls useFlash(true).
        val current = runCatching { cameraView.isFlashEnabled() }.getOrElse { !flashEnabled }
        if (current != flashEnabled) cameraView.useFlash(flashEnabled)
    }

    fun resetCameraState() {
        cameraView.takePicture(false)
    }

    private fun GalleroCameraView.configure() {
        setPreviewMode(PreviewMode.FILL_IN)
        // Focus and sound settings are applied only after the camera reports that it is open.
        setCameraOpenCallback { setupCameraCallbacks() }
    }

    private fun ContourDetectorFrameHandler.configure() {
        setAcceptedAngleScore(limits.lowerBound)
        setAcceptedSizeScore(limits.upperBound)
    }

    private fun GalleroCameraView.setupCameraCallbacks() {
        setAutoFocusSound(false)
        setShutterSound(false)
        continuousFocus()
    }

    private fun GalleroCameraView.attach() {
        onResume()
        // The picture callback is added after onResume and removed before onPause, so it is
        // registered only while the camera runs.
        addPictureCallback(pictureCallback)
    }

    private fun GalleroCameraView.detach() {
        removePictureCallback(pictureCallback)
        onPause()
    }

    private fun ContourDetectorFrameHandler.attach() {
        setEnabled(true)
        addHandler(polygonView.frameListener)
    }

    private fun ContourDetectorFrameHandler.detach() {
        removeHandler(polygonView.frameListener)
        setEnabled(false)
    }

    private fun ContourDetectorView.stopAutoCaptureIfNeeded() {
        if (enabled) stopAutoCapture()
    }

    private fun ContourDetectorView.startAutoCaptureIfNeeded() {
        if (enabled) startAutoCapture()
    }

    private fun startAutoCapture() {
        documentDetector.addHandler(detectionListener)
        // stopAutoCapture clears disposables, which disposes this subscription and runs
        // doOnDispose, cancelling any toast still showing.
        disposables.add(messageSubject.debounce(
            AUTO_SNAP_TOAST_DELAY_SEC,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext { lastToast?.cancel() }.doOnDispose {
            lastToast?.cancel()
        }.subscribe { showToast(it) })
    }

    private fun stopAutoCapture() {
        documentDetector.removeHandler(detectionListener)
        disposables.clear()
    }

    private fun showToast(message: String) {
        with(Toast.makeText(activity, message, Toast.LENGTH_SHORT)) {
            lastToast = this
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    /**
     * Only successful results whose detected status maps to a non-null message are pushed to the
     * relay; all other results are ignored.
     */
    private fun handleDetectionResult(result: CaptureResult): Boolean {
        if (result is CaptureResult.SuccessResult) {
            statusMapper.getStatusMessage((result.value as ContourDetectorFrameHandler.DetectedFrame).status)?.let {
                messageSubject.accept(it)
            }
        }
        return false
    }
}
