/*
 * Parcelable 2D point of two floats, written x then y and read back in that order.
 */
package barcode

import android.os.Parcel
import android.os.Parcelable

class ResultPoint(val x: Float, val y: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
    }

    class ResultPointCreator : Parcelable.Creator<ResultPoint> {
        override fun createFromParcel(parcel: Parcel): ResultPoint {
            // Kotlin evaluates arguments left to right, so the first float read becomes x and the
            // second becomes y.
            return ResultPoint(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ResultPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultPoint> = ResultPointCreator()
    }
}
