/*
 * Describes a color document filter with no parameters. Its JSON form holds only the _type tag,
 * and its parcel form holds one placeholder int. The map and JSON constructors ignore their
 * content and build a new instance.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcel
import android.os.Parcelable
import json.toMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A color document image filter.
 */
public class ColorDocumentFilter() : ParametricFilter(), Parcelable {

    override val _type: String = "ColorDocumentFilter"

    /**
     * The map's content is never read, so any map, empty included, yields the same parameterless
     * filter.
     */
    constructor(source: Map<String, Any?>) : this()

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("_type", _type)

        return obj
    }

    companion object {
        @JvmStatic
        fun default(): ColorDocumentFilter = ColorDocumentFilter()

        @JvmField
        val CREATOR: Parcelable.Creator<ColorDocumentFilter> =
            object : Parcelable.Creator<ColorDocumentFilter> {
                override fun createFromParcel(source: Parcel): ColorDocumentFilter {
                    // Consumes the int written by writeToParcel so the parcel's read position
                    // matches what was written.
                    source.readInt()
                    return ColorDocumentFilter()
                }

                override fun newArray(size: Int): Array<ColorDocumentFilter?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int back and discards it, so the two must change together.
        dest.writeInt(1)
    }
}
