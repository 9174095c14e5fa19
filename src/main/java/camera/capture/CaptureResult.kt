/*
 * Closed set of capture outcomes, a failure or a success, each wrapping an untyped value.
 */
package camera.capture

sealed class CaptureResult {

    class FailureResult(private val value: Any?) : CaptureResult()

    class SuccessResult(val value: Any?) : CaptureResult()

}
