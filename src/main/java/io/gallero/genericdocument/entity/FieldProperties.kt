/*
 * Parcelable pair of the text and the visibility a field shows by default. The text is written
 * first and the state second, and the state is stored by its enum name. The Creator reads them
 * back in that order.
 */
package io.gallero.genericdocument.entity

import android.os.Parcel
import android.os.Parcelable

data class FieldProperties(
    val defaultDisplayText: String,
    val defaultDisplayState: DisplayState
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultDisplayText)
        parcel.writeString(defaultDisplayState.name)
    }

    override fun describeContents() = 0

    enum class DisplayState { Hidden, VisibleIfNotEmpty, AlwaysVisible }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldProperties> = Creator()
    }

    class Creator : Parcelable.Creator<FieldProperties> {
        /**
         * valueOf throws if the stored name no longer matches a DisplayState constant.
         */
        override fun createFromParcel(parcel: Parcel) = FieldProperties(
            defaultDisplayText = parcel.readString()!!,
            defaultDisplayState = DisplayState.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<FieldProperties>(size)
    }
}
