/*
 * Carries one recognizer result across Parcel boundaries. equals, hashCode and toString cover the
 * five constructor fields but not the mutable bitmap. The bitmap is also never written to the
 * parcel, so an unparcelled copy has a null bitmap. writeToParcel and CREATOR must write and read
 * the fields in the same order.
 */
package welvono

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import io.gallero.mcscanner.model.McFormType
import io.gallero.mcscanner.model.PatientInfoBox

class MedicalCertificateRecognizerResult(
    @JvmField val recognitionSuccessful: Boolean,
    @JvmField val patientInfoBox: PatientInfoBox,
    @JvmField val checkboxes: List<Parcelable?>,
    @JvmField val dates: List<Parcelable?>,
    @JvmField val mcFormType: McFormType
) : Parcelable {

    @JvmField
    var bitmap: Bitmap? = null

    override fun equals(other: Any?): Boolean {
        return this === other || other is MedicalCertificateRecognizerResult &&
            recognitionSuccessful == other.recognitionSuccessful &&
            patientInfoBox == other.patientInfoBox &&
            checkboxes == other.checkboxes &&
            dates == other.dates &&
            mcFormType == other.mcFormType
    }

    /**
     * Each step multiplies by 31 before adding the next field's hash, and it uses the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = recognitionSuccessful.hashCode()
        result = 31 * result + patientInfoBox.hashCode()
        result = 31 * result + checkboxes.hashCode()
        result = 31 * result + dates.hashCode()
        result = 31 * result + mcFormType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MedicalCertificateRecognizerResult(recognitionSuccessful=$recognitionSuccessful, " +
            "patientInfoBox=$patientInfoBox, checkboxes=$checkboxes, dates=$dates, mcFormType=$mcFormType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The Boolean is written as an int: true writes 1, and reading treats any nonzero
            // value as true.
            writeInt(if (recognitionSuccessful) 1 else 0)
            writeParcelable(patientInfoBox, flags)

            // Each list is written as its size followed by its elements, so two checkboxes become
            // the count 2 and then two parcelables. Null elements are written and read back as
            // null.
            writeInt(checkboxes.size)
            checkboxes.forEach {
                writeParcelable(it, flags)
            }

            writeInt(dates.size)
            dates.forEach {
                writeParcelable(it, flags)
            }

            // The enum is written by name. On read, a name missing from McFormType makes valueOf
            // throw IllegalArgumentException.
            writeString(mcFormType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedicalCertificateRecognizerResult> {
            override fun createFromParcel(parcel: Parcel): MedicalCertificateRecognizerResult {
                val recognitionSuccessful = parcel.readInt() != 0
                // Nested parcelables are read with this class's class loader, and a null
                // patientInfoBox makes the !! throw.
                val patientInfoBox = parcel.readParcelable<PatientInfoBox>(MedicalCertificateRecognizerResult::class.java.classLoader)!!

                val checkboxesSize = parcel.readInt()
                // The list is sized up front from the count read just before it, and exactly that
                // many elements are read.
                val checkboxes = ArrayList<Parcelable?>(checkboxesSize).apply {
                    repeat(checkboxesSize) {
                        add(parcel.readParcelable(MedicalCertificateRecognizerResult::class.java.classLoader))
                    }
                }

                val datesSize = parcel.readInt()
                val dates = ArrayList<Parcelable?>(datesSize).apply {
                    repeat(datesSize) {
                        add(parcel.readParcelable(MedicalCertificateRecognizerResult::class.java.classLoader))
                    }
                }

                val mcFormType = McFormType.valueOf(parcel.readString()!!)
                return MedicalCertificateRecognizerResult(
                    recognitionSuccessful,
                    patientInfoBox,
                    checkboxes,
                    dates,
                    mcFormType
                )
            }

            override fun newArray(size: Int): Array<MedicalCertificateRecognizerResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
