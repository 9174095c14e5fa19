package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A contrast image filter.
 */
public data class ContrastFilter(
    /**
     * Contrast adjustment value.
     *
     * Value equal to zero will not modify the image.
     * Values smaller than zero will decrease the contrast.
     * Values bigger than zero will increase the contrast.
     */
    var contrast: Double = 0.0
) : ParametricFilter(), Parcelable {

    override val _type: String = "ContrastFilter"

    /**
     * A missing "contrast" key falls back to 0.0, the no-change value; a non-Number value throws
     * ClassCastException.
     */
    constructor(source: Map<String, Any?>) : this(
        contrast = if (source.containsKey("contrast")) (source["contrast"] as Number).toDouble() else 0.0
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("_type", _type)
        obj.put("contrast", contrast)

        return obj
    }

    companion object {
        @JvmStatic
        fun default(): ContrastFilter = ContrastFilter()

        @JvmField
        val CREATOR: Parcelable.Creator<ContrastFilter> = object : Parcelable.Creator<ContrastFilter> {
            // Reads the single double written by writeToParcel; the read order must match the
            // write order.
            override fun createFromParcel(source: Parcel): ContrastFilter = ContrastFilter(
                contrast = source.readDouble()
            )

            override fun newArray(size: Int): Array<ContrastFilter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(contrast)
    }
}
