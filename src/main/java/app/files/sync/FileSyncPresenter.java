/*
 * Deletes folders from the repository on the io scheduler and logs any failure on the main thread.
 * Each sync call disposes the previous delete first, so only the latest one stays subscribed. When
 * a callback has been attached through attachView, it receives that Disposable.
 */
package app.files.sync;

import java.util.List;

import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.log.Log2;
import callbacks.ResultCallback;
import io.reactivex.rxjava3.disposables.Disposable;

public class FileSyncPresenter {

    private final FileRepository repository;
    private ResultCallback callback;
    private Disposable subscription;

    public FileSyncPresenter(FileRepository repository) {
        this.repository = repository;
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    public void sync(List<AutoUploadSourceFolder> files) {
        if (subscription != null) {
            // A still-running earlier delete is cancelled. Two quick calls leave only the second
            // list's delete active.
            subscription.dispose();
        }
        subscription = repository.deleteFiles(files)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::logError);
        // The callback is optional. Before attachView is called, the subscription is kept only in
        // the field.
        if (callback != null) {
            callback.onResult(subscription);
        }
    }

    public void attachView(ResultCallback callback) {
        this.callback = callback;
    }

}
