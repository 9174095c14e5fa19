/*
 * Holds one recognized checkbox: its type, whether it has contents, and a validation confidence
 * value. The integer constructor converts a raw code to a CheckBoxType through
 * checkboxTypeFromInt. writeToParcel stores the fields in a fixed order (type name, the flag as 0
 * or 1, then the double), and CREATOR reads them back in that same order.
 */
package io.gallero.mcscanner.model

import android.os.Parcel
import android.os.Parcelable

class CheckBox(@JvmField val type: CheckBoxType,
               @JvmField val hasContents: Boolean,
               @JvmField val contentsValidationConfidenceValue: Double) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CheckBox> {
            override fun createFromParcel(parcel: Parcel): CheckBox {
                // Reads the fields in the exact order writeToParcel wrote them. Any nonzero int
                // counts as true. valueOf throws IllegalArgumentException if the stored name
                // matches no CheckBoxType constant.
                return CheckBox(CheckBoxType.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readDouble())
            }
            override fun newArray(size: Int): Array<CheckBox?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        private fun checkboxTypeFromInt(value: Int): CheckBoxType {
            return when (value) {
                1 -> CheckBoxType.McBoxWorkAccident
                2 -> CheckBoxType.McBoxAssignedToAccidentInsuranceDoctor
                3 -> CheckBoxType.McBoxInitialCertificate
                4 -> CheckBoxType.McBoxRenewedCertificate
                5 -> CheckBoxType.McBoxInsuredPayCase
                6 -> CheckBoxType.McBoxFinalCertificate
                7 -> CheckBoxType.McBoxRequiresCareYes
                8 -> CheckBoxType.McBoxRequiresCareNo
                9 -> CheckBoxType.McBoxAccidentYes
                10 -> CheckBoxType.McBoxAccidentNo
                11 -> CheckBoxType.McBoxOtherAccident
                12 -> CheckBoxType.McBoxEntitlementToContinuedPaymentYes
                13 -> CheckBoxType.McBoxEntitlementToContinuedPaymentNo
                14 -> CheckBoxType.McBoxSickPayWasClaimedNo
                15 -> CheckBoxType.McBoxSickPayWasClaimedYes
                16 -> CheckBoxType.McBoxSingleParentNo
                17 -> CheckBoxType.McBoxSingleParentYes
                else -> CheckBoxType.McBoxUnknown
            }
        }
    }

    constructor(type: Int, hasContents: Boolean, contentsValidationConfidenceValue: Double) : this(checkboxTypeFromInt(type), hasContents, contentsValidationConfidenceValue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (hasContents) 1 else 0)
        parcel.writeDouble(contentsValidationConfidenceValue)
    }
}
