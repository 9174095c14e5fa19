/*
 * Maps one data-analysis switch onto two stored preferences, usage statistics and error reports,
 * and onto the live trackers. Reading combines both preferences. Writing stores the value in both,
 * then enables or disables the event tracker and the error tracker together.
 */
package com.belnonex.evmelix.tracking.data_protection

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import javax.inject.Inject

class DataProtectionSettingsImpl @Inject constructor(
    private val tracker: EventTracker<TrackingPage, TrackingEvent>,
    private val errorTracker: ErrorTracker,
    private val preferenceSettingsManager: PreferenceSettingsManager
) : DataProtectionSettings {

    private var usageStatisticsEnabled: Boolean
        get() = preferenceSettingsManager.isUsageStatisticsEnabled.or(false)
        set(value) {
            preferenceSettingsManager.setUsageStatisticsEnabled(value)
        }

    private var sendErrorReports: Boolean
        get() = preferenceSettingsManager.sendErrorReports()
        set(value) {
            preferenceSettingsManager.setSendErrorReports(value)
        }

    /**
     * True only when both preferences are true; for example, usage statistics on with error
     * reports off reads as false.
     */
    override var dataAnalyzingEnabled: Boolean
        get() = usageStatisticsEnabled && sendErrorReports
        set(value) = dataAnalyzingEnabled(value)

    private fun dataAnalyzingEnabled(enabled: Boolean) {
        usageStatisticsEnabled = enabled
        sendErrorReports = enabled

        tracker.setEnabled(enabled)
        if (enabled) errorTracker.setEnabled() else errorTracker.setDisabled()
    }
}
