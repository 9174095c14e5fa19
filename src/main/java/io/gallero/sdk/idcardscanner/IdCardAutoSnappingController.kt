package io.gallero.sdk.idcardscanner

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * Controller for automatic taking snapshots.
 *
 * It couples to given [idCardScannerFrameHandler]; snapping is only attempted while the
 * recognition status is SuccessFound or Success, any other status resets the predicates.
 */
class IdCardAutoSnappingController @JvmOverloads constructor(
    private val cameraView: IGalleroCameraView,
    private val idCardScannerFrameHandler: IdCardScannerFrameHandler,
    private val needDetachFromView: Boolean = false
) : BaseAutoSnappingController<IdCardAutoSnappingController.Param>(cameraView) {

    /**
     * Parameter for [IdCardAutoSnappingController].
     *
     * @property [status]: recognition status of the scanned frame.
     */
    data class Param(val status: IdScanResult.RecognitionStatus)

    companion object {

        /** Attaches an ID card frame handler to [cameraView], reusing one already attached, and returns a controller bound to it. */
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            idCardScanner: IdCardScanner
        ): IdCardAutoSnappingController {
            val attachedHandler = cameraView
                .getAttachedFrameHandler(IdCardScannerFrameHandler::class.java)
            val frameHandler = attachedHandler ?: IdCardScannerFrameHandler(idCardScanner, false)
            cameraView.addFrameHandler(frameHandler)
            // The frame handler is created with a false flag, which is passed straight to its
            // constructor. A reused handler is not removed from the view on detach.
            return IdCardAutoSnappingController(cameraView, frameHandler, needDetachFromView = attachedHandler == null)
        }

        /** Attaches [frameHandler] to [cameraView] and returns a controller bound to it. */
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            frameHandler: IdCardScannerFrameHandler
        ): IdCardAutoSnappingController {
            cameraView.addFrameHandler(frameHandler)
            return IdCardAutoSnappingController(cameraView, frameHandler, needDetachFromView = true)
        }
    }

    private val resultHandler = object : IdCardScannerFrameHandler.ResultHandler {
        override fun handle(result: FrameHandlerResult<IdScanResult, SdkLicenseError>): Boolean {
            if (result is FrameHandlerResult.Success) {
                // The cast is needed because the value type is only known through the generic
                // result.
                val idScanResult = result.value as IdScanResult
                // Frames arriving while paused are ignored instead of counting toward a snap.
                if (isResumed.get()) {
                    trySnap(Param(idScanResult.status))
                }
            }
            // It always returns false, so auto-snapping never consumes the result and other
            // handlers still receive it.
            return false
        }
    }

    init {
        // Shake detection is disabled and sensitivity set to its maximum, so the recognition
        // status alone gates snapping.
        isShakeDetectionEnabled = false
        sensitivity = 1.0f
        isForceAutofocusBeforeSnap = true
        idCardScannerFrameHandler.addResultHandler(resultHandler)
    }

    override fun detach() {
        idCardScannerFrameHandler.removeResultHandler(resultHandler)
        if (needDetachFromView) {
            // Only controllers whose attach added the frame handler to the view remove it; a
            // handler that was already attached stays for its other users.
            cameraView.removeFrameHandler(idCardScannerFrameHandler)
        }
    }

    override fun runPredicates(param: Param): Boolean {
        val validResults = listOf(IdScanResult.RecognitionStatus.SuccessFound, IdScanResult.RecognitionStatus.Success)
        return if (validResults.contains(param.status)) {
            super.runPredicates(param)
        } else {
            // Any non-success frame restarts the predicates, so only an unbroken run of successful
            // frames can trigger a snap.
            resetPredicates()
            false // don't continue
        }
    }

}
