/*
 * Declares one void method per event and holds no state. Toggle methods receive the new on/off
 * state as a boolean, and the two change methods receive the chosen BackupFrequency or
 * NetworkType.
 */
package analytics;

import app.backup6.BackupFrequency;
import app.backup6.NetworkType;

/**
 * Events of the backup settings screen; implemented by app.analytics.events.BackupSettingsTracker.
 */
public interface Analytics {
    void onScreenShown();

    void onAlshImportToggled(boolean enabled);

    void onAlshExportToggled(boolean enabled);

    void onFacebookImportToggled(boolean enabled);

    void onXmirTransferToggled(boolean enabled);

    void onChikiSetupToggled(boolean enabled);

    void onBackupPeriodChanged(BackupFrequency backupPeriod);

    void onWatermarkingToggled(boolean enabled);

    void onBackupQualityComparison();

    void onBackupAction();

    void onConnectionTypeChanged(NetworkType connectionType);
}
