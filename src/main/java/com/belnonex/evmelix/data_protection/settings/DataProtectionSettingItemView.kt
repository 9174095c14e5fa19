/*
 * Shows one data-protection setting as a compound view: icon, header, description, a switch and a
 * "learn more" toggle. Tapping the toggle flips isExtended and animates the description's maxLines
 * between a short and a full limit. setExtendingOptionEnabled(false) shows the full text at once
 * and hides the toggle. The owning fragment fills and reads the row only through the public
 * setters and isSwitchChecked.
 */
package com.belnonex.evmelix.data_protection.settings

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belnonex.evmelix.R

internal class DataProtectionSettingItemView : ConstraintLayout {

    companion object {
        /**
         * Used as maxLines when extended, so text longer than 100 lines is still cut.
         */
        private const val FULL_DESCRIPTION_LINES_QUANTITY = 100
        private const val SHORT_DESCRIPTION_LINES_QUANTITY = 3
        private const val ANIMATION_DURATION = 800L
    }

    /**
     * Only tracks toggles; the description's starting maxLines comes from the inflated layout, not
     * from this flag.
     */
    private var isExtended: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so init runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on it finds them.
        LayoutInflater.from(context).inflate(R.layout.view_data_protection_settings_item, this, true)
        findViewById<SwitchCompat>(R.id.swEnable).thumbDrawable.setTintList(buildColorsStateList())
        findViewById<TextView>(R.id.tvLearnMore).setOnClickListener { onExtendedStateChanged() }
    }

    // Thumb color: accent when disabled or checked, gray otherwise.
    private fun buildColorsStateList() = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            ResourcesCompat.getColor(resources, R.color.accent_color, context.theme),
            ResourcesCompat.getColor(resources, R.color.accent_color, context.theme),
            ResourcesCompat.getColor(resources, R.color.gray600, context.theme)
        )
    )


    private fun onExtendedStateChanged() {
        setExtended(!isExtended, true)
    }

    private fun setExtended(isExtended: Boolean, animate: Boolean) {
        this.isExtended = isExtended
        val linesQuantity = if (isExtended) FULL_DESCRIPTION_LINES_QUANTITY else SHORT_DESCRIPTION_LINES_QUANTITY
        if (animate) {
            // With a single value, the animator starts from the view's current maxLines. Expanding
            // from 3 to 100 steps through the whole numbers in between over 800 ms.
            ObjectAnimator.ofInt(findViewById<TextView>(R.id.tvDescription), "maxLines", linesQuantity).apply {
                duration = ANIMATION_DURATION
                start()
            }
        } else {
            findViewById<TextView>(R.id.tvDescription).maxLines = linesQuantity
        }
    }

    /**
     * Passing true only shows the toggle and keeps the current extension state; passing false
     * forces the full text without animation.
     */
    fun setExtendingOptionEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            setExtended(true, false)
        }
        findViewById<TextView>(R.id.tvLearnMore).visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    fun setTitle(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvHeader).setText(resId)
    }

    fun setDescription(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tvDescription).setText(resId)
    }

    fun setIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.ivIcon).setImageResource(resId)
    }

    fun setSwitchEnabled(isEnabled: Boolean) {
        findViewById<SwitchCompat>(R.id.swEnable).isEnabled = isEnabled
    }

    fun setSwitchChecked(checked: Boolean) {
        findViewById<SwitchCompat>(R.id.swEnable).isChecked = checked
    }

    fun isSwitchChecked(): Boolean = findViewById<SwitchCompat>(R.id.swEnable).isChecked
}
