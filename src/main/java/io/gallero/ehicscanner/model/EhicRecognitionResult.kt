/*
 * Carries the fields recognized from an EHIC together with an overall detection status, and
 * parcels them. The parcel layout is a field count, then each field in EhicField's own layout,
 * then the status name. createFromParcel reads the same sequence, so the two must change together.
 * debugImage is left out of the parcel and is null after a round trip.
 */
package io.gallero.ehicscanner.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class EhicRecognitionResult(
        val fields: List<EhicField>,
        val status: EhicDetectionStatus,
) : Parcelable {
    /**
     * Image used for detection and recognition of EHIC data from the front of a card.
     * It is not written to a parcel and not part of equality or copies.
     */
    var debugImage: Bitmap? = null

    /**
     * Maps a numeric status code, then assigns debugImage, which the primary constructor does not
     * take.
     */
    constructor(fields: List<EhicField>, status: Int, debugImage: Bitmap?) : this(
            fields = fields,
            status = status.let { ehicDetectionStatusFromInt(it) },
    ) {
        this.debugImage = debugImage
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EhicRecognitionResult> = object : Parcelable.Creator<EhicRecognitionResult> {
            override fun createFromParcel(source: Parcel): EhicRecognitionResult {
                // The count written first tells how many EhicField records follow before the
                // status string.
                val size = source.readInt()
                return EhicRecognitionResult(
                        fields = ArrayList<EhicField>(size).apply {
                            for (n in 0 until size) {
                                add(EhicField.CREATOR.createFromParcel(source))
                            }
                        },
                        status = EhicDetectionStatus.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<EhicRecognitionResult?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun ehicDetectionStatusFromInt(value: Int) = when(value) {
            0 -> EhicDetectionStatus.SUCCESS
            2 -> EhicDetectionStatus.INCOMPLETE_VALIDATION
            else -> EhicDetectionStatus.FAILED_DETECTION
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.fields.size)
        for (field in this.fields) {
            field.writeToParcel(dest, flags)
        }
        // The status is stored by name and read back with valueOf, so both sides must use the same
        // constant names.
        dest.writeString(status.name)
    }
}
