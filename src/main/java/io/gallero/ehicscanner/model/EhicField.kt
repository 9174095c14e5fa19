/*
 * Holds one recognized EHIC field, with its type, text and confidence, and moves it through an
 * Android Parcel. An integer-taking constructor maps a numeric type code to EhicFieldType, while
 * parceling stores the type by enum name. writeToParcel and createFromParcel must keep the same
 * order: type, value, confidence.
 */
package io.gallero.ehicscanner.model

import android.os.Parcel
import android.os.Parcelable

data class EhicField(
        /**
         * Type of EHIC field, specifies which EHIC field value is in this data structure.
         */
        val type: EhicFieldType,
        /**
         * String representation of an EHIC field value. Can be empty if no value recognized.
         */
        val value: String,
        /**
         * EHIC recognition module's confidence of this EHIC field value.
         */
        val confidence: Double,
) : Parcelable {
    /**
     * Codes outside 0 to 8 fall back to SURNAME instead of failing; for example, type 9 becomes
     * SURNAME.
     */
    constructor(
            type: Int,
            value: String,
            confidence: Double,
    ) : this(
            type = type.let { ehicFieldTypeFromInt(it) },
            value = value,
            confidence = confidence,
    )
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EhicField> = object : Parcelable.Creator<EhicField> {
            override fun createFromParcel(source: Parcel): EhicField {
                // Reads in write order. valueOf throws IllegalArgumentException if the stored name
                // matches no EhicFieldType, and a null string fails the !! check.
                return EhicField(
                        type = EhicFieldType.valueOf(source.readString()!!),
                        value = source.readString()!!,
                        confidence = source.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<EhicField?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun ehicFieldTypeFromInt(value: Int) = when(value) {
            0 -> EhicFieldType.SURNAME
            1 -> EhicFieldType.GIVEN_NAME
            2 -> EhicFieldType.DATE_OF_BIRTH
            3 -> EhicFieldType.PERSONAL_IDENTIFICATION_NUMBER
            4 -> EhicFieldType.INSTITUTION_NUMBER
            5 -> EhicFieldType.INSTITUTION_NAME
            6 -> EhicFieldType.CARD_NUMBER
            7 -> EhicFieldType.CARD_EXPIRATION_DATE
            8 -> EhicFieldType.COUNTRY
            else -> EhicFieldType.SURNAME
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the type's name rather than its ordinal, so createFromParcel can restore it with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
        dest.writeDouble(confidence)
    }
}
