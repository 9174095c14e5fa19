/*
 * A width and height pair that can be sent through a Parcel or serialized. writeToParcel writes
 * width then height, and AspectRatioCreator reads two doubles back in that same order, so the two
 * methods must change together.
 */
package io.gallero.sdk

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents a frame aspect ratio
 */
class AspectRatio(
    val width: Double,
    val height: Double
): Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(width)
        out.writeDouble(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AspectRatio> = AspectRatioCreator()
    }

    class AspectRatioCreator : Parcelable.Creator<AspectRatio> {
        override fun createFromParcel(parcel: Parcel): AspectRatio {
            return AspectRatio(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<AspectRatio?> {
            return arrayOfNulls(size)
        }
    }
}
