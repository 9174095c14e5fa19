/*
 * An immutable holder for the contour detector type, built through Builder. The type defaults to
 * ML_BASED, useType returns the builder for chaining, and build copies the chosen type into a new
 * settings object.
 */
package io.gallero.sdk.core.contourdetector

internal class ContourDetectorSettings private constructor(
    val type: ContourDetector.Type
) {
    private constructor(builder: Builder) : this(builder.type)

    class Builder {
        var type: ContourDetector.Type = ContourDetector.Type.ML_BASED
            private set

        fun useType(type: ContourDetector.Type) : Builder {
            this.type = type
            return this
        }

        fun build(): ContourDetectorSettings = ContourDetectorSettings(this)
    }
}
