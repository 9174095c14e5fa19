/*
 * Pairs a recognized date string with its DateRecordType and a confidence value, and makes the
 * record Parcelable. Records built from an integer code resolve their type through
 * dateRecordTypeFromInt. Parceling writes the string, the type name, then the double, and CREATOR
 * reads them back in the same order.
 */
package io.gallero.mcscanner.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A recognized date: the @c date string and its type (@c DateRecordType)
 * along with a @c recognitionConfidenceValue value.
 */
class DateRecord(@JvmField val dateString: String, @JvmField val type: DateRecordType, @JvmField var recognitionConfidenceValue: Double) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DateRecord> {
            override fun createFromParcel(parcel: Parcel): DateRecord {
                // The order must match writeToParcel: the date string comes first, then the type
                // name. A name that matches no constant makes valueOf throw
                // IllegalArgumentException.
                return DateRecord(parcel.readString(), DateRecordType.valueOf(parcel.readString()), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<DateRecord?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        private fun dateRecordTypeFromInt(value: Int): DateRecordType {
            return when (value) {
                0 -> DateRecordType.DateRecordIncapableOfWorkSince
                1 -> DateRecordType.DateRecordIncapableOfWorkUntil
                2 -> DateRecordType.DateRecordDiagnosedOn
                3 -> DateRecordType.DateRecordDocumentDate
                4 -> DateRecordType.DateRecordBirthDate
                5 -> DateRecordType.DateRecordChildNeedsCareFrom
                6 -> DateRecordType.DateRecordChildNeedsCareUntil
                else -> DateRecordType.DateRecordUndefined
            }
        }
    }

    constructor(dateString: String, dateRecordType: Int, recognitionConfidenceValue: Double) : this(dateString, dateRecordTypeFromInt(dateRecordType), recognitionConfidenceValue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dateString)
            writeString(type.name)
            writeDouble(recognitionConfidenceValue)
        }
    }
}
