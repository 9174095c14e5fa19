package camera.capture

/**
 * Receives the result of a camera frame handler; returns whether it handled it.
 */
interface ResultHandler {
    fun handle(result: CaptureResult): Boolean
}
