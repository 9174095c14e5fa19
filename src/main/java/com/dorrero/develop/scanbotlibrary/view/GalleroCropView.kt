/*
 * Wraps a polygon-editing image view and a magnifier so a user can adjust a document contour over
 * a bitmap. setResource hands the bitmap to the polygon view and binds the magnifier to it.
 * displayContour stores a copied pair of line lists and pushes a copied polygon into the polygon
 * view, and contour reads both back as a SelectedContour. The line pair lives only in this view,
 * while the polygon lives in the polygon view. On a state save both go into a ContourBundle inside
 * SavedState, with each Line2D written as its two points through Line2DParcelable, and on restore
 * they are reapplied through displayContour.
 */
package com.dorrero.develop.scanbotlibrary.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dorrero.develop.scanbotlibrary.R
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.ui.EditPolygonImageView
import io.gallero.sdk.ui.MagnifierView

class GalleroCropView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    /**
     * This constructor, which the single-argument one calls too, inflates view_gallero_crop into
     * this layout. The polygon view and magnifier lookups below depend on that.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_gallero_crop, this, true)
    }

    /**
     * Holds the two line lists and the polygon for parceling. Fields are null when the source had
     * none, and the write order (list, list2, polygon) must match the read order.
     */
    class ContourBundle : Parcelable {
        var list: List<Line2D>? = null
        var list2: List<Line2D>? = null
        var polygon: List<PointF>? = null
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each Line2D is written as its start and end points through Line2DParcelable.
            out.writeList(list?.let { convertListLine2DToListLine2DParcelable(it) })

            out.writeList(list2?.let { convertListLine2DToListLine2DParcelable(it) })

            out.writeList(polygon)
        }

        constructor(
            list: List<Line2D>?,
            list2: List<Line2D>?,
            polygon: List<PointF>?
        ) {
            this.list = list
            this.list2 = list2
            this.polygon = polygon
        }

        /**
         * Reads the three lists in the order writeToParcel wrote them. Because the targets start
         * as empty lists, all three fields are non-null after reading, and line entries come back
         * through convertListLine2DParcelableToListLine2D.
         */
        constructor(parcel: Parcel) {

            val list: MutableList<Line2DParcelable> = arrayListOf()
            val list2: MutableList<Line2DParcelable> = arrayListOf()
            val polygon: MutableList<PointF> = arrayListOf()

            parcel.readList(list, Line2D::class.java.classLoader)
            parcel.readList(list2, Line2D::class.java.classLoader)
            parcel.readList(polygon, PointF::class.java.classLoader)

            this.list = convertListLine2DParcelableToListLine2D(list)
            this.list2 = convertListLine2DParcelableToListLine2D(list2)
            this.polygon = polygon

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContourBundle> =
                object : Parcelable.Creator<ContourBundle> {
                    override fun createFromParcel(parcel: Parcel): ContourBundle {
                        return ContourBundle(parcel)
                    }

                    override fun newArray(size: Int): Array<ContourBundle?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }


    /**
     * Carries one line's two endpoints across a Parcel; either point may be null.
     */
    class Line2DParcelable : Parcelable {
        var point: PointF? = null
        var point2: PointF? = null
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes point first and then point2, the order the Parcel constructor reads them in.
            out.writeParcelable(point, flags)
            out.writeParcelable(point2, flags)
        }

        constructor(point: PointF?, point2: PointF?) {
            this.point = point
            this.point2 = point2
        }

        constructor(parcel: Parcel) {
            point = parcel.readParcelable(PointF::class.java.classLoader)
            point2 = parcel.readParcelable(PointF::class.java.classLoader)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Line2DParcelable> =
                object : Parcelable.Creator<Line2DParcelable> {
                    override fun createFromParcel(parcel: Parcel): Line2DParcelable {
                        return Line2DParcelable(parcel)
                    }

                    override fun newArray(size: Int): Array<Line2DParcelable?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Wraps the parent's saved state plus a ContourBundle. The super state is written first and
     * then the bundle, and the private Parcel constructor reads them in that same order.
     */
    class SavedState : BaseSavedState {
        var state: ContourBundle? = null

        constructor(superState: Parcelable) : super(superState)
        private constructor(source: Parcel) : super(source) {
            state = source.readParcelable(ContourBundle::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(state, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Resolved on first use, which comes after the constructor has inflated the layout.
     */
    private val polygonView: EditPolygonImageView by lazy {
        findViewById<EditPolygonImageView>(R.id.polygonView)
    }

    private val magnifier: MagnifierView by lazy {
        findViewById<MagnifierView>(R.id.magnifier)
    }

    /**
     * Detected line pair, held only here because the polygon itself lives in polygonView. It is
     * null until displayContour or a restore sets it.
     */
    private var linesPair: Pair<List<Line2D>, List<Line2D>>? = null

    /**
     * Builds a fresh SelectedContour from the stored lines and polygonView's current polygon, so
     * the user's edits in polygonView appear here.
     */
    val contour: SelectedContour
        get() = SelectedContour(linesPair, polygonView.polygon)

    fun setEdgeColor(color: Int) {
        polygonView.setEdgeColor(color)
    }

    fun setResource(resource: Bitmap?) {
        // The bitmap is set before setupMagnifier, so the magnifier is bound to a polygon view
        // that already shows this image.
        polygonView.setImageBitmap(resource)
        magnifier.setupMagnifier(polygonView)
    }

    fun displayContour(contour: SelectedContour) {
        displayContour(contour.linesPair, contour.polygon)
    }

    private fun displayContour(
        lines: Pair<List<Line2D>, List<Line2D>>?,
        polygon: List<PointF>?
    ) {
        // Takes shallow copies of both lists, so later changes to the caller's lists don't reach
        // linesPair. A null pair clears linesPair.
        linesPair = lines?.let { Pair(ArrayList(it.first), ArrayList(it.second)) }
        // Each point is copied into a new PointF. A null polygon leaves polygonView's current
        // polygon untouched; for example, (null, null) clears the lines but keeps the shown
        // polygon.
        if (polygon != null) {
            val polygonCopy: MutableList<PointF> = ArrayList()
            for (point in polygon) {
                polygonCopy.add(PointF(point.x, point.y))
            }
            polygonView.polygon = polygonCopy
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // When the parent has no state, this returns null and nothing is saved.
        return if (superState != null) {
            val savedState = SavedState(superState)
            savedState.state =
                ContourBundle(
                    linesPair?.first,
                    linesPair?.second,
                    polygonView.polygon
                )
            savedState
        } else null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss: SavedState = state as SavedState
        super.onRestoreInstanceState(ss.superState)

        // Rebuilds linesPair only when both lists came back. Otherwise the current linesPair is
        // kept, and displayContour then copies it again and applies the restored polygon.
        if (ss.state?.list != null && ss.state?.list2 != null) {
            linesPair = Pair(ss.state?.list!!, ss.state?.list2!!)
        }
        displayContour(linesPair, ss.state?.polygon)
    }

}

/**
 * Maps each Line2D to a Line2DParcelable of its start and end points; an empty list gives an empty
 * list.
 */
private fun convertListLine2DToListLine2DParcelable(list: List<Line2D>): List<GalleroCropView.Line2DParcelable> {
    val result: MutableList<GalleroCropView.Line2DParcelable> = arrayListOf()
    for (line in list) {
        result.add(GalleroCropView.Line2DParcelable(line.start, line.end))
    }
    return result
}

/**
 * Skips any entry missing either endpoint, so the result can be shorter than the input; three
 * entries with one null point yield two lines.
 */
private fun convertListLine2DParcelableToListLine2D(list: List<GalleroCropView.Line2DParcelable>): List<Line2D> {
    val result: MutableList<Line2D> = arrayListOf()
    for (line in list) {
        line.point?.let {
            line.point2?.let {
                result.add(
                    Line2D(
                        line.point!!,
                        line.point2!!
                    )
                )
            }
        }
    }
    return result
}
