package io.gallero.pdf.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * This class stores attributes of a PDF to be set into the resulting PDF.
 *
 */
@SuppressLint("ParcelCreator")
data class PdfAttributes(
        /**
         * Sets the author of the document to attributes in a new PDF.
         *
         */
        val author: String,

        /**
         * Sets the creator of the document to attributes in a new PDF.
         *
         */
        val creator: String,

        /**
         * Sets the title of the document to attributes in a new PDF.
         *
         */
        val title: String,

        /**
         * Sets the subject of the document to attributes in a new PDF.
         *
         */
        val subject: String,

        /**
         * Sets the keywords of the document to attributes in a new PDF.
         *
         */
        val keywords: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes five strings in constructor order; createFromParcel must read them in the same order,
     * and PdfConfig embeds this layout at the start of its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(author)
        dest.writeString(creator)
        dest.writeString(title)
        dest.writeString(subject)
        dest.writeString(keywords)
    }

    class Creator : Parcelable.Creator<PdfAttributes> {
        /**
         * Each readString is asserted non-null because every field is a non-null String; a parcel
         * not written by writeToParcel can throw here.
         */
        override fun createFromParcel(parcel: Parcel): PdfAttributes = PdfAttributes(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<PdfAttributes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfAttributes> = Creator()

        /**
         * Creates a default empty [PdfAttributes] instance.
         *
         * Attribute fields are empty strings,
         */
        fun defaultAttributes() = PdfAttributes(
            author = "",
            creator = "",
            title = "",
            subject = "",
            keywords = "",
        )
    }
}
