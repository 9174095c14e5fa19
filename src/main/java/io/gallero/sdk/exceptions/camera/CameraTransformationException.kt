package io.gallero.sdk.exceptions.camera

/**
 * Thrown when a camera preview cannot be transformed to the view (e.g. an unknown surface rotation).
 */
class CameraTransformationException(message: String) : RuntimeException(message)
