/*
 * Turns a document field and its nested Type to and from an Android Parcel. writeToParcel and the
 * matching Creator.createFromParcel must handle the same values in the same order, because a
 * Parcel carries no keys. Each nullable value is written as an int flag, 1 followed by the value
 * or 0 alone. Enums travel as their constant names. The polygon travels as a point count followed
 * by that many points.
 */
package io.gallero.genericdocument.entity

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

/**
 * A class representing a field is the representation of the information regarding a field in a
 * document.
 */
data class Field(
    val type: Type,
    val value: OcrResult?,
    val image: Bitmap?,
    val polygonInRoot: List<PointF>,
    val validationStatus: ValidationStatus?
) : Parcelable {

    /**
     * Write order is type, value flag and value, image, point count and points, then status flag
     * and name; the Creator reads back in this order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)

        // For a null value only the int 0 is written, and the reader then skips OcrResult
        // entirely.
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(image, flags)

        // The count lets the reader know how many points follow; an empty polygon writes 0 and no
        // points.
        parcel.writeInt(polygonInRoot.size)
        for (p in polygonInRoot) {
            parcel.writeParcelable(p, flags)
        }

        if (validationStatus != null) {
            parcel.writeInt(1)
            // The status is stored by name, and the reader restores it with valueOf, which throws
            // for a name that is not a ValidationStatus constant.
            parcel.writeString(validationStatus.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Field> = Creator()
    }

    class Creator : Parcelable.Creator<Field> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Field {
            // Kotlin evaluates these arguments left to right, which is what keeps the reads in
            // step with the order used in writeToParcel.
            return Field(
                Type.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else OcrResult.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Field::class.java.classLoader),
                parcel.readInt().let { count ->
                    ArrayList<PointF?>(count).apply {
                        // Points are read one by one in the order they were written, so the
                        // polygon keeps its vertex order.
                        for (i in 0 until count) {
                            this.add(parcel.readParcelable(Field::class.java.classLoader))
                        }
                    }
                } as List<PointF>,
                if (parcel.readInt() == 0)
                    null
                else ValidationStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }

    data class Type(
        val name: String,
        val fullName: String,
        val normalizedName: String,
        val commonType: CommonFieldType?,
        val listIndex: Int?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
            parcel.writeString(this.fullName)
            parcel.writeString(this.normalizedName)

            if (this.commonType != null) {
                parcel.writeInt(1)
                parcel.writeString(this.commonType.name)
            } else {
                parcel.writeInt(0)
            }

            // For example, listIndex 2 writes 1 then 2, while a null listIndex writes only 0.
            if (this.listIndex != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.listIndex)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = Creator()
        }

        class Creator : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                // The three names are non-null properties written with writeString, so the !!
                // reads rely on the parcel coming from writeToParcel.
                return Type(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0)
                        null
                    else CommonFieldType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }
}
