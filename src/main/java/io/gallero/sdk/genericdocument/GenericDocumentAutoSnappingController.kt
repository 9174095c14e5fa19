/*
 * Drives automatic snapping from generic document recognition results. The controller registers a
 * result handler on a GenericDocumentRecognizerFrameHandler. While the controller is resumed, each
 * successful frame result goes to trySnap as a Param that holds the recognition status.
 * runPredicates lets the base predicates run only for Success or SuccessFound and resets them for
 * any other status. detach removes the result handler and, when needDetachFromView is set, also
 * removes the frame handler from the camera view; the companion attach methods decide that flag.
 */
package io.gallero.sdk.genericdocument

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.ui.camera.IGalleroCameraView

class GenericDocumentAutoSnappingController(
    private val cameraView: IGalleroCameraView,
    genericDocumentRecognizerFrameHandler: GenericDocumentRecognizerFrameHandler,
    private val needDetachFromView: Boolean = false
) : BaseAutoSnappingController<GenericDocumentAutoSnappingController.Param>(cameraView) {

    private val frameHandler = genericDocumentRecognizerFrameHandler

    /**
     * Kept in a field so the same instance that was added in init can be removed in detach.
     */
    private val resultHandler = object : GenericDocumentRecognizerFrameHandler.ResultHandler {
        override fun handle(result: FrameHandlerResult<GenericDocumentRecognitionResult, SdkLicenseError>) = handleResult(result)
    }

    init {
        // Overrides the base defaults: shake detection off, sensitivity 1, and autofocus forced
        // before each snap.
        setShakeDetectionEnabled(false)
        setSensitivity(1f)
        setForceAutofocusBeforeSnap(true)

        // Registering in init means results flow to this controller as soon as it is constructed,
        // before any attach call returns.
        frameHandler.addResultHandler(resultHandler)
    }

    /**
     * Secondary constructor for Java callers, who cannot use Kotlin default arguments; it never
     * removes the frame handler from the view on detach.
     */
    constructor(cameraView: IGalleroCameraView, frameHandler: GenericDocumentRecognizerFrameHandler) : this(cameraView, frameHandler, needDetachFromView = false)

    private fun handleResult(
        result: FrameHandlerResult<GenericDocumentRecognitionResult, SdkLicenseError>
    ): Boolean {
        // Non-success results, such as license errors, are ignored here and do not reset the
        // predicates.
        if (result is FrameHandlerResult.Success<GenericDocumentRecognitionResult, SdkLicenseError>) {
            val value = result.value
            if (isResumed.get()) {
                trySnap(Param(value.status))
            }
        }
        return false
    }

    override fun detach() {
        frameHandler.removeResultHandler(resultHandler)
        if (needDetachFromView) {
            cameraView.removeFrameHandler(frameHandler)
        }
    }

    override fun runPredicates(param: Param): Boolean {
        // For example, ErrorTooBlurry falls to the else branch. There the predicates are reset and
        // no snap happens, so progress toward a snap starts over on the next good frame.
        return if (param.status in listOf(
                GenericDocumentRecognitionResult.RecognitionStatus.SuccessFound,
                GenericDocumentRecognitionResult.RecognitionStatus.Success
            )
        ) {
            super.runPredicates(param)
        } else {
            resetPredicates()
            false
        }
    }

    data class Param(val status: GenericDocumentRecognitionResult.RecognitionStatus)

    companion object {
        /**
         * Attach GenericDocumentAutoSnappingController to some IGalleroCameraView
         * @param cameraView - IGalleroCameraView instance
         * @param genericDocumentRecognizer - GenericDocumentRecognizer instance
         * @return `GenericDocumentAutoSnappingController` – auto snapping controller instance
         */
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            genericDocumentRecognizer: GenericDocumentRecognizer
        ): GenericDocumentAutoSnappingController {
            var frameHandler =
                cameraView.getAttachedFrameHandler(GenericDocumentRecognizerFrameHandler::class.java)
            // Records whether the handler was created here; only in that case does detach later
            // remove it from the view.
            val createdHere = frameHandler == null
            if (frameHandler == null) {
                frameHandler = GenericDocumentRecognizerFrameHandler(genericDocumentRecognizer, false)
            }
            // Runs for both a found handler and a new one.
            cameraView.addFrameHandler(frameHandler)
            return GenericDocumentAutoSnappingController(
                cameraView,
                frameHandler,
                needDetachFromView = createdHere
            )
        }

        /**
         * Attach GenericDocumentAutoSnappingController to some IGalleroCameraView and `GenericDocumentRecognizerFrameHandler`
         * @param cameraView - IGalleroCameraView instance
         * @param frameHandler - `GenericDocumentRecognizerFrameHandler`
         * @return `GenericDocumentAutoSnappingController` – auto snapping controller instance
         */
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            frameHandler: GenericDocumentRecognizerFrameHandler
        ): GenericDocumentAutoSnappingController {
            cameraView.addFrameHandler(frameHandler)
            // A handler supplied by the caller is always removed from the view on detach. In
            // contrast, the other overload leaves an already attached handler in place.
            return GenericDocumentAutoSnappingController(cameraView, frameHandler, needDetachFromView = true)
        }
    }

}
