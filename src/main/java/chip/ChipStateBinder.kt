/*
 * Copies a filter UI state onto a Material chip: its text, checked state, icon visibility, a
 * stroke color chosen by selection, and its click and close callbacks.
 */
package chip

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.belnonex.evmelix.R
import app.filter8.FilterUIState
import com.google.android.material.chip.Chip

class ChipStateBinder(private val chip: Chip) {

    fun bind(state: FilterUIState) {
        chip.apply {
            text = state.title
            // Checkable is forced on first so that the checked value is applied, and the following
            // line turns checkability off when the state disallows it.
            isCheckable = true
            isChecked = state.isSelected
            isCheckable = if (state.isCheckable) isCheckable else false
            isChipIconVisible = state.isIconVisible
            // The checked icon shows only when the regular icon is hidden, so the two never appear
            // together.
            isCheckedIconVisible = state.isCheckedIconVisible && !state.isIconVisible
            chipStrokeColor = resolveStrokeColor(
                if (state.isSelected) R.color.green else R.color.gray1
            )
            // Even when the state asks for it, the close icon appears only on a selected chip.
            isCloseIconVisible = state.isCloseIconVisible && state.isSelected
            setOnClickListener {
                state.onClick()
            }
            setOnCloseIconClickListener {
                state.onCancel()
            }
        }
    }

    private fun resolveStrokeColor(color: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(chip.context, color))
    }
}
