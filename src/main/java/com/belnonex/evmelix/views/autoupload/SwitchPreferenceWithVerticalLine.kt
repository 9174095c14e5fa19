/*
 * A Preference drawn with a custom layout that contains a SwitchCompat. The checked state and the
 * listener are kept in fields, so they can be set before the row is bound, and are pushed onto the
 * switch whenever one is present. onBindViewHolder looks up the switch and applies both again, so
 * a rebound row shows the current state.
 */
package com.belnonex.evmelix.views.autoupload

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.belnonex.evmelix.R

class SwitchPreferenceWithVerticalLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    /**
     * This stays null until the first onBindViewHolder, and until then setChecked and
     * setOnCheckedChangeListener only update the fields.
     */
    private var switchView: SwitchCompat? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Only setChecked changes this value; a toggle on the switch itself does not write it back.
     */
    private var checked = false

    init {
        layoutResource = R.layout.preference_with_vertical_line_right
    }

    private fun syncSwitchChecked() {
        switchView?.isChecked = checked
    }

    /**
     * Nothing happens if the switch is not bound yet; a null listener clears the one on the switch.
     */
    private fun attachCheckedListener() {
        switchView?.let { switchCompat ->
            switchCompat.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        syncSwitchChecked()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        attachCheckedListener()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The cast throws if the layout has no R.id.switcher view or if that view is not a
        // SwitchCompat.
        switchView = holder.findViewById(R.id.switcher) as SwitchCompat
        // The stored state is applied before the stored listener is attached.
        syncSwitchChecked()
        attachCheckedListener()
    }
}
