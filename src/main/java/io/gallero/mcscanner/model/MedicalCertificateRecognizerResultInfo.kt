package io.gallero.mcscanner.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * The @c MedicalCertificateRecognizerResultInfo is a data-holder for a recognition result.
 * It contains instances of @c PatientInfoBox, @c CheckBox and @c DateRecord.
 */
class MedicalCertificateRecognizerResultInfo(
        /** A flag whether the recognition was successful or not.
         */
        @JvmField val recognitionSuccessful: Boolean,

        /** A @c PatientInfoBox that contains a list of @c McPatientInfoFields.
         */
        @JvmField val patientInfoBox: PatientInfoBox,

        /**
         * A list of @c CheckBox objects recognized on the image.
         */
        @JvmField val checkboxes: List<CheckBox>,

        /**
         * A list of @c DateRecord objects recognized on the image.
         */
        @JvmField val dates: List<DateRecord>,

        /**
         * The recognized @c McFormType.
         */
        @JvmField val mcFormType: McFormType) : Parcelable {

    /**
     * A bitmap of the image for which recognition was performed. Not written to the parcel.
     */
    @JvmField var croppedImage: Bitmap? = null

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MedicalCertificateRecognizerResultInfo> {
            override fun createFromParcel(parcel: Parcel): MedicalCertificateRecognizerResultInfo {
                // Reads fields in exactly the order writeToParcel writes them. Each nested list is
                // prefixed by its element count.
                return MedicalCertificateRecognizerResultInfo(
                        parcel.readInt() != 0,
                        PatientInfoBox.CREATOR.createFromParcel(parcel),
                        with(parcel.readInt()) { return@with ArrayList<CheckBox>(this).apply {
                            // A count of zero or less leaves the list empty; the count also sizes
                            // the list's initial capacity.
                            if (this@with > 0) {
                                for (i in 0 until this@with) {
                                    add(CheckBox.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }},
                        with(parcel.readInt()) { return@with ArrayList<DateRecord>(this).apply {
                            if (this@with > 0) {
                                for (i in 0 until this@with) {
                                    add(DateRecord.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }},
                        McFormType.valueOf(parcel.readString()))
            }

            override fun newArray(size: Int): Array<MedicalCertificateRecognizerResultInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun mcFormTypeFromInt(value: Int): McFormType {
            return when (value) {
                0 -> McFormType.Form_1a
                1 -> McFormType.Form_1b
                2 -> McFormType.Form_1c
                3 -> McFormType.Form_1d
                4 -> McFormType.Form_21a
                5 -> McFormType.Form_21a_back
                6 -> McFormType.Form_1b_Custom
                else -> McFormType.Unknown
            }
        }
    }

    /**
     * Takes the form type as an integer code, for example 4 gives Form_21a, and also sets the
     * cropped image.
     */
    constructor(
            recognitionSuccessful: Boolean,
            patientInfoBox: PatientInfoBox,
            checkboxes: List<CheckBox>,
            dates: List<DateRecord>,
            mcFormType: Int,
            croppedImage: Bitmap?) : this(recognitionSuccessful, patientInfoBox, checkboxes, dates, mcFormTypeFromInt(mcFormType)) {
        this.croppedImage = croppedImage
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay in step with createFromParcel: flag, patient box, checkbox count and
     * items, date count and items, form type name. croppedImage is left out, so it is null after
     * reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (recognitionSuccessful) 1 else 0)
            patientInfoBox.writeToParcel(this, flags)
            writeInt(checkboxes.size)
            checkboxes.forEach { it.writeToParcel(this, flags) }
            writeInt(dates.size)
            dates.forEach { it.writeToParcel(this, flags) }
            writeString(mcFormType.name)
        }
    }
}
