/*
 * Holds one page record and serializes it to JSON or to a Parcel. Nullable fields become
 * JSONObject.NULL in JSON. In the parcel, the list and enum fields get a 0/1 presence flag, while
 * the optional URIs rely on writeString's own null handling. Enums are stored by name and restored
 * with valueOf. The creator mirrors the write order field by field.
 */
package app.document

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.persistence.PageImageSource
import io.gallero.sdk.process.model.DocumentQuality
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class PageData(
    val uuid: String,
    val filters: List<ParametricFilter>?,
    val polygon: List<PointF>,
    val documentDetectionStatus: DocumentDetectionStatus?,
    val documentQuality: DocumentQuality?,
    val source: PageImageSource?,
    val originalImageURI: String,
    val documentImageURI: String?,
    val unfilteredDocumentImageURI: String?,
    val documentImagePreviewURI: String?
) : Parcelable {

    override fun describeContents() = 0

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        put("uuid", uuid)
        // A null filter list becomes JSON null rather than an empty array, so absent and empty
        // stay distinguishable.
        put("filters", filters?.let { JSONArray().apply { it.forEach { filter -> put(filter.toJson()) } } } ?: JSONObject.NULL)
        JSONArray().apply {
            // Each point becomes an object with float x and y, in polygon order.
            polygon.forEach { point -> put(JSONObject().put("x", point.x).put("y", point.y)) }
        }.also { put("polygon", it) }
        put("documentDetectionStatus", documentDetectionStatus?.toJson() ?: JSONObject.NULL)
        put("documentQuality", documentQuality?.toJson() ?: JSONObject.NULL)
        put("source", source?.toJson() ?: JSONObject.NULL)
        put("originalImageURI", originalImageURI)
        put("documentImageURI", documentImageURI ?: JSONObject.NULL)
        put("unfilteredDocumentImageURI", unfilteredDocumentImageURI ?: JSONObject.NULL)
        put("documentImagePreviewURI", documentImagePreviewURI ?: JSONObject.NULL)
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(uuid)
            if (filters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(filters.size)
                // The flag, the count and then each item are written in that order. Two filters
                // write 1, 2, filter, filter, and null writes just 0. writeParcelable records the
                // class so readParcelable can rebuild each filter.
                filters.forEach { filter -> writeParcelable(filter, flags) }
            }
            writeInt(polygon.size)
            polygon.forEach { point -> writeParcelable(point, flags) }
            if (documentDetectionStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only the enum name is stored. On read, valueOf throws IllegalArgumentException
                // if the name is not a constant of the reading code.
                writeString(documentDetectionStatus.name)
            }
            if (documentQuality == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(documentQuality.name)
            }
            if (source == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(source.name)
            }
            writeString(originalImageURI)
            // writeString accepts null itself, so these three URIs are written with no flag and
            // read back with plain readString.
            writeString(documentImageURI)
            writeString(unfilteredDocumentImageURI)
            writeString(documentImagePreviewURI)
        }
    }

    class PageDataCreator : Parcelable.Creator<PageData> {
        override fun createFromParcel(parcel: Parcel): PageData = parcel.run {
            val uuid = readString()!!
            // The first readInt consumes the presence flag, and the count is read only when the
            // flag is not 0.
            val filters = if (readInt() == 0) null else {
                (0 until readInt()).map { readParcelable(PageData::class.java.classLoader) as ParametricFilter }
            }
            // The cast throws ClassCastException if the parcel holds a different type at this
            // position.
            val polygon = (0 until readInt()).map { readParcelable(PageData::class.java.classLoader) as PointF }
            val documentDetectionStatus = if (readInt() == 0) null else DocumentDetectionStatus.valueOf(readString()!!)
            val documentQuality = if (readInt() == 0) null else DocumentQuality.valueOf(readString()!!)
            val source = if (readInt() == 0) null else PageImageSource.valueOf(readString()!!)
            // Arguments are evaluated left to right, so the four readString calls take
            // originalImageURI and then the three optional URIs in written order. Only the first
            // uses !!.
            PageData(uuid, filters, polygon, documentDetectionStatus, documentQuality, source, readString()!!, readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<PageData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PageDataCreator()
    }
}
