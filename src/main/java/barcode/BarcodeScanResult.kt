/*
 * Parcelable list of BarcodeResult items plus a timestamp. Items are written as a count followed
 * by each result's own fields inline, and the timestamp comes last. The creator therefore has to
 * read every item before it can reach the timestamp.
 */
package barcode

import android.os.Parcel
import android.os.Parcelable

class BarcodeScanResult(val barcodeItems: List<BarcodeResult>, private val timestamp: Long) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(barcodeItems.size)
        for (barcodeItem in barcodeItems) {
            barcodeItem.writeToParcel(out, flags)
        }
        // The timestamp follows the items, so a reader that stops early would read item bytes as
        // the timestamp.
        out.writeLong(timestamp)
    }

    class BarcodeScanResultCreator : Parcelable.Creator<BarcodeScanResult> {
        override fun createFromParcel(parcel: Parcel): BarcodeScanResult {
            val readInt = parcel.readInt()
            // The capacity is set from the count read; zero gives an empty list and the timestamp
            // is read straight away.
            val barcodeItems = ArrayList<BarcodeResult>(readInt)
            var i = 0
            while (i < readInt) {
                barcodeItems.add(BarcodeResult.CREATOR.createFromParcel(parcel))
                i++
            }
            return BarcodeScanResult(barcodeItems, parcel.readLong())
        }

        override fun newArray(size: Int): Array<BarcodeScanResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeScanResult> = BarcodeScanResultCreator()
    }
}
