/*
 * Rotation choices, each carrying its signed angle in degrees.
 */
package com.belnonex.evmelix.api.bll.file.image.rotate

enum class RotateDirection(val degrees: Float) {
    ROTATE_RIGHT(90f),
    ROTATE_LEFT(-90f)
}
