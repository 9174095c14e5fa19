/*
 * Keeps the backup list view in step with SyncController. start subscribes to its state and error
 * streams and then asks for a refresh. Each state either shows loading, or hides loading and shows
 * the list. User actions go to the tracker, the controller or back to the view.
 */
package app.backup.list;

import app.backup5.BackupSummary;
import app.sync.state.SyncController;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import analytics.Tracker;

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
        // The subscriptions are added before refresh() so that the state the refresh produces has
        // an observer.
        tracker.trackListShown();
        backupManager.onStart();
        disposables.addAll(createBackupsSubscription(), createErrorSubscription());
        backupManager.refresh();
    }

    @Override
    public void stop() {
        // hideLoading is called so a progress dialog left by the last loading state does not
        // outlive the screen. clear() leaves the composite reusable, so start can subscribe again.
        backupManager.onStop();
        view.hideLoading();
        disposables.clear();
    }

    @Override
    public void onBackupSelected(BackupSummary backupSummary) {
        // Reached from the delete confirmation dialog. It records that confirmation and hands the
        // summary to setBackup.
        tracker.trackDeleteConfirmed();
        backupManager.setBackup(backupSummary);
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
        // Work runs on Schedulers.io(), results arrive on the Android main thread, as view calls
        // need.
        return ((Observable<SyncController.SyncState>) this.backupManager.observeState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleBackups);
    }

    /**
     * With one item, the list is filled and that item's details open at once. With zero or several
     * items, only the list is shown.
     */
    private void handleBackups(SyncController.SyncState backupsState) {
        if (backupsState.loading) {
            view.showLoading();
        } else {
            view.hideLoading();
            // a single backup is opened directly
            if (backupsState.items.size() == 1) {
                view.showBackups(backupsState.items);
                view.openBackupDetails((BackupSummary) backupsState.items.get(0));
            } else {
                view.showBackups(backupsState.items);
            }
        }
    }

    private Disposable createErrorSubscription() {
        // Each throwable is shown by the view on the main thread.
        return ((Observable<Throwable>) backupManager.observeBackup())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showError);
    }
}
