/*
 * Centers the item view on the polygon's bounding box, using its measured size and ignoring the
 * corner list.
 */
package io.gallero.sdk.barcode.ui

import android.graphics.PointF
import android.graphics.RectF
import android.view.View

class BottomPositionHandler : BarcodePolygonsStaticView.BarcodeItemViewPositionHandler {
    override fun position(view: View, path: List<PointF>, bounds: RectF) {
        // With bounds centered at (100, 50) and a 40x20 view, the view lands at (80, 40).
        view.x = bounds.centerX() - view.measuredWidth / 2
        view.y = bounds.centerY() - view.measuredHeight / 2
    }
}
