/*
 * Runs health insurance card recognition on camera preview frames and passes each outcome to
 * registered result handlers. handleFrame first checks the enabled flag, then the license for the
 * EHIC recognition feature. Without a license it dispatches a failure carrying the license status
 * message. Otherwise it recognizes the NV21 frame, restricted to the finder rectangle when one is
 * present, and dispatches a success. Handlers live in a set guarded by its own lock, so they can
 * be added or removed while frames are processed.
 */
package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.util.LinkedHashSet

class HealthInsuranceCardScannerFrameHandler(private val healthInsuranceCardScanner: HealthInsuranceCardScanner) :
    FrameHandler {

    interface ResultHandler : BaseResultHandler<HealthInsuranceCardRecognitionResult, SdkLicenseError>

    abstract class HealthInsuranceCardScannerResultHandler : ResultHandler

    /**
     * Insertion-ordered, so handlers are called in the order they were added; adding the same
     * handler twice keeps a single entry.
     */
    private val resultHandlers = LinkedHashSet<ResultHandler>()
    private val logger: Logger = LoggerProvider.getLogger()
    private val sapManager: SapManager = SapSingleton.getInstance()

    /**
     * When false, handleFrame returns false at once, without checking the license or dispatching
     * anything.
     */
    var isEnabled: Boolean = true

    fun addResultHandler(handler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.add(handler)
        }
    }

    fun removeResultHandler(handler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.remove(handler)
        }
    }

    private fun dispatchResult(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>): Boolean {
        var stopPropagation = false
        synchronized(resultHandlers) {
            // Every handler is called even after one returns true, because the non-short-circuit
            // or joins the results; any true makes the frame's result true.
            resultHandlers.forEach { handler ->
                stopPropagation = stopPropagation or handler.handle(result)
            }
        }
        return stopPropagation
    }

    /**
     * Frames are processed one at a time per instance. Adding or removing handlers uses the set's
     * own lock, so it waits only during dispatch, not during recognition.
     */
    @Synchronized
    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        logger.logMethod()
        if (!isEnabled) {
            return false
        }

        return if (!sapManager.checkLicenseStatus(SdkFeature.EHICRecognition)) {
            val licenseError = FrameHandlerResult.Failure<HealthInsuranceCardRecognitionResult, SdkLicenseError>(
                SdkLicenseError(sapManager.licenseStatus.licenseStatusMessage)
            )
            dispatchResult(licenseError)
            // A license failure always reports false to the camera, whatever the handlers return.
            false
        } else {
            // If finderRect is null, or the finder-based call yields null, the whole frame is
            // recognized instead.
            val scanResult = previewFrame.finderRect
                ?.let { finderRect ->
                    healthInsuranceCardScanner.recognizeNv21WithFinderOverlay(
                        previewFrame.frame,
                        previewFrame.width,
                        previewFrame.height,
                        previewFrame.frameOrientation,
                        finderRect
                    )
                } ?: healthInsuranceCardScanner.recognizeNv21(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation
            )

            val result = FrameHandlerResult.Success<HealthInsuranceCardRecognitionResult, SdkLicenseError>(
                scanResult
            )
            // The frame's result is whether any handler asked to stop propagation.
            dispatchResult(result)
        }
    }

    companion object {
        /**
         * Adds a frame-handler for the given scanner to [cameraView],
         * reusing the one already attached to it if there is one.
         *
         * Frame-handler provides the reading of scan-frames (e.g. from camera preview)
         * and reacts to frame-processing-results.
         */
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            healthInsuranceCardScanner: HealthInsuranceCardScanner,
        ): HealthInsuranceCardScannerFrameHandler {
            // When a handler is already attached it is reused, and the scanner passed here is
            // ignored; the existing handler keeps its own.
            val handler = cameraView.getAttachedFrameHandler(HealthInsuranceCardScannerFrameHandler::class.java)
                ?: HealthInsuranceCardScannerFrameHandler(healthInsuranceCardScanner)

            // The handler is passed to addFrameHandler whether it was found on the view or just
            // created.
            cameraView.addFrameHandler(handler)

            return handler
        }
    }
}
