/*
 * Handles a user's toggle of a folder's checked flag. It records the toggle with
 * SyncSettingsTracker, then saves a copy of the folder with the new flag through renameFile on the
 * io scheduler, logging failures on the main thread. The Disposable of each save goes to the
 * callback set by attachView.
 */
package app.files.sync;

import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.analytics6.SyncSettingsTracker;
import app.log.Log2;
import callbacks.ResultCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Objects;

/**
 * Persists toggled folders; a repeated toggle of the same folder replaces its pending save.
 */
public class SyncPresenter implements SyncListener {

    private final FileRepository repository;
    private final SyncSettingsTracker tracker;
    private ResultCallback callback;
    private Disposable subscription;
    /**
     * Holds the folder URI of the save kept in subscription. It is used to decide whether a new
     * toggle replaces that save.
     */
    private Object subscriptionFolderUri;

    public SyncPresenter(FileRepository repository, SyncSettingsTracker tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    @Override
    public void onSyncChanged(AutoUploadSourceFolder file, boolean isChecked) {
        // The toggle is tracked before the save, so it is recorded even if the save later fails.
        tracker.trackPhotoToggle(isChecked);
        // A toggle on a different folder leaves the earlier save running, while the field moves on
        // to the new subscription.
        if (subscription != null && Objects.equals(subscriptionFolderUri, file.getFolderUri())) {
            subscription.dispose();
        }
        subscriptionFolderUri = file.getFolderUri();
        // Builds a new folder with the same URI, name and selection date. Only the checked flag
        // changes.
        AutoUploadSourceFolder updatedFile = new AutoUploadSourceFolder(
                file.getFolderUri(),
                file.getFolderName(),
                file.getSelectionDate(),
                isChecked
        );
        subscription = repository.renameFile(updatedFile)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::logError);
        if (callback != null) {
            callback.onResult(subscription);
        }
    }

    public void attachView(ResultCallback callback) {
        this.callback = callback;
    }

}
