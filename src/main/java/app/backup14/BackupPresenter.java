package app.backup14;

import app.backup7.BackupController;
import app.log.Log2;
import app.placeholder.PlaceholderType;
import app.storage3.StorageController;
import app.storage3.StorageState;
import io.reactivex.rxjava3.core.Observable;
import settings2.AppPreferences;

/**
 * Emits navigation events for the backup screen from the storage and backup states.
 */
public class BackupPresenter implements ScreenController {
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final BackupController repository;
    private final StorageController router;
    private final AppPreferences settings;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject stateSubject;

    BackupPresenter(BackupController repository, StorageController router, AppPreferences settings) {
        this.repository = repository;
        this.router = router;
        this.settings = settings;
        this.stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.C1();
    }

    /**
     * With flag set the empty screen is chosen regardless of enabled.
     */
    private Screen createScreen(boolean enabled, boolean flag) {
        if (flag) {
            return new Screen.EmptyScreen();
        }
        return enabled ? new Screen.EmptyScreen() : new Screen.PlaceholderScreen(new PlaceholderType.Backup2(false));
    }

    /**
     * A false storage result always leads to the blank placeholder, whatever the flags.
     */
    private void showState(Boolean boolResult, boolean flag) {
        if (boolResult.booleanValue()) {
            stateSubject.c(new ScreenController.NavigationEvent.NavigateEvent(createScreen(this.settings.hasFlagN(), flag)));
        } else {
            stateSubject.c(new ScreenController.NavigationEvent.NavigateEvent(new Screen.PlaceholderScreen(new PlaceholderType.Blank())));
        }
    }

    private static boolean isFinished(StorageState storageState) {
        return (storageState instanceof StorageState.Success) || (storageState instanceof StorageState.Failure);
    }

    /**
     * Only Success and Failure reach here because the storage stream is filtered by isFinished;
     * any other state would fail the Failure cast.
     */
    private void handleResult(final g0.d_2 pair) {
        StorageState storageState = (StorageState) pair.a;
        final boolean booleanValue = ((Boolean) pair.b).booleanValue();
        if (storageState instanceof StorageState.Success) {
            showState(((StorageState.Success) storageState).data.getValue(), booleanValue);
        } else {
            this.stateSubject.c(new ScreenController.NavigationEvent.ErrorEvent(((StorageState.Failure) storageState).cause));
        }
    }

    private void handleError(Throwable th) {
        Log2.errorWithException(getClass().getSimpleName(), th);
        this.stateSubject.c(new ScreenController.NavigationEvent.ErrorEvent(th));
    }

    // Pairs the first finished storage state with the backup state, off the main thread
    private io.reactivex.rxjava3.disposables.Disposable createSubscription() {
        return this.router.getState()
                .e0(storageState -> isFinished((StorageState) storageState)).l1(1L)
                .z1(this.repository.getState().k0(1L)
                                .J(backupState -> BackupController.BackupState.isTerminal((BackupController.BackupState) backupState))
                                .n0(), (storageState, backupState) -> new g0.d_2(storageState, backupState))
                .i1(io.reactivex.rxjava3.schedulers.Schedulers.d()).E0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.e()).f1(result -> BackupPresenter.this.handleResult((g0.d_2) result), throwable -> BackupPresenter.this.handleError((Throwable) throwable));
    }

    @Override
    public Observable getScreen() {
        return this.stateSubject;
    }

    /**
     * The NoOp event is pushed first so the view shows loading before any result arrives.
     */
    @Override
    public void onStart() {
        this.stateSubject.c(ScreenController.NavigationEvent.NoOpEvent.instance);
        this.disposables.a(createSubscription());
        // release is called after subscribing so that no state emitted by it is missed.
        this.router.release();
    }

    /**
     * Disposes every subscription; onStart adds a fresh one each time.
     */
    @Override
    public void onStop() {
        this.disposables.e();
    }
}
