/*
 * Holds one page's id, polygon, detection status, filters, size limit and crop state, and passes
 * it between Android components as a Parcelable. The parcel constructor must read fields in the
 * same order that writeToParcel writes them, so any field added to one needs the matching step in
 * the other.
 */
package app.soltenix

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import app.document.PageCropState
import app.imaging.FilterType
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import java.io.Serializable

data class Page(
        val pageId: String,
        val polygon: List<PointF>,
        val detectionStatus: DocumentDetectionStatus,
        val filter: FilterType,
        val parametricFilters: List<ResultFilter>,
        val documentImageSizeLimit: DocumentImageSizeLimit,
        val pageImageSource: PageCropState): Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            mutableListOf<PointF>().apply {
                // Each list is preceded by its element count, so this loop reads exactly that many
                // items; for example, a 4-point polygon is written as 4 followed by four PointF
                // entries.
                for (i in 0 until parcel.readInt())
                    add(parcel.readParcelable<PointF>(Page::class.java.classLoader))
            },
            DocumentDetectionStatus.valueOf(parcel.readString()),
            FilterType.valueOf(parcel.readString()),
            mutableListOf<ResultFilter>().apply {
                for (i in 0 until parcel.readInt())
                    add(parcel.readParcelable<ResultFilter>(Page::class.java.classLoader))
            },
            parcel.readSerializable() as DocumentImageSizeLimit,
            PageCropState.valueOf(parcel.readString())
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(pageId)
            writeInt(polygon.size)
            polygon.forEach {
                writeParcelable(it, flags)
            }
            // Enums are written by name and restored with valueOf, which throws on a name that
            // doesn't match a constant.
            writeString(detectionStatus.name)
            writeString(filter.name)
            writeInt(parametricFilters.size)
            parametricFilters.forEach {
                writeParcelable(it, flags)
            }
            writeSerializable(documentImageSizeLimit)
            writeString(pageImageSource.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR = PageCreator()
    }

    abstract class DocumentImageSizeLimit : Serializable

    class PageCreator : Parcelable.Creator<Page> {
        override fun newArray(size: Int) = arrayOfNulls<Page>(size)

        override fun createFromParcel(parcel: Parcel) = Page(parcel)
    }

}
