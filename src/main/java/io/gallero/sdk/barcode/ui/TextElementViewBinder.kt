/*
 * Fills a barcode's item view with its text and colors, only when that view is a TextView and the
 * element has both a view and a text style. The text format picks the visibility, line limit and
 * content. The element's highlight flag picks between the normal and highlighted text and
 * container colors.
 */
package io.gallero.sdk.barcode.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import barcode.BarcodeResult
import polygons.BarcodeTextFormat

class TextElementViewBinder : BarcodePolygonsView.BarcodeItemViewBinder {
    override fun bindItem(barcodeElement: BarcodePolygonsView.BarcodeElement) {
        val view = barcodeElement.view ?: return
        val textStyle = barcodeElement.textStyle ?: return

        if (view is TextView) {

            // NONE hides the view; the text is also set to empty below, so no old code stays in
            // it.
            view.visibility = when (textStyle.textFormat) {
                BarcodeTextFormat.NONE -> View.GONE
                else -> View.VISIBLE
            }

            // The code alone is capped at one line; the type-and-code form needs two lines, one
            // per part.
            view.maxLines = when (textStyle.textFormat) {
                BarcodeTextFormat.CODE -> 1
                else -> 2
            }

            // This when lists every format without an else, so a new format needs a case here.
            view.text = when (textStyle.textFormat) {
                BarcodeTextFormat.NONE -> ""
                BarcodeTextFormat.CODE -> barcodeElement.barcode.textWithExtension
                BarcodeTextFormat.CODE_AND_TYPE -> formatBarcodeText(barcodeElement.barcode)
            }

            view.setTextColor(
                    when (barcodeElement.isHighlighted) {
                        true -> textStyle.textHighlightedColor
                        false -> textStyle.textColor
                    }
            )

            // Tints the existing background instead of replacing it, so the shape of the
            // background drawable is kept.
            view.backgroundTintList = ColorStateList.valueOf(
                    when (barcodeElement.isHighlighted) {
                        true -> textStyle.textContainerHighlightedColor
                        false -> textStyle.textContainerColor
                    }
            )
        }
    }


    /**
     * Puts the format name, with underscores turned into spaces, and the code text on separate
     * lines; a name A_B with text 123 gives "A B" over "123".
     */
    private fun formatBarcodeText(barcode: BarcodeResult) = "${barcode.barcodeFormat.name.replace("_", " ")}\n${barcode.textWithExtension}"

}
