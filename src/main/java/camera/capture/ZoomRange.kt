/*
 * Holds a zoom ratio range kept within 0.2 to 100, with the lower bound never above the upper.
 * Construction clamps each bound and then swaps them if they are reversed. The setters are
 * private, so the range cannot change afterwards. Parceling writes min and then max as floats, and
 * the creator passes them back through the constructor, which applies the same normalization
 * again.
 */
package camera.capture

import android.os.Parcel
import android.os.Parcelable

class ZoomRange(minZoomRatio: Float = 0.2F, maxZoomRatio: Float = 100F) : Parcelable,
        java.io.Serializable {

    var minZoomRatio: Float = minZoomRatio
        private set

    var maxZoomRatio: Float = maxZoomRatio
        private set

    init {
        minZoomRatio.run {
            // Example: a requested minimum of 0.05 is raised to 0.2, and a maximum of 150 is
            // lowered to 100.
            this@ZoomRange.minZoomRatio = coerceIn(0.2F, 100F)
        }
        maxZoomRatio.run {
            this@ZoomRange.maxZoomRatio = coerceIn(0.2F, 100F)
        }

        // Swap the bounds if they were given in reverse order
        if (this@ZoomRange.minZoomRatio > this@ZoomRange.maxZoomRatio) {
            // Example: ZoomRange(5F, 2F) ends with min 2 and max 5.
            val min = this@ZoomRange.maxZoomRatio
            this@ZoomRange.maxZoomRatio = this@ZoomRange.minZoomRatio
            this@ZoomRange.minZoomRatio = min
        }
    }

    override fun describeContents(): kotlin.Int = 0

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ZoomRange) return false

        if (minZoomRatio.compareTo(other.minZoomRatio) != 0) return false
        return maxZoomRatio.compareTo(other.maxZoomRatio) == 0
    }

    override fun hashCode(): kotlin.Int {
        var result = minZoomRatio.hashCode()
        result = 31 * result + maxZoomRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZoomRange(minZoomRatio=$minZoomRatio, maxZoomRatio=$maxZoomRatio)"
    }

    override fun writeToParcel(out: Parcel, flags: kotlin.Int) {
        with(out) {
            writeFloat(minZoomRatio)
            writeFloat(maxZoomRatio)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoomRange> = ZoomRangeCreator()
    }

    class ZoomRangeCreator : Parcelable.Creator<ZoomRange> {

        override fun createFromParcel(parcel: Parcel): ZoomRange {
            // Reads follow the write order, min then max, and the constructor normalizes them
            // again.
            return ZoomRange(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: kotlin.Int): Array<ZoomRange?> = kotlin.arrayOfNulls(size)

    }

}
