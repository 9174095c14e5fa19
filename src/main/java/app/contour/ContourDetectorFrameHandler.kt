/*
 * Runs contour detection on camera preview frames and passes each outcome on to registered
 * listeners. For every frame, doProcess first checks the edge-detection license and then pushes
 * any required aspect ratios into the ContourDetector. It then detects either inside the finder
 * rect or across the whole frame, using the visible rect as the region of interest. Next it
 * normalizes the polygon, may downgrade the status by comparing the polygon's box with the finder
 * rect, and wraps the result in a DetectedFrame. notifyResult sends that frame to each
 * FrameHandler added through addHandler, and the useRectOfInterest and acceptBadAspectRatio flags
 * change this path from one frame to the next.
 */
package app.contour

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import camera.capture.CaptureResult
import camera.capture.ResultHandler
import io.gallero.sap.SapManager
import io.gallero.sdk.AspectRatio
import io.gallero.sdk.camera.FrameHandler as BaseFrameHandler
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus.ERROR_NOTHING_DETECTED
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus.OK
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus.OK_BUT_BAD_ANGLES
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus.OK_BUT_TOO_SMALL
import io.gallero.sdk.SdkLicenseError
import com.belnonex.evmelix.R
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import sap.FeatureManager
import sdk.license.SdkFeature
import ui.camera.preview.GalleroCameraView2
import java.util.Collections
import java.util.LinkedHashSet

