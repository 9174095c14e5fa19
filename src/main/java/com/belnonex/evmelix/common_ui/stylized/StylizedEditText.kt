/*
 * Colors the current selection with one foreground-color span, and turns a context-menu paste into
 * a plain-text paste unless rich paste is on. Both options come from the StylizedEditText
 * styleable attributes, which init reads once. When no highlight color is set, selection changes
 * are passed on untouched.
 */
package com.belnonex.evmelix.common_ui.stylized

import android.content.Context
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belnonex.evmelix.R.styleable.StylizedEditText_highlightColor as HIGHLIGHT_COLOR_ATTR
import com.belnonex.evmelix.R.styleable.StylizedEditText_richPaste as RICH_PASTE_ATTR
import com.belnonex.evmelix.R.styleable.StylizedEditText as STYLED_ATTRS
import kotlin.math.max
import kotlin.math.min

/**
 * EditText that colors the selected text and pastes plain text unless rich paste is enabled.
 */
class StylizedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * A single span instance is reused, so setting it again moves it instead of stacking copies.
     * It is null when the highlight color attribute is absent.
     */
    private val highlightSpan: ParcelableSpan?
    private val richPasteEnabled: Boolean

    init {
        context.obtainStyledAttributes(attrs, STYLED_ATTRS).apply {
            highlightSpan = if (hasValue(HIGHLIGHT_COLOR_ATTR)) {
                ForegroundColorSpan(getColor(HIGHLIGHT_COLOR_ATTR, 0))
            } else {
                null
            }
            richPasteEnabled = getBoolean(RICH_PASTE_ATTR, false)
            // Recycle only after both values are read, because the typed array must not be used
            // after this.
            recycle()
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (highlightSpan != null) {
            // Bounds can arrive reversed when the selection grows backward, so (8, 3) becomes
            // start 3 and end 8.
            val start = min(selStart, selEnd)
            val end = max(selStart, selEnd)
            val selectionHasChanged = end - start > 0
            if (selectionHasChanged) {
                text?.setSpan(highlightSpan, start, end, 0)
            } else {
                // A zero-length selection, such as a bare cursor, clears the highlight.
                text?.removeSpan(highlightSpan)
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The highlight is dropped before any menu action runs, so copy or cut does not take the
        // highlight color along with the text.
        if (highlightSpan != null) text?.removeSpan(highlightSpan)
        val actionId = if (id == android.R.id.paste && !richPasteEnabled) android.R.id.pasteAsPlainText else id
        return super.onTextContextMenuItem(actionId)
    }
}
