/*
 * Models a recognized document as a tree. Each node carries its Type, its fields, nested child
 * documents, two confidence values and optional lists of corner points, and can be written to an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep because the
 * parcel stores no keys, only values in sequence. The nested Type uses the same pattern. The
 * lookup helpers search only this node's direct fields or children by type name.
 */
package io.gallero.genericdocument.entity

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

data class GenericDocument(
    val type: Type,
    val fields: List<Field>,
    val children: List<GenericDocument>,
    val confidence: Float,
    val confidenceWeight: Float,
    val quad: List<PointF>?,
    val quadInRoot: List<PointF>?,
    val crop: Bitmap? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GenericDocument> {
        /**
         * Reads values in exactly the order writeToParcel writes them: type, then field count and
         * fields, then child count and children (read recursively), the two floats, and finally
         * each quad as a presence flag followed by a count and its points.
         */
        override fun createFromParcel(parcel: Parcel): GenericDocument {
            val type = Type.createFromParcel(parcel)
            val fields = (0 until parcel.readInt()).map { Field.CREATOR.createFromParcel(parcel) }
            val children = (0 until parcel.readInt()).map { CREATOR.createFromParcel(parcel) }
            val confidence = parcel.readFloat()
            val confidenceWeight = parcel.readFloat()
            // A zero flag means the list was null. Any other flag is followed by a length, so an
            // empty list comes back empty rather than null.
            val quad = if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map { parcel.readParcelable<PointF>(GenericDocument::class.java.classLoader) } as List<PointF>
            } else {
                null
            }
            val quadInRoot = if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map { parcel.readParcelable<PointF>(GenericDocument::class.java.classLoader) } as List<PointF>
            } else {
                null
            }
            // The crop bitmap is not parcelled
            return GenericDocument(type, fields, children, confidence, confidenceWeight, quad, quadInRoot, null)
        }

        override fun newArray(size: Int): Array<GenericDocument?> {
            return arrayOfNulls(size)
        }
    }

    public data class Type constructor (
        val name: String,
        val fullName: String,
        val normalizedName: String,
        val listIndex: Int? = null
    ) :Parcelable {

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(fullName)
            parcel.writeString(normalizedName)
            // A presence flag precedes the value so that null and index 0 stay distinct. For
            // example, null writes 0, while an index of 0 writes 1 and then 0.
            if (listIndex == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(listIndex)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Searches only direct children, not their descendants, and returns the first match in list
     * order.
     */
    fun childByDocumentType(name: String): GenericDocument? {
        return children.firstOrNull { it.type.name == name }
    }

    fun childrenByDocumentType(name: String): List<GenericDocument> {
        return children.filter { it.type.name == name }
    }

    /**
     * First tries an exact match on each field's own type name and only then falls back to its
     * commonType name. A field named directly therefore wins over an earlier field that merely
     * shares that common type.
     */
    fun fieldByTypeName(name: String): Field? {
        return fields.firstOrNull { it.type.name == name }
            ?: fields.firstOrNull { it.type.commonType?.name == name }
    }

    /**
     * Matches on type.name only, with no commonType fallback, and returns an empty list when
     * nothing matches.
     */
    fun fieldsByTypeName(name: String): List<Field> {
        return fields.filter { it.type.name == name }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeInt(fields.size)
        fields.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(children.size)
        children.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeFloat(confidence)
        parcel.writeFloat(confidenceWeight)
        // Writes 0 for null; otherwise writes 1, the size and each point. createFromParcel relies
        // on this layout.
        if (quad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quad.size)
            quad.forEach { parcel.writeParcelable(it, flags) }
        }
        if (quadInRoot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quadInRoot.size)
            quadInRoot.forEach { parcel.writeParcelable(it, flags) }
        }
    }

}
