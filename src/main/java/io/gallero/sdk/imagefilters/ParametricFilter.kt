/*
 * Defines the common base for filter settings, plus a factory that turns a decoded map back into
 * the right subclass by its "_type" string. Each subclass writes that string in toJson and returns
 * it from _type. Zero-argument helpers give a default instance of each kind by delegating to that
 * kind's default() method.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcelable
import org.json.JSONObject

public abstract class ParametricFilter() : Parcelable {

    public abstract val _type: String

    /**
     * The result needs a "_type" entry equal to one of the cases in invoke for it to be read back.
     */
    public abstract fun toJson(): JSONObject

    public companion object {
        @JvmStatic
        public operator fun invoke(source: Map<String, Any?>): ParametricFilter = when (source.get("_type")) {
            "GalleroBinarizationFilter" -> io.gallero.sdk.imagefilters.GalleroBinarizationFilter(source)
            "CustomBinarizationFilter" -> io.gallero.sdk.imagefilters.CustomBinarizationFilter(source)
            "ColorDocumentFilter" -> io.gallero.sdk.imagefilters.ColorDocumentFilter(source)
            "BrightnessFilter" -> io.gallero.sdk.imagefilters.BrightnessFilter(source)
            "ContrastFilter" -> io.gallero.sdk.imagefilters.ContrastFilter(source)
            "GrayscaleFilter" -> io.gallero.sdk.imagefilters.GrayscaleFilter(source)
            "LegacyFilter" -> io.gallero.sdk.imagefilters.LegacyFilter(source)
            "WhiteBlackPointFilter" -> io.gallero.sdk.imagefilters.WhiteBlackPointFilter(source)
            else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
        }

        @JvmStatic
        public fun galleroBinarizationFilter(): GalleroBinarizationFilter = GalleroBinarizationFilter.default()

        @JvmStatic
        public fun customBinarizationFilter(): CustomBinarizationFilter = CustomBinarizationFilter.default()

        @JvmStatic
        public fun colorDocumentFilter(): ColorDocumentFilter = ColorDocumentFilter.default()

        @JvmStatic
        public fun brightnessFilter(): BrightnessFilter = BrightnessFilter.default()

        @JvmStatic
        public fun contrastFilter(): ContrastFilter = ContrastFilter.default()

        @JvmStatic
        public fun grayscaleFilter(): GrayscaleFilter = GrayscaleFilter.default()

        @JvmStatic
        public fun legacyFilter(): LegacyFilter = LegacyFilter.default()

        @JvmStatic
        public fun whiteBlackPointFilter(): WhiteBlackPointFilter = WhiteBlackPointFilter.default()
    }

}
