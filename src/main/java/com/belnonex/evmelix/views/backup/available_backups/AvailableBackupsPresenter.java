/*
 * Connects the AvailableBackupsModel to the AvailableBackupsScreen view. It subscribes to the
 * model's state and error streams, switches their delivery to the Android main thread, and
 * translates each state into progress, list and navigation calls. Item clicks from the view are
 * forwarded to the model or turned back into view actions.
 */
package com.belnonex.evmelix.views.backup.available_backups;

import androidx.annotation.NonNull;

import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.backup_details.BackupInformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AvailableBackupsPresenter implements AvailableBackupsScreen.Presenter {

    private final AvailableBackupsScreen.View view;
    private final AvailableBackupsModel model;
    /**
     * Holds both stream subscriptions so that onViewDestroyed can release them together.
     */
    private final CompositeDisposable subscription = new CompositeDisposable();

    public AvailableBackupsPresenter(@NonNull AvailableBackupsScreen.View view, @NonNull AvailableBackupsModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onViewCreated() {
        // The model is started and both streams are subscribed before loading begins, so the
        // states and errors produced by that load are observed.
        model.onStart();
        subscription.addAll(
                createStateSubscription(),
                createErrorSubscription());
        model.loadAvailableBackups();
    }

    @Override
    public void onViewDestroyed() {
        // The model is stopped and the progress dialog is hidden before the subscriptions are
        // cleared. A clear, unlike dispose, leaves the container usable for later additions.
        model.onStop();
        view.hideProgress();
        subscription.clear();
    }

    @Override
    public void onItemClicked(BackupInformation item) {
        view.navigateToBackupDetails(item);
    }

    @Override
    public void onItemMoreMenuClicked(BackupInformation item) {
        view.showDeleteBackupConfirmationDialog(item);
    }

    @Override
    public void onItemDeleteClicked(BackupInformation item) {
        model.deleteBackup(item);
    }

    private Disposable createStateSubscription() {
        // Work runs on the io scheduler, and results are delivered on the main thread, which the
        // @MainThread view methods expect.
        return model.stateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderState);
    }

    private Disposable createErrorSubscription() {
        return model.errorObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::handleError);
    }

    private void renderState(final AvailableBackupsModel.State state) {
        if (state.loading) {
            view.showProgress();
        } else {
            view.hideProgress();
            // When there is exactly one backup, it is listed and the view then navigates straight
            // to its details. Zero or several backups are only listed, and an empty list simply
            // clears the rows.
            if (state.backups.size() == 1) {
                view.displayItems(state.backups);
                view.forceNavigateToBackupDetails(state.backups.get(0));
            } else {
                view.displayItems(state.backups);
            }
        }
    }

}
