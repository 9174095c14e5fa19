package app.backup.list;

import app.backup5.BackupSummary;
import app.sync.state.SyncController;
import io.reactivex.rxjava3.schedulers.Schedulers;
import pq.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import analytics.Tracker;

/**
 * Connects SyncController streams to the view; subscriptions live between start and stop.
 */
public class BackupListPresenterImpl implements BackupListPresenter {

    private final BackupListView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SyncController backupManager;
    private final Tracker tracker;

    public BackupListPresenterImpl(BackupListView view, SyncController backupManager, Tracker tracker) {
        this.view = view;
        this.backupManager = backupManager;
        this.tracker = tracker;
    }

    @Override
    public void start() {
        tracker.trackListShown();
        backupManager.onStart();
        // Subscribing before loadBackups lets the first loading state reach the view.
        disposables.addAll(createBackupsSubscription(), createErrorSubscription());
        backupManager.loadBackups();
    }

    @Override
    public void stop() {
        backupManager.onStop();
        view.hideLoading();
        // Disposes every subscription, so no later emission reaches a view that is going away.
        disposables.e();
    }

    @Override
    public void onBackupSelected(BackupSummary backupSummary) {
        // Called only after the user confirms in the dialog, so it tracks the confirmation and
        // deletes immediately.
        tracker.trackDeleteConfirmed();
        backupManager.deleteBackup(backupSummary);
    }

    @Override
    public void onRestoreRequested(BackupSummary summary) {
        tracker.trackRestoreClicked();
        view.restoreBackup(summary);
    }

    @Override
    public void onDeleteRequested(BackupSummary summary) {
        view.confirmDelete(summary);
    }

    private Disposable createBackupsSubscription() {
        // Work runs on Schedulers.d(), results arrive on the Android main thread, as view calls
        // need.
        return this.backupManager.observeBackups()
                .i1(Schedulers.d())
                .E0(AndroidSchedulers.e())
                .e1(this::handleBackups);
    }

    private void handleBackups(SyncController.SyncState backupsState) {
        if (backupsState.loading) {
            view.showLoading();
        } else {
            view.hideLoading();
            // a single backup is opened directly
            if (backupsState.backups.size() == 1) {
                view.showBackups(backupsState.backups);
                view.openBackupDetails((BackupSummary) backupsState.backups.get(0));
            } else {
                view.showBackups(backupsState.backups);
            }
        }
    }

    private Disposable createErrorSubscription() {
        return backupManager.observeErrors()
                .i1(Schedulers.d())
                .E0(AndroidSchedulers.e())
                .e1(view::showError);
    }
}
