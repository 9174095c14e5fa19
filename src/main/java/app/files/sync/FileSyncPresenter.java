package app.files.sync;

import java.util.List;

import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.log.Log2;
import callbacks.ResultCallback;
import rq.c_2;

/**
 * Deletes folders from the repository; a new sync disposes the previous one.
 */
public class FileSyncPresenter {

    private final FileRepository repository;
    private ResultCallback callback;
    private c_2 subscription;

    public FileSyncPresenter(FileRepository repository) {
        this.repository = repository;
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * An empty list still issues a deleteFiles call.
     */
    public void sync(List<AutoUploadSourceFolder> files) {
        if (subscription != null) {
            subscription.h();
        }
        subscription = repository.deleteFiles(files)
                .H(Nq.a_2.d())
                .y(pq.b_2.e())
                .F(() -> {
                }, this::logError);
        if (callback != null) {
            callback.p1(subscription);
        }
    }

    public void attachView(ResultCallback callback) {
        this.callback = callback;
    }

}
