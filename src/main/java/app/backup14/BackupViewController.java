/*
 * Connects the presenter's event stream to the backup screen. start lets the presenter begin its
 * work, then subscribes to its events with consecutive duplicates dropped. Each event shows
 * loading, shows an error, or hides loading and navigates. stop halts the presenter and disposes
 * the subscription.
 */
package app.backup14;

import app.log.Log2;

public class BackupViewController implements Lifecycle {
    private io.reactivex.rxjava3.disposables.Disposable subscription;
    private final ScreenController presenter;
    private final BackupScreen screen;

    public BackupViewController(ScreenController presenter, BackupScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    /**
     * An EmptyScreen opens backup-and-restore only while the screen is not yet confirmed. A
     * PlaceholderScreen opens setup with its placeholder type, and any other screen is only
     * logged.
     */
    private void navigate(ScreenController.NavigationEvent.NavigateEvent event) {
        Screen screenToNavigate = event.getScreenToNavigate();
        if (screenToNavigate instanceof Screen.EmptyScreen) {
            if (!this.screen.isConfirmed()) {
                this.screen.showBackupAndRestore();
            }
            return;
        }
        if (screenToNavigate instanceof Screen.PlaceholderScreen) {
            this.screen.showBackupSetup(((Screen.PlaceholderScreen) screenToNavigate).getPlaceholderType());
        } else {
            Log2.debug(BackupViewController.class.getSimpleName(), "Unknown Screen To Navigate");
        }
    }

    private void handleState(ScreenController.NavigationEvent navigationEvent) {
        if (navigationEvent instanceof ScreenController.NavigationEvent.NoOpEvent) {
            this.screen.showLoading();
        } else if (navigationEvent instanceof ScreenController.NavigationEvent.ErrorEvent) {
            this.screen.hideLoading();
            this.screen.showError();
        } else {
            // Any event type other than the three known ones fails fast instead of being ignored.
            if (!(navigationEvent instanceof ScreenController.NavigationEvent.NavigateEvent)) {
                throw new IllegalStateException("Unknown state: " + navigationEvent.getClass().getName());
            }
            ScreenController.NavigationEvent.NavigateEvent navState = (ScreenController.NavigationEvent.NavigateEvent) navigationEvent;
            this.screen.hideLoading();
            navigate(navState);
        }
    }

    @Override
    public void start() {
        this.presenter.onStart();
        // onStart runs before this subscription, so its events reach this subscriber only if
        // getScreen replays them, as BackupPresenter's BehaviorSubject does.
        this.subscription = this.presenter.getScreen().distinctUntilChanged().subscribe(navigationEvent -> BackupViewController.this.handleState(navigationEvent));
    }

    @Override
    public void stop() {
        this.presenter.onStop();
        io.reactivex.rxjava3.disposables.Disposable disposable = this.subscription;
        // The null check covers a stop that comes before any start.
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
    }
}
