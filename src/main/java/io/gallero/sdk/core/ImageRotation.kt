/*
 * Four rotation values that are written to JSON as their constant names. fromJson uses valueOf, so
 * any unknown name throws IllegalArgumentException.
 */
package io.gallero.sdk.core

enum class ImageRotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    fun toJson() = name

    companion object {
        @JvmStatic
        fun fromJson(json: String) = valueOf(json)
    }
}
