/*
 * Carries capture metadata, namely the orientation and whether the shot was taken automatically.
 * It can be passed between Android components as a Parcelable or serialized with Java
 * serialization.
 */
package io.gallero.sdk.camera

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CaptureInfo(
        val imageOrientation: Int,
        val isCapturedAutomatically: Boolean
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageOrientation)
        // The boolean is written as 1 or 0, and createFromParcel must read the fields in this same
        // order.
        parcel.writeInt(if (isCapturedAutomatically) 1 else 0)
    }


    class Creator : Parcelable.Creator<CaptureInfo> {
        override fun createFromParcel(parcel: Parcel): CaptureInfo {
            // Any non-zero int reads back as true.
            return CaptureInfo(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CaptureInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The JvmField annotation exposes CREATOR as a static field, which is where Android's
         * parcel machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureInfo> = Creator()
    }

}
