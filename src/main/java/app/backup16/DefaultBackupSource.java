/*
 * Adapts a BackupController to StatusSource: loadPreview passes the controller and settings to
 * BackupFlowKt.scheduleBackup and returns that Single unchanged, keeping no state beyond the
 * controller.
 */
package app.backup16;

import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import app.backup7.BackupController;
import app.backup7.BackupFlowKt;

import app.backup.preview2.StatusSource;

import io.reactivex.rxjava3.core.Single;
public class DefaultBackupSource implements StatusSource {
    private final BackupController controller;

    public DefaultBackupSource(BackupController controller){
        this.controller = controller;
    }

    @Override
    public Single loadPreview(BackupSettings previewSettings) {
        return BackupFlowKt.scheduleBackup(controller, previewSettings);
    }
}
