/*
 * Holds one recognized patient info field: its type, its text value and a confidence value. As a
 * data class it gets equals, hashCode and copy based on these three properties. The integer
 * constructor maps a raw code to McPatientInfoFieldType. Parceling stores the type name, the value
 * and the confidence in that order, and CREATOR reads them back in the same order.
 */
package io.gallero.mcscanner.model

import android.os.Parcel
import android.os.Parcelable

data class McPatientInfoField(val patientInfoFieldType: McPatientInfoFieldType,
                              val value: String,
                              val confidenceValue: Double) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<McPatientInfoField> {
            override fun createFromParcel(parcel: Parcel): McPatientInfoField {
                // Reads the type name, the value string and the confidence in the order
                // writeToParcel used. A name that matches no constant makes valueOf throw
                // IllegalArgumentException.
                return McPatientInfoField(McPatientInfoFieldType.valueOf(parcel.readString()),
                        parcel.readString(),
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<McPatientInfoField?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun patientInfoFieldTypeFromInt(value: Int): McPatientInfoFieldType {
            return when (value) {
                0 -> McPatientInfoFieldType.InsuranceProvider
                1 -> McPatientInfoFieldType.FirstName
                2 -> McPatientInfoFieldType.LastName
                3 -> McPatientInfoFieldType.AddressString1
                4 -> McPatientInfoFieldType.AddressString2
                5 -> McPatientInfoFieldType.Diagnose
                6 -> McPatientInfoFieldType.HealthInsuranceNumber
                7 -> McPatientInfoFieldType.InsuredPersonNumber
                8 -> McPatientInfoFieldType.Status
                9 -> McPatientInfoFieldType.PlaceOfOperationNumber
                10 -> McPatientInfoFieldType.DoctorNumber
                else -> McPatientInfoFieldType.Undefined
            }
        }
    }

    constructor(patientInfoFieldType: Int, value: String, confidenceValue: Double) : this(patientInfoFieldTypeFromInt(patientInfoFieldType), value, confidenceValue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(patientInfoFieldType.name)
            writeString(value)
            writeDouble(confidenceValue)
        }
    }
}
