/*
 * Settings row that inflates a switch layout into itself and forwards switch state, listener,
 * icon, title and description calls to the bound views. Tapping the third text view toggles the
 * description between three lines and up to 100, with an animation.
 * setExtendingOptionEnabled(false) instead pins the description fully expanded without animation
 * and hides that text view. The expanded flag is the only state this class keeps, and it decides
 * which way the next toggle goes.
 */
package com.belnonex.evmelix.onboarding.privacy_policy.settings

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.belnonex.evmelix.R
import app.databinding.SwitchSettingsBinding

class PrivacyPolicySettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = SwitchSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    private var expanded = false

    init {
        binding.toggle.thumbDrawable.setTintList(buildSwitchTintList())
        binding.thirdText.setOnClickListener { toggleExpanded() }
    }

    // Disabled and checked states share the same color
    private fun buildSwitchTintList(): ColorStateList {
        // A state list uses the first entry that matches, so a disabled switch gets the checked
        // colour even when unchecked, and the empty last set covers enabled, unchecked switches.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.switch_tint_checked, context.theme),
                ResourcesCompat.getColor(resources, R.color.switch_tint_checked, context.theme),
                ResourcesCompat.getColor(resources, R.color.switch_tint_unchecked, context.theme)
            )
        )
    }

    private fun toggleExpanded() {
        setExpanded(!expanded, true)
    }

    private fun setExpanded(isExtended: Boolean, animate: Boolean) {
        // The flag is set before any animation starts, so a quick second tap reverses from the new
        // state.
        expanded = isExtended
        // 100 works as a practical no-limit; collapsing animates maxLines from its current value
        // down to 3.
        val maxLines = if (isExtended) 100 else 3

        if (animate) {
            // ObjectAnimator finds setMaxLines by this property name, so the string must stay
            // "maxLines".
            ObjectAnimator.ofInt(binding.firstText, "maxLines", maxLines).apply {
                duration = EXTEND_ANIMATION_DURATION
            }.start()
        } else {
            binding.firstText.maxLines = maxLines
        }
    }

    fun setOnCheckedChangeListener(
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        binding.toggle.setOnCheckedChangeListener(listener)
    }

    fun setSwitchEnabled(isEnabled: Boolean) {
        binding.toggle.isEnabled = isEnabled
    }

    fun setSwitchChecked(checked: Boolean) {
        binding.toggle.isChecked = checked
    }

    fun isSwitchChecked(): Boolean {
        return binding.toggle.isChecked
    }

    fun setDescription(@StringRes resId: Int) {
        binding.firstText.setText(resId)
    }

    fun setExtendingOptionEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            // Forces the expanded state first, so the description is not left cut at three lines
            // once the toggle text is hidden.
            setExpanded(true, false)
        }
        binding.thirdText.isVisible = isEnabled
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.image.setImageResource(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        binding.secondText.setText(resId)
    }

    companion object {
        private const val EXTEND_ANIMATION_DURATION = 800L
    }
}
