/*
 * Backup slice of the application graph, merged into ApplicationComponent. Every method here is a
 * members-injection method, covering the backup service, its receiver, a notification observer,
 * the backup view, and the fragments for available backups, backup details, placeholders and
 * settings. Each of these classes draws its collaborators from the shared graph by passing itself
 * to the matching method.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.backup.BackupAndRestoreService;
import com.belnonex.evmelix.backup.BackupReceiver;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;
import com.belnonex.evmelix.views.backup.BackupView;
import com.belnonex.evmelix.views.backup.available_backups.AvailableBackupsFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsOtherFamilyFragment;
import com.belnonex.evmelix.views.backup.main_backup_screen.BackupFragment;
import com.belnonex.evmelix.views.backup.placeholder.fragments.UpgradeAccountPlaceholderFragment;
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderFragment;
import com.belnonex.evmelix.views.backup.settings.BackupSettingsFragment;

public interface BackupComponent {

    void inject(BackupAndRestoreService backupAndRestoreService);

    void inject(BackupReceiver backupReceiver);

    void inject(BackupNotificationObserver backupNotificationObserver);

    void inject(BackupView backupView);

    void inject(AvailableBackupsFragment availableBackupsFragment);

    void inject(BackupDetailsFragment backupDetailsFragment);

    /**
     * The other-family details fragment has its own method even though it is close to
     * BackupDetailsFragment, because injection follows the declared parameter type.
     */
    void inject(BackupDetailsOtherFamilyFragment backupDetailsOtherFamilyFragment);

    void inject(BackupFragment backupFragment);

    void inject(UpgradeAccountPlaceholderFragment upgradeAccountPlaceholderFragment);

    void inject(NoBackupSettingsPlaceholderFragment noBackupSettingsPlaceholderFragment);

    void inject(BackupSettingsFragment backupSettingsFragment);
}
