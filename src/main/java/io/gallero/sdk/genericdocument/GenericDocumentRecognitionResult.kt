/*
 * Holds one recognition outcome, made of a status, an optional cropped image and an optional
 * parsed document, and makes it Parcelable. writeToParcel writes the status name, then a presence
 * flag followed by the bitmap, then the document. createFromParcel reads the values in exactly
 * that order, so any change to one method must be mirrored in the other.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import io.gallero.genericdocument.entity.GenericDocument

data class GenericDocumentRecognitionResult(
    val status: RecognitionStatus,
    val croppedImage: Bitmap?,
    val document: GenericDocument?
) : Parcelable {

    /**
     * The auto-snapping controller treats only Success and SuccessFound as snap-worthy; the Error
     * statuses reset its predicates.
     */
    enum class RecognitionStatus {
        Success,
        SuccessFound,
        ErrorNothingFound,
        ErrorBadCrop,
        ErrorTooBlurry
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // Flag 1 is followed by the bitmap data, while flag 0 stands alone, so the reader knows
        // whether to call Bitmap.CREATOR.
        croppedImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(document, flags)
    }

    companion object CREATOR : Parcelable.Creator<GenericDocumentRecognitionResult> {
        override fun createFromParcel(parcel: Parcel): GenericDocumentRecognitionResult {
            return GenericDocumentRecognitionResult(
                status = RecognitionStatus.valueOf(parcel.readString()!!),
                croppedImage = if (parcel.readInt() == 0) null else Bitmap.CREATOR.createFromParcel(parcel),
                document = parcel.readParcelable(GenericDocumentRecognitionResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GenericDocumentRecognitionResult?> {
            return arrayOfNulls(size)
        }
    }
}
