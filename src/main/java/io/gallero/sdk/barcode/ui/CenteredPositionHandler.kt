/*
 * Places the item view below the polygon: horizontally centered on the bounds using its laid-out
 * width, with its top edge at the bounds' bottom.
 */
package io.gallero.sdk.barcode.ui

import android.graphics.PointF
import android.graphics.RectF
import android.view.View

class CenteredPositionHandler : BarcodePolygonsView.BarcodeItemPositionHandler {
    override fun positionView(view: View, path: List<PointF>, bounds: RectF) {
        view.x = bounds.centerX() - view.width / 2
        view.y = bounds.bottom
    }
}
