/*
 * Item view binder that leaves the view untouched, so item views keep whatever content their
 * factory gave them.
 */
package io.gallero.sdk.barcode.ui

import android.view.View
import barcode.BarcodeResult

class NoOpBarcodeItemViewBinder : BarcodePolygonsStaticView.BarcodeItemViewBinder {
    override fun bind(view: View, barcodeItem: BarcodeResult, filled: Boolean) {
        // No-op
    }
}
