/*
 * Leaves styling as given, returning each default text and polygon style unchanged.
 */
package io.gallero.sdk.barcode.ui

import barcode.BarcodeResult

class DefaultStyleProvider : BarcodePolygonsView.BarcodeAppearanceDelegate {

    /**
     * Neither method looks at barcodeItem, so every barcode gets the same styling.
     */
    override fun styleText(defaultStyle: BarcodePolygonsView.BarcodeTextViewStyle, barcodeItem: BarcodeResult): BarcodePolygonsView.BarcodeTextViewStyle {
        return defaultStyle
    }

    override fun stylePolygon(defaultStyle: BarcodePolygonsView.BarcodePolygonStyle, barcodeItem: BarcodeResult): BarcodePolygonsView.BarcodePolygonStyle {
        return defaultStyle
    }

}
