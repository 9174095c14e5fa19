/*
 * Stores the app launch count in preference settings, reading 0 when none is stored.
 */
package com.belnonex.evmelix.views.backup.launch_dialog

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

import javax.inject.Inject

class LaunchCounter @Inject constructor(private val preferenceSettingsManager: PreferenceSettingsManager) {
    fun getCounter(): Int {
        return preferenceSettingsManager.getLaunchCount(0)
    }

    private fun setCounter(value: Int) {
        preferenceSettingsManager.setLaunchCount(value)
    }

    /**
     * Increments the counter by 1
     *
     * @return The value of the counter before incrementation
     */
    fun increment(): Int {
        // Example: a stored 2 is rewritten as 3, and 2 is returned.
        val newCounterValue = getCounter()
        setCounter(newCounterValue + 1)
        return newCounterValue
    }
}