class ContourDetectorFrameHandler constructor(
    context: Context,
    val contourDetector: ContourDetector,
) : BaseFrameHandler() {

    companion object {
        /**
         * Returns the handler already registered on cameraView if there is one; in that case
         * detector is ignored and the existing handler keeps its own. Otherwise it builds a new
         * handler from the view's context.
         */
        fun attachTo(
            cameraView: GalleroCameraView2,
            detector: ContourDetector
        ): ContourDetectorFrameHandler {
            var handler = cameraView.getFrameHandler(ContourDetectorFrameHandler::class.java)
            if (handler == null) {
                handler = ContourDetectorFrameHandler(
                    context = (cameraView as View).context,
                    contourDetector = detector,
                )
            }
            // Registration happens on both paths, whether the handler was reused or newly built.
            cameraView.addFrameHandler(handler)
            return handler
        }
    }

    /**
     * Snapshot of one processed frame, handed to listeners as the value of a SuccessResult. Width,
     * height and rotation come from the preview frame, and area is the frame's finder rect, which
     * is null when there is none.
     */
    class DetectedFrame constructor(
        val status: DocumentDetectionStatus,
        polygon: List<PointF>,
        val rotation: Int,
        val width: Int,
        val height: Int,
        val score: Double,
        val area: Rect?,
        val aspectRatios: List<AspectRatio>
    ) {

        /**
         * Wrapped read-only so that listeners cannot modify the polygon through this list.
         */
        val polygon: List<PointF> = Collections.unmodifiableList(polygon)

    }

    fun interface FrameHandler : ResultHandler

    /**
     * Listeners are notified in the order they were added, and adding the same one twice has no
     * effect. All access to this set synchronizes on the set itself.
     */
    private val handlers: MutableSet<FrameHandler> = LinkedHashSet()
    private val sapManager: SapManager = FeatureManager.sapManager()
    private val logger: Logger = LoggerProvider.getLogger()
    /**
     * This list starts empty. While it is empty, applyAspectRatios sends nothing to the detector
     * and adjustStatus skips the too-small check.
     */
    private var requiredAspectRatios: List<AspectRatio> = emptyList()

    /**
     * Pixel distances read from dimension resources. isTooSmall and isOffCenter compare them with
     * the gap on each side between the finder rect and the polygon's box.
     */
    val tooSmallThreshold = context.resources.getDimensionPixelSize(R.dimen.contour_too_small_threshold)

    val offCenterThreshold = context.resources.getDimensionPixelSize(R.dimen.contour_off_center_threshold)

    /**
     * When true and the frame has a finder rect, detection runs only inside that rect, the polygon
     * is remapped to the whole frame, and the status skips adjustStatus.
     */
    var useRectOfInterest: Boolean = false

    /**
     * When true, OK_BUT_BAD_ASPECT_RATIO from the detector is reported as OK.
     */
    var acceptBadAspectRatio: Boolean = false

    @Synchronized
    override fun doProcess(previewFrame: BaseFrameHandler.Frame): Boolean {
        logger.logMethod()

        val edd = sapManager.checkLicenseStatus(SdkFeature.EdgeDetection)
        if (!edd) {
            // Listeners receive a FailureResult carrying the license status message instead of a
            // frame.
            notifyResult(CaptureResult.FailureResult(SdkLicenseError(sapManager.licenseStatus.licenseStatusMessage)))
            return false
        }

        applyAspectRatios(previewFrame.frameOrientation)

        // Detect inside the finder rect only when requested, otherwise restrict to the visible rect
        val finderRect = previewFrame.finderRect
        val detectionResult = if (finderRect != null && useRectOfInterest)
            contourDetector.detectInArea(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                finderRect
            )
        else {
            // The rect of interest is set before detect so that the visible rect, rotated into the
            // frame's orientation, limits the search.
            applyRectOfInterest(previewFrame.frameOrientation, previewFrame.visibleRect)
            contourDetector.detect(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height
            )
        }

        // A null detection result counts as ERROR_NOTHING_DETECTED, and its score falls back to
        // 0.0 further down.
        var detectedStatus = detectionResult?.status ?: ERROR_NOTHING_DETECTED
        if (acceptBadAspectRatio && detectedStatus == OK_BUT_BAD_ASPECT_RATIO)
            detectedStatus = OK

        // Polygon points are fractions of the frame. With useRectOfInterest, the detector's points
        // are relative to the finder rect and are remapped. In every other case the raw polygon is
        // kept, and a missing polygon becomes an empty list.
        val polygon = finderRect?.let { rect ->
            if (useRectOfInterest) mapPolygonToPreview(
                detectionResult?.polygonF,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                RectF(rect)
            ) else detectionResult?.polygonF
        } ?: detectionResult?.polygonF ?: emptyList()

        val adjustedStatus = if (useRectOfInterest)
            detectedStatus
        else
            adjustStatus(previewFrame, detectedStatus, polygon)

        val frame = DetectedFrame(
            adjustedStatus,
            polygon,
            previewFrame.frameOrientation,
            previewFrame.width,
            previewFrame.height,
            detectionResult?.detectionScore ?: 0.0,
            previewFrame.finderRect,
            requiredAspectRatios
        )

        return notifyResult(CaptureResult.SuccessResult(frame))
    }

    /**
     * Refines an OK-family status by comparing the polygon with the finder rect. Other statuses
     * pass through unchanged, as does any status when the finder rect is missing or empty.
     * Off-center is checked first, so a polygon that is both off-center and too small is reported
     * as OK_BUT_OFF_CENTER.
     */
    private fun adjustStatus(
        frame: BaseFrameHandler.Frame,
        status: DocumentDetectionStatus,
        polygon: List<PointF>
    ): DocumentDetectionStatus {
        val finderRect = frame.finderRect
        return if (finderRect == null
            || finderRect.isEmpty
            || (status != OK
                    && status != OK_BUT_BAD_ASPECT_RATIO
                    && status != OK_BUT_TOO_SMALL
                    && status != OK_BUT_BAD_ANGLES)
        ) status else {
            // Before scaling to pixels, the polygon is rotated by the frame orientation and width
            // and height are swapped for 90 or 270 degrees. For example, a 1920x1080 frame at 90
            // degrees gives a space 1080 wide and 1920 tall. Points 0 and 2 serve as opposite
            // corners of the box, so the polygon is expected to hold at least three points here.
            val rotated = PolygonHelper.rotatePolygon(polygon, frame.frameOrientation.toFloat())
            val rotated2 = frame.frameOrientation % 180 == 0
            val width = if (rotated2) frame.width else frame.height
            val height = if (rotated2) frame.height else frame.width
            val polygonRect = Rect(
                (rotated[0].x * width).toInt(),
                (rotated[0].y * height).toInt(),
                (rotated[2].x * width).toInt(),
                (rotated[2].y * height).toInt()
            )

            if (isOffCenter(finderRect, polygonRect)) {
                DocumentDetectionStatus.OK_BUT_OFF_CENTER
            } else if (requiredAspectRatios.isNotEmpty() && isTooSmall(
                    finderRect,
                    polygonRect
                )
            ) {
                DocumentDetectionStatus.OK_BUT_TOO_SMALL
            } else {
                status
            }
        }
    }

    /**
     * Maps polygon coordinates relative to the finder rect to coordinates relative to the whole frame
     *
     * @param previewFrameWidth frame width
     * @param previewFrameHeight frame height
     * @param previewFrameOrientation frame orientation
     * @return polygon
     */
    private fun mapPolygonToPreview(
        polygon: List<PointF>?,
        previewFrameWidth: Int,
        previewFrameHeight: Int,
        previewFrameOrientation: Int,
        frameRect: RectF
    ): List<PointF> {
        // Width and height are swapped for 90 or 270 degrees before dividing. Example at
        // orientation 0: with a frame 1000 wide and a finder rect with left 200 and width 400, a
        // point at x 0.5 of the finder becomes (200 + 0.5 * 400) / 1000 = 0.4 of the frame.
        val width =
            (if (previewFrameOrientation % 180 == 0) previewFrameWidth else previewFrameHeight).toFloat()
        val height =
            (if (previewFrameOrientation % 180 == 0) previewFrameHeight else previewFrameWidth).toFloat()
        val frameWidth = frameRect.width()
        val frameHeight = frameRect.height()

        val l = frameRect.left
        val t = frameRect.top
        // A null polygon maps to an empty list.
        return polygon?.map {
            PointF(
                (l + it.x * frameWidth) / width,
                (t + it.y * frameHeight) / height
            )
        } ?: emptyList()
    }

    /**
     * Swaps each ratio's width and height when the frame is at 90 or 270 degrees and the rect of
     * interest is not in use, so 3:4 becomes 4:3. With no ratios set, the detector keeps its
     * previous setting.
     */
    private fun applyAspectRatios(previewFrameOrientation: Int) {
        if (requiredAspectRatios.isNotEmpty()) {
            val list = requiredAspectRatios.map {
                if (useRectOfInterest || previewFrameOrientation % 180 == 0) {
                    AspectRatio(it.width, it.height)
                } else {
                    AspectRatio(it.height, it.width) // flip aspect ratios
                }
            }
            contourDetector.setRequiredAspectRatios(list)
        }
    }

    /**
     * If the visible rect is null, or its rotation is null, the detector keeps its previous rect
     * of interest.
     */
    private fun applyRectOfInterest(previewFrameOrientation: Int, visibleRect: RectF?) {
        visibleRect?.let {
            val rect = rotateRect(previewFrameOrientation, it)
            if (rect != null) {
                contourDetector.setRectOfInterest(rect)
            }
        }
    }

    /**
     * True when the polygon's box sits inside the finder rect by more than tooSmallThreshold on
     * any side. For example, finder left 100, box left 180 and threshold 50 give 80 > 50.
     */
    private fun isTooSmall(
        finderRect: Rect,
        polygonRect: Rect
    ) = polygonRect.left - finderRect.left > tooSmallThreshold
            || polygonRect.top - finderRect.top > tooSmallThreshold
            || finderRect.bottom - polygonRect.bottom > tooSmallThreshold
            || finderRect.right - polygonRect.right > tooSmallThreshold

    /**
     * The mirror of isTooSmall: true when the box sticks out past the finder rect by more than
     * offCenterThreshold on any side. For example, finder top 200, box top 120 and threshold 50
     * give 80 > 50.
     */
    private fun isOffCenter(finderRect: Rect, polygonRect: Rect) =
        finderRect.left - polygonRect.left > offCenterThreshold
                || finderRect.top - polygonRect.top > offCenterThreshold
                || polygonRect.bottom - finderRect.bottom > offCenterThreshold
                || polygonRect.right - finderRect.right > offCenterThreshold

    /**
     * Rotates rect about (cx, cy), which by default is the centre of a 0..1 space, and returns the
     * axis-aligned bounds of the result. A null rect gives null. At 90 degrees, the left half (0,
     * 0, 0.5, 1) becomes the top half (0, 0, 1, 0.5).
     */
    fun rotateRect(
        angle: Int,
        rect: RectF?,
        cx: Float = 0.5f,
        cy: Float = 0.5f
    ): RectF? {
        return rect?.let { src ->
            val rotated = RectF(src)
            val matrix = Matrix()
            matrix.setRotate(angle.toFloat(), cx, cy)
            matrix.mapRect(rotated)
            rotated
        }
    }

    fun addHandler(handler: FrameHandler) {
        synchronized(handlers) {
            handlers.add(handler)
        }
    }

    fun removeHandler(handler: FrameHandler) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    /**
     * Every listener is called, because or does not short-circuit, and the result is true when at
     * least one listener returned true. The loop holds the handlers lock, so addHandler and
     * removeHandler wait until it finishes.
     */
    fun notifyResult(result: CaptureResult): Boolean {
        return runIfEnabled {
            synchronized(handlers) {
                var handled = false
                for (handler in handlers) {
                    handled = handled or handler.handle(result)
                }
                return@synchronized handled
            }
        }
    }

    /**
     * Accepts values from 0 to 100 inclusive and throws IllegalArgumentException for anything else
     * before forwarding to the detector. setAcceptedSizeScore follows the same rule.
     */
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        if (acceptedAngleScore < 0 || acceptedAngleScore > 100) {
            throw IllegalArgumentException("Invalid acceptedAngleScore value.")
        }
        this.contourDetector.setAcceptedAngleScore(acceptedAngleScore)
    }

    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        if (acceptedSizeScore < 0 || acceptedSizeScore > 100) {
            throw IllegalArgumentException("Invalid acceptedSizeScore value.")
        }
        this.contourDetector.setAcceptedSizeScore(acceptedSizeScore)
    }
}
