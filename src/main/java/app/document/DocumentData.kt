/*
 * Holds a document record and its ordered pages, and converts it either to a JSONObject or to and
 * from an Android Parcel. In both paths each page is handed to PageData's own toJson or parcel
 * code, so the page layout is defined there. The creator must read fields in exactly the order
 * writeToParcel writes them.
 */
package app.document

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class DocumentData(
    val uuid: String,
    val creationTimestamp: Long,
    var pages: List<PageData>,
    val documentImageSizeLimit: Int,
    var pdfURI: String,
    var tiffURI: String
) : Parcelable {

    override fun describeContents() = 0

    fun toJson(): JSONObject = JSONObject().apply {
        put("uuid", uuid)
        put("creationTimestamp", creationTimestamp)
        JSONArray().apply {
            // Pages keep their list order in the JSON array.
            pages.forEach { pageData -> put(pageData.toJson()) }
        }.also {
            put("pages", it)
        }
        put("documentImageSizeLimit", documentImageSizeLimit)
        put("pdfURI", pdfURI)
        put("tiffURI", tiffURI)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(uuid)
            writeLong(creationTimestamp)
            // The page count goes before the page blocks so the reader knows how many to read. For
            // example, 3 pages write 3 and then three PageData blocks.
            writeInt(pages.size)
            pages.forEach { page -> page.writeToParcel(out, flags) }
            writeInt(documentImageSizeLimit)
            writeString(pdfURI)
            writeString(tiffURI)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DocumentDataCreator()
    }

    class DocumentDataCreator : Parcelable.Creator<DocumentData> {
        override fun createFromParcel(parcel: Parcel): DocumentData = parcel.run {
            val uuid = readString()!!
            val creationTimestamp = readLong()
            // readInt runs once to fix the range. Each page then reads its own block in turn, so
            // every page must be fully read before documentImageSizeLimit is read.
            val pages = (0 until readInt()).map { PageData.CREATOR.createFromParcel(parcel) }
            val documentImageSizeLimit = readInt()
            val pdfURI = readString()!!
            // The !! throws if a null string was read, for instance after a misaligned read.
            val tiffURI = readString()!!
            DocumentData(uuid, creationTimestamp, pages, documentImageSizeLimit, pdfURI, tiffURI)
        }

        override fun newArray(size: Int): Array<DocumentData?> = arrayOfNulls(size)
    }
}
