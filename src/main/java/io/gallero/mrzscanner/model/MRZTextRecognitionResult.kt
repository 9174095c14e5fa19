package io.gallero.mrzscanner.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Provides a text reference and a confidence value about the correct recognition of a MRZ line.
 * @property recognizedString String representation of the scanned machine readable zone.
 * @property confidenceValue Represents a confidence value about the correct recognition.
 */
class MRZTextRecognitionResult(
    var recognizedString: String,
    var confidenceValue: Double
) : Parcelable {

    /**
     * Fields are written in a fixed order, string then double, and createFromParcel must read them
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recognizedString)
        parcel.writeDouble(confidenceValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRZTextRecognitionResult> {
        override fun createFromParcel(parcel: Parcel): MRZTextRecognitionResult {
            // The string was written from a non-null property, so the non-null assertion holds for
            // parcels produced by writeToParcel.
            return MRZTextRecognitionResult(parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<MRZTextRecognitionResult?> {
            return arrayOfNulls(size)
        }
    }
}
