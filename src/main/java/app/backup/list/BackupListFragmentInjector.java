/*
 * Static setters that put each dependency into one of BackupListFragment's package-private fields.
 * Sharing the fragment's package is what lets them reach those fields.
 */
package app.backup.list;

import app.backup.errors.BackupRepository;
import app.builder.RequestBuilderProvider;
import app.display2.DateFormatter;
import app.display2.TimeFormatter;
import app.screen.deps.ComponentBuilderProvider;
import app.sync.state.SyncController;
import task.runner.SafeTaskRunner;
import analytics.Tracker;

/**
 * Each setter assigns its argument without checks, so calling it again replaces the earlier value
 * and null is stored as given.
 */
public abstract class BackupListFragmentInjector {

    public static void setErrorMapper(BackupListFragment object, BackupRepository backupRepository) {
        object.errorMapper = backupRepository;
    }

    public static void setDateFormatter(BackupListFragment object, DateFormatter dateFormatter) {
        object.dateFormatter = dateFormatter;
    }

    public static void setQuotaProvider(BackupListFragment object, ComponentBuilderProvider componentBuilderProvider) {
        object.quotaProvider = componentBuilderProvider;
    }

    public static void setNotifier(BackupListFragment object, RequestBuilderProvider requestBuilderProvider) {
        object.notifier = requestBuilderProvider;
    }

    public static void setBackupManager(BackupListFragment object, SyncController syncController) {
        object.backupManager = syncController;
    }

    public static void setSizeFormatter(BackupListFragment object, TimeFormatter timeFormatter) {
        object.sizeFormatter = timeFormatter;
    }

    public static void setTracker(BackupListFragment object, Tracker tracker) {
        object.tracker = tracker;
    }

    public static void setDialogManager(BackupListFragment object, SafeTaskRunner safeTaskRunner) {
        object.dialogManager = safeTaskRunner;
    }
}
