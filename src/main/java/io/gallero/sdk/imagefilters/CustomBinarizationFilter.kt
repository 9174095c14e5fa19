/*
 * Holds binarization settings: output mode, denoise fraction, radius and preset. It moves them
 * between a map or JSON object, JSON output and a Parcel. In JSON, the enum fields pass through
 * their toJson and fromJson strings. In parcels they pass by constant name through name and
 * valueOf.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A binarization filter with user-defined values of the parameters. All parameters have default values
 * (see the description of the parameters).
 */
public data class CustomBinarizationFilter(
    var outputMode: OutputMode = OutputMode.BINARY,

    /**
     * Denoising percentage (default is 0.5, it corresponds to 50 percent).
     */
    var denoise: Double = 0.5,


    /**
     * Contrast tuning value (default is 32).
     */
    var radius: Int = 32,

    /**
     * Pre-defined binarization tuning settings.
     * Default value is `PRESET_4`
     */
    var preset: BinarizationFilterPreset = BinarizationFilterPreset.PRESET_4
) : ParametricFilter(), Parcelable {

    override val _type: String = "CustomBinarizationFilter"

    /**
     * A missing key falls back to the same default as the primary constructor. A present key whose
     * value is null or of the wrong type makes the cast throw. Numbers are coerced, so a radius of
     * 32.7 becomes 32 through toInt.
     */
    constructor(source: Map<String, Any?>) : this(
        outputMode = if (source.containsKey("outputMode")) OutputMode.fromJson(source["outputMode"] as String) else OutputMode.BINARY,
        denoise = if (source.containsKey("denoise")) (source["denoise"] as Number).toDouble() else 0.5,
        radius = if (source.containsKey("radius")) (source["radius"] as Number).toInt() else 32,
        preset = if (source.containsKey("preset")) BinarizationFilterPreset.fromJson(source["preset"] as String) else BinarizationFilterPreset.PRESET_4,
    )

    /**
     * Converts with toMap first, so JSON input gets the same defaults and casts as the map
     * constructor.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Writes _type and all four fields under the same keys the map constructor reads.
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("_type", _type)
        obj.put("outputMode", outputMode.toJson())
        obj.put("denoise", denoise)
        obj.put("radius", radius)
        obj.put("preset", preset.toJson())

        return obj
    }

    companion object {
        @JvmStatic
        fun default(): CustomBinarizationFilter = CustomBinarizationFilter()

        @JvmField
        val CREATOR: Parcelable.Creator<CustomBinarizationFilter> =
            object : Parcelable.Creator<CustomBinarizationFilter> {
                // Reads in the exact order writeToParcel writes: string, double, int, string. A
                // null string fails at the non-null assertion, and an unknown constant name makes
                // valueOf throw.
                override fun createFromParcel(source: Parcel): CustomBinarizationFilter =
                    CustomBinarizationFilter(
                        outputMode = OutputMode.valueOf(source.readString()!!),
                        denoise = source.readDouble(),
                        radius = source.readInt(),
                        preset = BinarizationFilterPreset.valueOf(source.readString()!!)
                    )

                override fun newArray(size: Int): Array<CustomBinarizationFilter?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * This order defines the parcel layout. Any reordered or added field must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outputMode.name)
        dest.writeDouble(denoise)
        dest.writeInt(radius)
        dest.writeString(preset.name)
    }
}
