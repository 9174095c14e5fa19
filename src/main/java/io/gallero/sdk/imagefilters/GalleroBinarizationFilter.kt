/*
 * Holds one filter setting, outputMode, and moves it between a key-value map, JSON and an Android
 * Parcel. ParametricFilter routes a map to the map constructor when "_type" is
 * "GalleroBinarizationFilter", and toJson writes that same tag back.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONObject

public data class GalleroBinarizationFilter(
    public var outputMode: OutputMode = OutputMode.BINARY,
) : ParametricFilter(), Parcelable {

    public override val _type: String
        get() = "GalleroBinarizationFilter"

    /**
     * An absent "outputMode" key yields BINARY. A present value must be a String, or the cast
     * throws.
     */
    public constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("outputMode")) OutputMode.Companion.fromJson(source.get("outputMode") as String) else OutputMode.BINARY,
    )

    public constructor(json: JSONObject) : this(
        json.toMap()
    )

    public override fun toJson(): JSONObject = JSONObject().apply {
        put("_type", "GalleroBinarizationFilter")

        put("outputMode", outputMode.toJson())
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Only the constant's name is written, and CREATOR reads it back with valueOf, so a
            // name the reading side does not know throws there.
            writeString(outputMode.name)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GalleroBinarizationFilter> = object : Parcelable.Creator<GalleroBinarizationFilter> {
            override fun createFromParcel(parcel: Parcel): GalleroBinarizationFilter = GalleroBinarizationFilter(
                outputMode = OutputMode.valueOf(parcel.readString()!!),
            )
            override fun newArray(size: Int): Array<GalleroBinarizationFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun `default`(): GalleroBinarizationFilter = GalleroBinarizationFilter()
    }

}
