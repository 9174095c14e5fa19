/*
 * Decides which backup screen to show once storage has loaded, and publishes that decision as
 * navigation events. onStart pushes a NoOpEvent, then subscribes to a one-shot zip of the first
 * finished storage state with the first backup state. The combined pair goes through handleResult
 * and showState into createScreen, and the result lands in stateSubject, which getScreen exposes.
 * A storage Failure or a stream error becomes an ErrorEvent. onStop clears the subscription, so a
 * later onStart builds a fresh one.
 */
package app.backup14;

import app.backup7.BackupController;
import app.log.Log2;
import app.placeholder.PlaceholderType;
import app.storage3.StorageController;
import app.storage3.StorageState;
import io.reactivex.rxjava3.core.Observable;
import settings2.AppPreferences;

public class BackupPresenter implements ScreenController {
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final BackupController repository;
    private final StorageController router;
    private final AppPreferences settings;
    /**
     * A BehaviorSubject replays its latest event, so a subscriber that arrives after onStart still
     * gets the current NoOpEvent or result.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject stateSubject;

    BackupPresenter(BackupController repository, StorageController router, AppPreferences settings) {
        this.repository = repository;
        this.router = router;
        this.settings = settings;
        this.stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    }

    /**
     * enabled is the preference flag, and flag is whether backup is not running. Either one true
     * gives EmptyScreen; only both false gives a Backup placeholder, e.g. enabled=false,
     * flag=false leads to PlaceholderType.Backup(false).
     */
    private Screen createScreen(boolean enabled, boolean flag) {
        if (flag) {
            return new Screen.EmptyScreen();
        }
        return enabled ? new Screen.EmptyScreen() : new Screen.PlaceholderScreen(new PlaceholderType.Backup(false));
    }

    /**
     * boolResult is the backup-and-restore setting from the storage data and is unboxed, so it
     * must not be null. When it is false, a blank placeholder is shown whatever flag holds.
     */
    private void showState(Boolean boolResult, boolean flag) {
        if (boolResult.booleanValue()) {
            stateSubject.onNext(new ScreenController.NavigationEvent.NavigateEvent(createScreen(this.settings.hasFlagN(), flag)));
        } else {
            stateSubject.onNext(new ScreenController.NavigationEvent.NavigateEvent(new Screen.PlaceholderScreen(new PlaceholderType.Blank())));
        }
    }

    /**
     * Only Success and Failure count as finished; the filter drops every other state, so take(1)
     * waits for the first real outcome.
     */
    private static boolean isFinished(StorageState storageState) {
        return (storageState instanceof StorageState.Success) || (storageState instanceof StorageState.Failure);
    }

    /**
     * pair.first is the storage state and pair.second is the isNotRunning result. Any state other
     * than Success is cast to Failure, which holds because the filter only passes finished states.
     */
    private void handleResult(final androidx.core.util.Pair pair) {
        StorageState storageState = (StorageState) pair.first;
        final boolean booleanValue = ((Boolean) pair.second).booleanValue();
        if (storageState instanceof StorageState.Success) {
            showState(((StorageState.Success) storageState).data.getBackupAndRestoreEnabled(), booleanValue);
        } else {
            this.stateSubject.onNext(new ScreenController.NavigationEvent.ErrorEvent(((StorageState.Failure) storageState).cause));
        }
    }

    /**
     * Logs under the class's simple name, then reports the throwable as an ErrorEvent so
     * subscribers stop waiting on the NoOpEvent.
     */
    private void handleError(Throwable th) {
        Log2.errorWithException(getClass().getSimpleName(), th);
        this.stateSubject.onNext(new ScreenController.NavigationEvent.ErrorEvent(th));
    }

    // Pairs the first finished storage state with the backup state, off the main thread
    private io.reactivex.rxjava3.disposables.Disposable createSubscription() {
        // zipWith emits once, when both sides have produced their first item. Subscribing on io
        // and observing on the main thread means handleResult and handleError both run on the main
        // thread.
        return this.router.getState()
                .filter(storageState -> isFinished((StorageState) storageState)).take(1L)
                .zipWith(this.repository.getState().take(1L)
                                .map(backupState -> BackupController.BackupState.Companion.isNotRunning(backupState)),
                        (storageState, backupState) -> new androidx.core.util.Pair(storageState, backupState))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> BackupPresenter.this.handleResult((androidx.core.util.Pair) result), throwable -> BackupPresenter.this.handleError((Throwable) throwable));
    }

    @Override
    public Observable getScreen() {
        return this.stateSubject;
    }

    @Override
    public void onStart() {
        // The NoOpEvent is emitted before the work starts, so subscribers see a loading state
        // until a result or error arrives.
        this.stateSubject.onNext(ScreenController.NavigationEvent.NoOpEvent.INSTANCE);
        this.disposables.add(createSubscription());
        this.router.release();
    }

    @Override
    public void onStop() {
        // clear disposes the pending subscription but leaves the container usable for the next
        // onStart; stateSubject keeps its last event.
        this.disposables.clear();
    }
}
