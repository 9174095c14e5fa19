// Stand-in for the scanner SDK's io.gallero.sdk.imagefilters.OutputMode (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.imagefilters

/** How a binarization filter writes its result: pure black and white, or with smoothed edges. */
enum class OutputMode {
    BINARY,
    ANTIALIASED;

    /** The JSON form is the constant's name. */
    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(value: String): OutputMode = valueOf(value)
    }
}
