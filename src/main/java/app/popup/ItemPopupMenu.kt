/*
 * Shows a small focusable popup with one caption; tapping the caption calls release on the given
 * Releasable and then dismisses the popup. The init block inflates the layout, reads the pixel
 * sizes, builds the window and wires the caption, and showAt positions it beside an anchor.
 */
package app.popup

import app.res.FilterStrings
import app.res.PopupDimens
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding2.StatusLayoutBinding
import app.lifecycle2.Releasable

/**
 * Custom small popup
 */
class ItemPopupMenu constructor(context: Context, onItemClick: Releasable) {

    private val binding: StatusLayoutBinding
    private val width: Int
    private val height: Int
    private val popupWindow: PopupWindow

    private fun setCaption(stringResource: Int, onItemClick: Releasable) {
        binding.statusText.setText(stringResource)
        binding.statusText.setOnClickListener {
            onItemClick.release()
            popupWindow.dismiss()
        }
    }

    init {
        binding = StatusLayoutBinding.inflate(LayoutInflater.from(context))
        width = context.resources.getDimensionPixelSize(PopupDimens.popupWidth)
        height = context.resources.getDimensionPixelSize(PopupDimens.popupHeight)
        popupWindow = PopupWindow(binding.root, width, height, true)
        // Must run after popupWindow is assigned, because the click listener dismisses it.
        setCaption(FilterStrings.itemCaption, onItemClick)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun showAt(anchor: View) {
        // Right edges align and vertical centres match: width 200, anchor 50×40, height 60 gives
        // xOffset -150 and yOffset -20-30 = -50.
        val xOffset = -width + anchor.width
        val yOffset = -anchor.height / 2 - height / 2
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }
}
