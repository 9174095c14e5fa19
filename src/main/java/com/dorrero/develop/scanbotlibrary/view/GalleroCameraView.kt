/*
 * Hosts an SDK camera preview that detects document contours, draws the detected polygon,
 * auto-snaps pictures and shows throttled guidance toasts. The constructor inflates the layout and
 * attaches the frame handler and auto-snapping controller to the camera. onResume registers the
 * result handlers, the picture callback and the toast subscription, and onPause removes them
 * again, so the host must call them in pairs. Detection results go from the frame handler to the
 * polygon view and to showUserGuidance. showUserGuidance maps each result through
 * detectionResultMapper into a sampled subject that drives the toasts.
 */
package com.dorrero.develop.scanbotlibrary.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dorrero.develop.scanbotlibrary.R
import com.dorrero.develop.scanbotlibrary.repository.GalleroContourDetectorParamsProvider
import com.dorrero.develop.scanbotlibrary.repository.GalleroContourDetectorParamsProviderImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.contourdetector.DocumentAutoSnappingController
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.ui.PolygonView
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanPrivate")
class GalleroCameraView : FrameLayout {
    /**
     * Turning this on or off also switches contour detection and polygon visibility together, and
     * switching it off hides any guidance toast.
     */
    var autoSnappingEnabled = false
        set(enabled) {
            field = enabled
            // Safe call because the controller stays null until the constructor attaches it.
            autoSnappingController?.isEnabled = enabled
            contourDetectorFrameHandler.isEnabled = enabled
            polygonView.visibility = if (enabled) View.VISIBLE else View.GONE
            if (!enabled) {
                userGuidanceToast?.cancel()
            }
        }

    /**
     * When this is null, showUserGuidance gets no message and cancels the current toast.
     */
    var detectionResultMapper: GalleroDetectionResultMapper? = null

    var flashEnabled = false
        set(enabled) {
            field = enabled
            cameraView.useFlash(enabled)
        }

    /**
     * Invoked straight from onPictureTaken, not posted, so it can run before auto-snapping and
     * flash are reset.
     */
    var onPictureReceived: ((ByteArray, imageOrientation: Int) -> Unit)? = null

    private var userGuidanceToast: Toast? = null
    /**
     * Sampling window in seconds for guidance toasts, used in onResume.
     */
    private val showGuidancePeriod = 3L

    /**
     * Lazy lookups run on first access, which happens in the constructor after the layout has been
     * inflated.
     */
    private val cameraView: io.gallero.sdk.camera.GalleroCameraView by lazy { findViewById(R.id.scvCameraa) }
    private val polygonView: PolygonView by lazy { findViewById(R.id.pvPolygon) }
    /**
     * Carries guidance messages to the toast subscription; a PublishSubject drops anything emitted
     * while nothing is subscribed, such as after onPause.
     */
    private val showToastEvent: PublishSubject<String> = PublishSubject.create()
    /**
     * Cleared, not disposed, in onPause so onResume can add a fresh subscription.
     */
    private val compositeDisposable = CompositeDisposable()

    internal val contourDetector: ContourDetector by lazy {
        GalleroSDK(context).createContourDetector()
    }

    private val contourDetectorFrameHandler: ContourDetectorFrameHandler by lazy {
        // First accessed in initContourDetectorFrameHandler, which binds the handler to this
        // camera view's frames.
        ContourDetectorFrameHandler.attach(cameraView, contourDetector)
    }

    private val galleroContourDetectorParamsProvider: GalleroContourDetectorParamsProvider =
        GalleroContourDetectorParamsProviderImpl()

    private val userGuidanceListener: ContourDetectorFrameHandler.ResultHandler =
        object : ContourDetectorFrameHandler.ResultHandler {
            // Only successful frames yield guidance; error results are ignored, and post moves the
            // toast work onto the view's UI queue.
            override fun handle(result: FrameHandlerResult<ContourDetectorFrameHandler.DetectedFrame, SdkLicenseError>): Boolean {
                if (result is FrameHandlerResult.Success<*, *>) {
                    cameraView.post {
                        showUserGuidance((result.value as ContourDetectorFrameHandler.DetectedFrame).detectionResult)
                    }
                }
                return false
            }
        }

