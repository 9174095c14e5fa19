/*
 * Wraps a single integer, filterType, and converts it to and from a map, JSON and a Parcel, using
 * the "LegacyFilter" tag that ParametricFilter matches on.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONObject

public data class LegacyFilter(
    public var filterType: Int = 0,
) : ParametricFilter(), Parcelable {

    public override val _type: String
        get() = "LegacyFilter"

    public constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("filterType")) (source.get("filterType") as Number).toInt() else 0,
    )

    public constructor(json: JSONObject) : this(
        json.toMap()
    )

    public override fun toJson(): JSONObject = JSONObject().apply {
        put("_type", "LegacyFilter")

        put("filterType", filterType)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A single int is written, matching the single readInt in CREATOR.
            writeInt(filterType)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LegacyFilter> = object : Parcelable.Creator<LegacyFilter> {
            override fun createFromParcel(parcel: Parcel): LegacyFilter = LegacyFilter(
                filterType = parcel.readInt(),
            )
            override fun newArray(size: Int): Array<LegacyFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun `default`(): LegacyFilter = LegacyFilter()
    }

}
