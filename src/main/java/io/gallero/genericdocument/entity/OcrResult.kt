/*
 * Carries one recognized text value with its confidence score and lets Android pass it through a
 * Parcel. writeToParcel and createFromParcel must keep the same order: text string first, then the
 * float.
 */
package io.gallero.genericdocument.entity

import android.os.Parcel
import android.os.Parcelable

data class OcrResult(val text: String, val confidence: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeFloat(confidence)
    }

    companion object CREATOR : Parcelable.Creator<OcrResult> {
        override fun createFromParcel(parcel: Parcel): OcrResult {
            return OcrResult(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<OcrResult?> {
            return arrayOfNulls(size)
        }
    }
}