    private val pictureReceivedCallback: PictureCallback = object : PictureCallback() {
        // The setters touch views, so the reset is posted rather than run here.
        override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
            cameraView.post {
                autoSnappingEnabled = false
                flashEnabled = false
            }

            onPictureReceived?.let{it(image, captureInfo.imageOrientation)};
        }
    }

    private var autoSnappingController: DocumentAutoSnappingController? = null

    constructor(context: Context) : this(context, null)

    /**
     * This constructor, which the single-argument one calls too, inflates the layout and wires the
     * camera, detector and auto-snapping; without it the lazy lookups would find nothing.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(
            R.layout.view_gallero_camera,
            this,
            true
        )
        // The frame handler must exist and be configured before the auto-snapping controller
        // attaches to it.
        initCameraView()
        initContourDetectorFrameHandler()
        autoSnappingController =
            DocumentAutoSnappingController.Companion.attach(cameraView, contourDetectorFrameHandler)
        cameraView.setPreviewMode(CameraPreviewMode.FILL_IN)
    }

    /**
     * Each call adds another subscription, so calls must alternate with onPause or toasts would be
     * shown once per extra subscription.
     */
    fun onResume() {
        contourDetectorFrameHandler.addResultHandler(polygonView.contourDetectorResultHandler)
        contourDetectorFrameHandler.addResultHandler(userGuidanceListener)
        cameraView.addPictureCallback(pictureReceivedCallback)
        cameraView.onResume()

        // Guidance messages are throttled to at most one per showGuidancePeriod seconds
        compositeDisposable.add(
            showToastEvent
                .sample(showGuidancePeriod, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    userGuidanceToast?.cancel()
                    // With messages at 0.5s, 1.2s and 2.8s, only the 2.8s one is shown at the 3s
                    // tick; cancelling first keeps a single toast on screen.
                    userGuidanceToast = createToast(message)
                    userGuidanceToast?.show()
                }
        )
    }

    fun onPause() {
        userGuidanceToast?.cancel()
        cameraView.onPause()
        contourDetectorFrameHandler.removeResultHandler(polygonView.contourDetectorResultHandler)
        contourDetectorFrameHandler.removeResultHandler(userGuidanceListener)
        cameraView.removePictureCallback(pictureReceivedCallback)
        // Ends the sampled subscription, so later guidance events are dropped until the next
        // onResume.
        compositeDisposable.clear()
    }

    fun takePicture() {
        // The image comes back through pictureReceivedCallback, which is registered only between
        // onResume and onPause.
        cameraView.takePicture(false)
    }

    fun setFillColor(color: Int) {
        polygonView.setFillColor(color)
    }

    fun setStrokeColor(color: Int) {
        polygonView.setStrokeColor(color)
    }

    fun setStrokeWidth(width: Int) {
        polygonView.setStrokeWidth(width)
    }

    fun enableContourDetector() {
        // Changes only the frame handler; autoSnappingEnabled and the polygon visibility stay as
        // they are.
        contourDetectorFrameHandler.isEnabled = true
    }

    fun disableContourDetector() {
        contourDetectorFrameHandler.isEnabled = false
    }

    private fun initCameraView() {
        cameraView.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                cameraView.post {
                    cameraView.setAutoFocusSound(false)
                    cameraView.setShutterSound(false)
                    // Posted so the camera settings are applied on the view's UI queue once the
                    // camera has opened.
                    cameraView.continuousFocus()
                }
            }
        })
    }

    private fun initContourDetectorFrameHandler() {
        // Thresholds come from the provider and are set once, during construction.
        contourDetectorFrameHandler.setAcceptedAngleScore(galleroContourDetectorParamsProvider.acceptedAngleScore)
        contourDetectorFrameHandler.setAcceptedSizeScore(galleroContourDetectorParamsProvider.acceptedSizeScore)
    }

    internal fun showUserGuidance(result: DetectionResult) {
        // Guidance runs only while auto-snapping is on; a liveness check keeps toasts from queuing
        // for a finishing activity.
        if (autoSnappingEnabled) {
            val stringResourceId = detectionResultMapper?.map(result)
            if (stringResourceId != null) {
                if (isActivityAlive()) {
                    showToastEvent.onNext(stringResourceId)
                }
            } else {
                userGuidanceToast?.cancel()
            }
        }
    }

    private fun createToast(message: String): Toast {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    private fun isActivityAlive(): Boolean {
        val activity = context as? Activity
        // A context that is not an Activity makes activity null, so the first clause is false and
        // no guidance is shown. Short-circuiting smart-casts activity to non-null for isDestroyed.
        return activity?.isFinishing == false && !activity.isDestroyed
    }
}
