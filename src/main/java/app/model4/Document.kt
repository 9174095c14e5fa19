/*
 * Holds a document's metadata and OCR state, and carries it across Android Parcel boundaries. The
 * parcel stores no field names, so writeToParcel and DocumentCreator.createFromParcel must keep
 * the same field order and types. Identity rests on id alone.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class Document(
    var id: String = "",
    var name: String = "",
    var date: Long = 0,
    var pagesCount: Int = 0,
    var size: Long = -1,
    var thumbnailUri: String? = null,
    var ocrStatus: OcrStatus = OcrStatus.NOT_SCHEDULED,
    var language: BlobKind? = null,
    var ocrText: String? = null,
    var documentType: DocumentType = DocumentType.UNKNOWN
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeLong(date)
        writeInt(pagesCount)
        writeLong(size)
        writeString(thumbnailUri)
        // Enums travel as their constant names and are read back with valueOf, which throws if the
        // reader's enum lacks that name.
        writeString(ocrStatus.name)
        // The nullable language gets a presence flag before its name, so the reader knows whether
        // a string follows; a null language writes only the int 0.
        language.also { kind ->
            if (kind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(kind.name)
            }
        }
        writeString(ocrText)
        writeString(documentType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        // Equality compares only id, and hashCode hashes only id, so equal documents hash alike.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Document(id=$id, name=$name, date=$date, pagesCount=$pagesCount, size=$size, " +
                "thumbnailUri=$thumbnailUri, ocrStatus=$ocrStatus, language=$language, ocrText=$ocrText, " +
                "documentType=$documentType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }

    class DocumentCreator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document = with(parcel) {
            // Reads in write order; the !! calls throw if a non-null field arrives as null, and
            // the flag int decides whether a language name is read.
            Document(
                id = readString()!!,
                name = readString()!!,
                date = readLong(),
                pagesCount = readInt(),
                size = readLong(),
                thumbnailUri = readString(),
                ocrStatus = OcrStatus.valueOf(readString()!!),
                language = if (readInt() == 0) null else BlobKind.valueOf(readString()!!),
                ocrText = readString(),
                documentType = DocumentType.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
