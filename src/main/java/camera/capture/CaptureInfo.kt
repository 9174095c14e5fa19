/*
 * Carries a captured image's orientation and whether the capture was automatic, and can be passed
 * as both a Parcelable and a Serializable. Equality and hashing cover both fields. The parcel
 * format writes the orientation and then the flag as an int, and the nested creator reads them
 * back in that same order.
 */
package camera.capture

import android.os.Parcel
import android.os.Parcelable

class CaptureInfo(val imageOrientation: Int,
                  private val isCapturedAutomatically: kotlin.Boolean) : Parcelable, java.io.Serializable {

    override fun describeContents(): kotlin.Int = 0

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CaptureInfo) return false

        if (imageOrientation != other.imageOrientation) return false
        return isCapturedAutomatically == other.isCapturedAutomatically
    }

    override fun hashCode(): kotlin.Int {
        var result = imageOrientation
        // Example: orientation 90 with automatic capture gives 31 * 90 + true.hashCode().
        result = 31 * result + isCapturedAutomatically.hashCode()
        return result
    }

    override fun toString(): String {
        return "CaptureInfo(imageOrientation=$imageOrientation, " +
                "isCapturedAutomatically=$isCapturedAutomatically)"
    }

    override fun writeToParcel(out: Parcel, flags: kotlin.Int) {
        with(out) {
            writeInt(imageOrientation)
            // The flag is written as 1 or 0, and the creator reads any non-zero int back as true.
            writeInt(if (isCapturedAutomatically) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureInfo> = CaptureInfoCreator()
    }

    class CaptureInfoCreator : Parcelable.Creator<CaptureInfo> {

        /**
         * Reads must follow the write order: orientation first, then the flag.
         */
        override fun createFromParcel(parcel: Parcel): CaptureInfo = CaptureInfo(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: kotlin.Int): Array<CaptureInfo?> = kotlin.arrayOfNulls(size)

    }

}
