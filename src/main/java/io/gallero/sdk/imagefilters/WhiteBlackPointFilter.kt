/*
 * Holds a black point and a white point, defaulting to 0.0 and 1.0, and converts them between map,
 * JSON and Parcel forms. It uses the "WhiteBlackPointFilter" tag, which ParametricFilter matches
 * for dispatch.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONObject

public data class WhiteBlackPointFilter(
    public var blackPoint: Double = 0.00,
    public var whitePoint: Double = 1.00,
) : ParametricFilter(), Parcelable {

    public override val _type: String
        get() = "WhiteBlackPointFilter"

    public constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("blackPoint")) (source.get("blackPoint") as Number).toDouble() else 0.00,
        if (source.containsKey("whitePoint")) (source.get("whitePoint") as Number).toDouble() else 1.00,
    )

    public constructor(json: JSONObject) : this(
        json.toMap()
    )

    public override fun toJson(): JSONObject = JSONObject().apply {
        put("_type", "WhiteBlackPointFilter")

        put("blackPoint", blackPoint)
        put("whitePoint", whitePoint)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The black point is written before the white point, and createFromParcel must read
            // them in this same order.
            writeDouble(blackPoint)
            writeDouble(whitePoint)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WhiteBlackPointFilter> = object : Parcelable.Creator<WhiteBlackPointFilter> {
            override fun createFromParcel(parcel: Parcel): WhiteBlackPointFilter = WhiteBlackPointFilter(
                blackPoint = parcel.readDouble(),
                whitePoint = parcel.readDouble(),
            )
            override fun newArray(size: Int): Array<WhiteBlackPointFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun `default`(): WhiteBlackPointFilter = WhiteBlackPointFilter()
    }

}
