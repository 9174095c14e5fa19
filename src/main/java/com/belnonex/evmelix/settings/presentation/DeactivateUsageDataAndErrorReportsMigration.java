/*
 * Migration that switches off usage tracking, error reports and settings event tracking, guarded
 * by a stored flag so that later calls change nothing once it has run.
 */
package com.belnonex.evmelix.settings.presentation;

import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;

import javax.inject.Inject;

public class DeactivateUsageDataAndErrorReportsMigration {

    @Inject
    DeactivateUsageDataAndErrorReportsMigration(
            SettingsEventTracker eventTracker,
            PreferenceSettingsManager preferenceSettingsManager
    ) {
        this.eventTracker = eventTracker;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    private final SettingsEventTracker eventTracker;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public void migrate() {
        if (!preferenceSettingsManager.hasDeactivateUsageDataAndErrorReports()) {
            preferenceSettingsManager.setTrackingEnabled(false);
            preferenceSettingsManager.setSendErrorReports(false);
            eventTracker.setEnabled(false);
            // The flag is written last, so if an earlier step throws, the next call repeats the
            // whole migration.
            preferenceSettingsManager.setDeactivateUsageDataAndErrorReports(true);
        }
    }
}
