package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A brightness image filter.
 */
public data class BrightnessFilter(
    /**
     * Brightness adjustment value.
     *
     * Values less than zero will make the image darker.
     * Values greater than zero will make the image brighter.
     * Value equal to zero will not modify the image
     */
    var brightness: Double = 0.0
) : ParametricFilter(), Parcelable {

    /**
     * Written under "_type" by toJson so a reader can tell which filter class the JSON belongs to.
     */
    override val _type: String = "BrightnessFilter"

    /**
     * A missing "brightness" key falls back to 0.0, the no-change value; a present value that is
     * not a Number throws ClassCastException.
     */
    constructor(source: Map<String, Any?>) : this(
        brightness = if (source.containsKey("brightness")) (source["brightness"] as Number).toDouble() else 0.0
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("_type", _type)
        obj.put("brightness", brightness)

        return obj
    }

    companion object {
        @JvmStatic
        fun default(): BrightnessFilter = BrightnessFilter()

        @JvmField
        val CREATOR: Parcelable.Creator<BrightnessFilter> = object : Parcelable.Creator<BrightnessFilter> {
            // Reads the single double written by writeToParcel; the read order must match the
            // write order.
            override fun createFromParcel(source: Parcel): BrightnessFilter = BrightnessFilter(
                brightness = source.readDouble()
            )

            override fun newArray(size: Int): Array<BrightnessFilter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(brightness)
    }
}
