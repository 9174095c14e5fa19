/*
 * Runnable that EditedFileSync starts on its own thread. It resolves the file's upload path and
 * fetches its remote metadata on the io scheduler, handling the result on the main thread. A
 * result without error starts an overwrite transfer. A conflicting error only reports start, and
 * any other error becomes a SynchronizationErrorException with a user message.
 */
package app.download;

import com.belnonex.evmelix.R;
import app.requests.MetadataFetcher;
import com.belnonex.evmelix.domain.exception.SynchronizationErrorException;
import session.Result;

class SyncStarter implements Runnable {
    SyncStarter(final EditedFileSync task) {
        this.task = task;
    }

    final EditedFileSync task;

    private void handleSyncResult(final String path, final Result result) {
        if (result.getError() != null) {
            // A conflict reports start but schedules no transfer.
            if (EditedFileSync.resultConflicts(task, result)) {
                task.notifyStart();
            }
            else {
                task.notifyError(new SynchronizationErrorException(EditedFileSync.contextOf(task).getString(R.string.file_editing_support_error_synchronizing_file)));
            }
        } else {
            // false selects the overwrite task in scheduleTransfer.
            EditedFileSync.startTransfer(task, task.getFile(), path, false);
        }
    }

    private void handleSyncError(final Throwable e) {
        task.notifyError(e);
    }

    @Override
    public void run() {
        final String path = task.pathMapper.create(task.getFile()).resolveUploadPath();
        // The subscription is stored on the task so that dispose or setState can cancel the fetch.
        EditedFileSync.setSubscriptionOf(task, new MetadataFetcher(task.repository, task.remote)
                .fetch(path)
                .produce()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> handleSyncResult(path, result),
                        (e) -> handleSyncError(e)));
    }
}
