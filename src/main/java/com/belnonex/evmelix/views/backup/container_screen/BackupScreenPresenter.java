/*
 * Presenter for the backup container screen. It shows progress while the model works out the
 * destination, then navigates there or shows an error. onViewCreated starts the model and
 * subscribes to its state stream, and onViewDestroyed stops the model and disposes that
 * subscription, so the two calls must be paired.
 */
package com.belnonex.evmelix.views.backup.container_screen;

import android.util.Log;

import io.reactivex.disposables.Disposable;

public class BackupScreenPresenter implements BackupScreen.Presenter {

    private final BackupScreen.Model model;
    private final BackupScreen.View view;
    private Disposable subscription;

    public BackupScreenPresenter(BackupScreen.Model model, BackupScreen.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void onViewCreated() {
        model.onStart();
        view.showProgress();
        // distinctUntilChanged drops a state that equals the one before it, so a repeated
        // identical result causes no second navigation. The first emitted state always passes.
        subscription = model
                .stateObservable()
                .distinctUntilChanged()
                .subscribe(this::renderState);
    }

    @Override
    public void onViewDestroyed() {
        model.onStop();
        if ((subscription != null) && (!subscription.isDisposed())) {
            subscription.dispose();
        }
    }

    private void renderState(BackupScreen.Model.State newState) {
        // Every state hides the progress shown in onViewCreated, including a state without a
        // destination.
        view.hideProgress();
        if (newState instanceof BackupScreen.Model.ErrorState) {
            view.showCantLoadBackupSettingsError();
        } else {
            navigateToOtherScreen(newState);
        }
    }

    private void navigateToOtherScreen(BackupScreen.Model.State newState) {
        if (newState.getScreenToNavigate().isPresent()) {
            BackupScreen.ScreenToNavigate screenToNavigate = newState.getScreenToNavigate().get();
            if (screenToNavigate instanceof BackupScreen.ScreenToNavigate.BackupAndRestore) {
                // Skipping when backup-and-restore is already the first stack entry stops a second
                // copy being pushed when the model reports that destination again.
                if (!view.isNavigationStackFirstEntryBackupAndRestoreScreen()) {
                    view.navigateToBackupAndRestoreScreen();
                }
            } else if (screenToNavigate instanceof BackupScreen.ScreenToNavigate.Placeholder) {
                view.navigateToPlaceholderScreen(
                        ((BackupScreen.ScreenToNavigate.Placeholder) screenToNavigate).getPlaceholderType()
                );
            } else {
                Log.d(BackupScreenPresenter.class.getSimpleName(), "Unknown Screen To Navigate");
            }
        } else {
            Log.d(BackupScreenPresenter.class.getSimpleName(), "Screen to navigate is absent");
        }
    }
}
