/*
 * Groups the recognized McPatientInfoField entries with a hasContents flag. It parcels them as a
 * count, then each field in turn, then the flag as 0 or 1. CREATOR reverses exactly this layout,
 * so the two methods must change together.
 */
package io.gallero.mcscanner.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class PatientInfoBox(@JvmField val fields: List<McPatientInfoField>,
                     @JvmField val hasContents: Boolean) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PatientInfoBox> {
            override fun createFromParcel(parcel: Parcel): PatientInfoBox {
                // The leading int serves as both the list capacity and the number of fields to
                // read. With 0 the list stays empty, and the next int read is the hasContents
                // flag.
                return with(parcel.readInt()) {
                    return@with PatientInfoBox(ArrayList<McPatientInfoField>(this).apply {
                        if (this@with > 0) {
                            for (i in 0 until this@with) {
                                add(McPatientInfoField.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }, parcel.readInt() != 0)
                }
            }

            override fun newArray(size: Int): Array<PatientInfoBox?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(fields.size)
            fields.forEach { it.writeToParcel(parcel, flags) }
            writeInt(if (hasContents) 1 else 0)
        }
    }
}
