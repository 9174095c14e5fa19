/*
 * Stores three fractional parameters with fixed defaults and converts them between map, JSON and
 * Parcel forms. The "_type" tag that toJson writes is the key ParametricFilter matches to route a
 * map back to this class.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONObject

public data class GrayscaleFilter(
    public var borderWidthFraction: Double = 0.06,
    public var blackOutliersFraction: Double = 0.00,
    public var whiteOutliersFraction: Double = 0.02,
) : ParametricFilter(), Parcelable {

    public override val _type: String
        get() = "GrayscaleFilter"

    /**
     * Each key falls back to its default only when absent. A present value is cast to Number, so a
     * null or string value throws, while an integer such as 0 is widened to 0.0.
     */
    public constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("borderWidthFraction")) (source.get("borderWidthFraction") as Number).toDouble() else 0.06,
        if (source.containsKey("blackOutliersFraction")) (source.get("blackOutliersFraction") as Number).toDouble() else 0.00,
        if (source.containsKey("whiteOutliersFraction")) (source.get("whiteOutliersFraction") as Number).toDouble() else 0.02,
    )

    public constructor(json: JSONObject) : this(
        json.toMap()
    )

    public override fun toJson(): JSONObject = JSONObject().apply {
        put("_type", "GrayscaleFilter")

        put("borderWidthFraction", borderWidthFraction)
        put("blackOutliersFraction", blackOutliersFraction)
        put("whiteOutliersFraction", whiteOutliersFraction)
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // These three writes must stay in the same order as the named reads in
            // createFromParcel, because Parcel doubles carry no field names; swapping two would
            // exchange their values.
            writeDouble(borderWidthFraction)
            writeDouble(blackOutliersFraction)
            writeDouble(whiteOutliersFraction)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GrayscaleFilter> = object : Parcelable.Creator<GrayscaleFilter> {
            override fun createFromParcel(parcel: Parcel): GrayscaleFilter = GrayscaleFilter(
                borderWidthFraction = parcel.readDouble(),
                blackOutliersFraction = parcel.readDouble(),
                whiteOutliersFraction = parcel.readDouble(),
            )
            override fun newArray(size: Int): Array<GrayscaleFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun `default`(): GrayscaleFilter = GrayscaleFilter()
    }

}
