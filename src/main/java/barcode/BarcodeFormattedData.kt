/*
 * Parcelable holder of a title and subtitle; the creator reads both strings back in the same order
 * writeToParcel writes them.
 */
package barcode

import android.os.Parcel
import android.os.Parcelable

data class BarcodeFormattedData(private val title: String, private val subtitle: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeFormattedData> = BarcodeFormattedDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    class BarcodeFormattedDataCreator : Parcelable.Creator<BarcodeFormattedData> {
        override fun createFromParcel(parcel: Parcel): BarcodeFormattedData {
            // The first read is the title and the second the subtitle; a null string in the parcel
            // makes !! throw.
            return BarcodeFormattedData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BarcodeFormattedData?> {
            return arrayOfNulls(size)
        }
    }
}
