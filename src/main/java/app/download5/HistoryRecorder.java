/*
 * Records each finished DownloadTask as a FileItem in the upload history repository, then trims
 * the history to its three newest entries. record starts an asynchronous chain: add, then read the
 * count, then delete the surplus. The count is read after the add, so it includes the new entry.
 * Failures anywhere in the chain are only logged.
 */
package app.download5;

import app.download.AbstractUploadTask;
import app.download6.DownloadTask;
import app.fileinfo3.UploadHistoryRepository;
import app.functional.impl.EmptyListener;
import app.log.Log2;
import files.model.FileItem;

import java.util.Date;

import io.reactivex.rxjava3.core.Completable;
public class HistoryRecorder {

    private final UploadHistoryRepository repository;

    HistoryRecorder(final UploadHistoryRepository repo) {
        this.repository = repo;
    }


    /**
     * Returns before the chain completes. The FileItem is stamped with the current time and titled
     * from the task's request.
     */
    public void record(final DownloadTask task) {
        final String title = describeEntry(task);
        final FileItem uploadFileItem = new FileItem(title, task.getFileName(), new Date());
        // Success is handed to the shared EmptyListener no-op, so callers get no signal when the
        // entry has been stored.
        repository
                .add(uploadFileItem)
                .andThen((io.reactivex.rxjava3.core.SingleSource<Object>) repository.getCount())
                .flatMapCompletable(count -> retryLater((Long) count))
                .subscribe(EmptyListener.INSTANCE::release, this::logError);
    }

    /**
     * With a count of 5, the two oldest entries are cleared, leaving the newest three; a count of 3
     * or less clears nothing.
     */
    private Completable retryLater(final long limit) {
        if (limit > 3) {
            return repository.deleteFirst(limit - 3);
        }
        return Completable.complete();
    }

    /**
     * Yields an empty title when the request is not an AbstractUploadTask, which includes a null
     * request.
     */
    private String describeEntry(final DownloadTask event) {
        String result = "";

        if (event.getRequest() instanceof AbstractUploadTask) {
            final AbstractUploadTask request = (AbstractUploadTask) event.getRequest();
            result = request.getTitle();
        }

        return result;
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

}
