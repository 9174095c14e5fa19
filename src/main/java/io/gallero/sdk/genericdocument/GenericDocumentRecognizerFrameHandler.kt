/*
 * Feeds camera preview frames to a GenericDocumentRecognizer and reports what it finds to
 * registered listeners. For each frame, handleFrame first checks a license feature for every
 * accepted document type. It then narrows the finder rectangle to a centred square through
 * computeCenteredCropRect, runs scanNv21 on the NV21 bytes and hands any non-null result to
 * notifyResultHandlers. Result handlers live in a set with its own lock, so they can be added or
 * removed while frames are processed, and handleFrame itself is serialized on the handler
 * instance. The constructor rejects a recognizer whose acceptedSharpnessScore is 0.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.exceptions.genericdocument.GenericDocumentRecognizerConfigurationException
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import kotlin.math.min

/**
 * Frame Handler for the [GenericDocumentRecognizer].
 * The recognizer's [GenericDocumentRecognizer.acceptedSharpnessScore] must be set above 0 before the handler is created.
 * @param genericDocumentRecognizer [GenericDocumentRecognizer] reference to be used for processing frames and recognizing documents
 * @param shouldRecognize If true, scanner will run recognition after detection
 */
class GenericDocumentRecognizerFrameHandler(
    private val genericDocumentRecognizer: GenericDocumentRecognizer,
    private val shouldRecognize: Boolean = true
) : FrameHandler {

    /**
     * Listeners receive either a Success holding a recognition result or a Failure holding an
     * SdkLicenseError.
     */
    interface ResultHandler :
        BaseResultHandler<GenericDocumentRecognitionResult, SdkLicenseError>

    abstract class GenericDocumentRecognizerResultHandler : ResultHandler

    /**
     * When false, handleFrame returns false at once, skipping both the license check and the scan.
     */
    var isEnabled = true

    /**
     * Being a set, adding the same handler twice keeps one entry; every access locks on the set
     * itself, not on the frame handler.
     */
    private val resultHandlers: MutableSet<ResultHandler> = mutableSetOf()

    private val sapManager: SapManager = SapSingleton.getInstance()

    private val logger: Logger = LoggerProvider.getLogger()

    init {
        // The check compares with exactly 0f, so the score has to be set on the recognizer before
        // this handler is built.
        if (genericDocumentRecognizer.acceptedSharpnessScore == 0f) {
            throw GenericDocumentRecognizerConfigurationException("To use an GenericDocumentRecognizerFrameHandler it is required to set the genericDocumentRecognizer.acceptedSharpnessScore > 0. Recommended value is 80")
        }
    }

    companion object {
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            genericDocumentRecognizer: GenericDocumentRecognizer,
            shouldRecognize: Boolean = true
        ): GenericDocumentRecognizerFrameHandler {
            // If the view already holds a handler of this class it is reused, and the recognizer
            // and shouldRecognize passed here are not applied to it.
            val frameHandler: GenericDocumentRecognizerFrameHandler =
                cameraView.getAttachedFrameHandler(GenericDocumentRecognizerFrameHandler::class.java)
                    ?: GenericDocumentRecognizerFrameHandler(genericDocumentRecognizer, shouldRecognize)
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }

    private fun computeCenteredCropRect(
        frameWidth: Int,
        frameHeight: Int,
        frameRotated: Boolean,
        origRect: Rect
    ): Rect {
        val centerX = origRect.centerX()
        val centerY = origRect.centerY()
        // The square's side is the shorter frame side, centred on the finder and clamped to the
        // frame; e.g. a 1280x720 unrotated frame with centre (640, 360) gives half-side 360 and
        // Rect(280, 0, 1000, 720), and a rotated frame clamps x to the height and y to the width.
        val minDimension = min(frameWidth, frameHeight)
        val x0 = (centerX - minDimension / 2).coerceAtLeast(0)
        val y0 = (centerY - minDimension / 2).coerceAtLeast(0)
        val x1 = (centerX + minDimension / 2).coerceAtMost(if (frameRotated) frameHeight else frameWidth)
        val y1 = (centerY + minDimension / 2).coerceAtMost(if (frameRotated) frameWidth else frameHeight)
        return Rect(x0, y0, x1, y1)
    }

    fun addResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.add(resultHandler)
        }
    }

    fun clearResultHandlers() {
        synchronized(resultHandlers) {
            resultHandlers.clear()
        }
    }

    @Synchronized
    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        logger.logMethod()

        if (!isEnabled) return false

        // A single unlicensed type aborts the whole frame, so handlers get a Failure and false is
        // returned with no scan; an empty type list skips the check entirely.
        genericDocumentRecognizer.acceptedDocumentTypes.forEach {
            val sdkFeature = requiredFeature(it)
            if (!sapManager.checkLicenseStatus(sdkFeature)) {
                notifyResultHandlers(
                    FrameHandlerResult.Failure(
                        SdkLicenseError(
                            sapManager.licenseStatus.licenseStatusMessage
                        )
                    )
                )
                return false
            }
        }

        // Orientations 90 and 270 count as rotated so the crop is clamped to swapped bounds; a
        // null finderRect is passed to the scan as null.
        val finderRect = previewFrame.finderRect?.let { rect ->
            computeCenteredCropRect(
                previewFrame.width, previewFrame.height,
                listOf(90, 270).contains(previewFrame.frameOrientation), rect
            )
        }

        val result: GenericDocumentRecognitionResult? = genericDocumentRecognizer.scanNv21(
            previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation, finderRect, shouldRecognize
        )

        // A null result means nothing to report and true is returned; otherwise the handlers'
        // combined answer is returned.
        return if(result != null) {
            notifyResultHandlers(FrameHandlerResult.Success(result))
        } else true
    }

    // License feature needed to recognize the given document type
    private fun requiredFeature(documentType: RootDocumentType): SdkFeature {
        return when (documentType) {
            RootDocumentType.DeIdCardFront -> SdkFeature.IdCardScanning
            RootDocumentType.DeIdCardBack -> SdkFeature.IdCardScanning
            RootDocumentType.DePassport -> SdkFeature.IdCardScanning
            RootDocumentType.DeDriverLicenseFront -> SdkFeature.FeatureDriverLicenseRecognition
            RootDocumentType.DeDriverLicenseBack -> SdkFeature.FeatureDriverLicenseRecognition
        }
    }

    fun removeResultHandler(resultHandler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.remove(resultHandler)
        }
    }

    private fun notifyResultHandlers(result: FrameHandlerResult<GenericDocumentRecognitionResult, SdkLicenseError>): Boolean {
        // notify registered result handlers
        synchronized(resultHandlers) {
            var shouldContinue = false
            for (resultHandler in resultHandlers) {
                // `or` does not short-circuit, so every handler is called even after one returns
                // true; with no handlers the result is false.
                shouldContinue = shouldContinue or resultHandler.handle(result)
            }
            return shouldContinue
        }
    }
}
