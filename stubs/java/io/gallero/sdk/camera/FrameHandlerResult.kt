// Stand-in for the scanner SDK's io.gallero.sdk.camera.FrameHandlerResult (the SDK is not in the
// build): a frame handler's outcome, either a value or an error.
package io.gallero.sdk.camera

sealed class FrameHandlerResult<out T, out E> {
    data class Success<out T, out E>(val value: T) : FrameHandlerResult<T, E>()
    data class Failure<out T, out E>(val error: E) : FrameHandlerResult<T, E>()
}
