/*
 * Carries one decoded barcode and flattens it to a Parcel in a fixed field order that
 * BarcodeResultCreator reads back step by step. The order is: text, raw bytes, orientation, point
 * count and points, format name, document, a presence flag with the formatted data, then metadata
 * count and pairs. Changing the order on either side alone shifts every later read.
 */
package barcode

import android.os.Parcel
import android.os.Parcelable
import io.gallero.genericdocument.entity.GenericDocument

class BarcodeResult(
    val text: String,
    private val rawBytes: ByteArray,
    private val orientation: Int,
    val resultPoints: Array<ResultPoint>,
    val barcodeFormat: BarcodeFormat,
    private val document: GenericDocument?,
    private val formattedData: BarcodeFormattedData?,
    private val metadata: Map<MetadataType, String?>
) :
    Parcelable {

    /**
     * Appends the UPC/EAN extension after a space when metadata has that key, so text "012345"
     * with extension "12" gives "012345 12"; otherwise it is just text.
     */
    val textWithExtension: String
        get() = if (metadata.containsKey(MetadataType.UpcEanExtension)) String.format(
            "%s %s", text, metadata[MetadataType.UpcEanExtension]
        ) else text

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeByteArray(rawBytes)
        out.writeInt(orientation)
        val resultPoints = resultPoints
        val itemCount = resultPoints.size
        // The count goes first so the reader knows how many points to read.
        out.writeInt(itemCount)
        for (i in 0 until itemCount) {
            // Each point writes its own two floats inline rather than as a nested Parcelable.
            resultPoints[i].writeToParcel(out, flags)
        }
        // The format is stored by enum name, so the reader's valueOf throws
        // IllegalArgumentException if the name matches no constant.
        out.writeString(barcodeFormat.name)
        out.writeParcelable(document, flags)
        // Because formattedData is written inline with no Parcelable header, a 0/1 flag marks
        // whether it is present.
        if (formattedData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            formattedData.writeToParcel(out, flags)
        }
        // The metadata count precedes the key/value pairs; keys go by enum name and values may be
        // null.
        out.writeInt(metadata.size)
        for ((key, value) in metadata) {
            out.writeString(key.name)
            out.writeString(value)
        }
    }

    class BarcodeResultCreator : Parcelable.Creator<BarcodeResult> {
        override fun createFromParcel(parcel: Parcel): BarcodeResult {
            val text = parcel.readString()
            val rawBytes = parcel.createByteArray()
            val orientation = parcel.readInt()
            val resultPointsCount = parcel.readInt()
            val resultPoints =
                Array(resultPointsCount) { ResultPoint.CREATOR.createFromParcel(parcel) }
            val type = BarcodeFormat.valueOf(parcel.readString()!!)
            // BarcodeResult's class loader is passed so the document's Parcelable class can be
            // resolved.
            val document =
                parcel.readParcelable<GenericDocument>(BarcodeResult::class.java.classLoader)
            val formattedData = if (parcel.readInt() == 0) null
            else BarcodeFormattedData.CREATOR.createFromParcel(parcel)
            val metaDataCount = parcel.readInt()
            // LinkedHashMap keeps the pairs in parcel order, presized to the count.
            val metaData =
                LinkedHashMap<MetadataType, String?>(metaDataCount)
            var i = 0
            while (i < metaDataCount) {
                val key = MetadataType.valueOf(parcel.readString()!!)
                val value = parcel.readString()
                metaData[key] = value
                i++
            }
            // The !! makes a null text or byte array in the parcel throw instead of building a
            // result.
            return BarcodeResult(
                text!!, rawBytes!!, orientation, resultPoints, type, document,
                formattedData, metaData
            )
        }

        override fun newArray(size: Int): Array<BarcodeResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeResult> = BarcodeResultCreator()
    }
}
