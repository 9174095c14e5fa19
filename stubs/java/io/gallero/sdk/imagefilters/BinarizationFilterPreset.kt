// Stand-in for the scanner SDK's io.gallero.sdk.imagefilters.BinarizationFilterPreset (the SDK is not
// in the build): only the members the app calls.
package io.gallero.sdk.imagefilters

/** The tuned parameter sets of the custom binarization filter. */
enum class BinarizationFilterPreset {
    PRESET_1,
    PRESET_2,
    PRESET_3,
    PRESET_4,
    PRESET_5;

    /** The JSON form is the constant's name. */
    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(value: String): BinarizationFilterPreset = valueOf(value)
    }
}
