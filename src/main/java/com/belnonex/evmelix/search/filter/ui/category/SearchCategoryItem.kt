/*
 * A row with an icon, a label and a checkbox that implements Checkable by handing checked state,
 * toggling and change listening to the inner checkbox. The icon and label are read from styled
 * attributes when the row is built. Touches anywhere on the row are moved onto the checkbox, so
 * the whole row works as one checkbox.
 */
package com.belnonex.evmelix.search.filter.ui.category

import com.belnonex.evmelix.R
import account.auth.StyleableIds
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView

class SearchCategoryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val checkBox: CheckBox

    init {
        View.inflate(context, R.layout.search_category_item, this)
        // Attributes are read by position in the styleable array: index 0 is the icon drawable and
        // index 1 is the label text.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.searchCategoryItem, defStyleAttr, 0)
            .apply {
                try {
                    findViewById<ImageView>(R.id.search_category_item_icon)
                        .setImageDrawable(
                            this.getDrawable(
                                0
                            )
                        )
                    findViewById<StylizedTextView>(R.id.search_category_item_label).text = getString(1)
                } finally {
                    // Recycling in finally releases the TypedArray even if reading an attribute
                    // throws.
                    recycle()
                }
            }
        // This lookup has to come after the inflate above, because the checkbox only exists once
        // the layout is inflated.
        checkBox = findViewById(R.id.search_category_item_check)
    }

    override fun isChecked() = checkBox.isChecked

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Move events are left unhandled, so dragging across the row is not forwarded to the
        // checkbox.
        if (event.action == MotionEvent.ACTION_MOVE)
            return false
        // The point is set to the checkbox midpoint (its x, y plus half its width and height), so
        // a tap anywhere on the row lands inside the checkbox and toggles it.
        event.setLocation(
            checkBox.x + checkBox.width / 2,
            checkBox.y + checkBox.height / 2
        )
        return checkBox.onTouchEvent(event)
    }

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    override fun toggle() {
        checkBox.toggle()
    }
}
