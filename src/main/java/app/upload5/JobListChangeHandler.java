/*
 * Listens for track list binds and, for every task that has ended, removes the storage entry keyed
 * by its destination path. onBind filters the list on the caller's thread. processJobs then emits
 * the finished tasks on the IO scheduler, and saveFileName removes each entry.
 */
package app.upload5;

import android.text.TextUtils;
import android.util.Log;

import app.access.TransferState;
import app.download6.DownloadTask;
import errorhandling.TransferCounters;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import app.network.state.StateHolder;
import com.annimon.stream.Stream;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.storage3.FileStorage;

import java.util.List;

public class JobListChangeHandler implements SessionListener {

    private final FileStorage fileStorage;

    public JobListChangeHandler(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    private void processJobs(List<DownloadTask> wrappers) {
        // Without the catch in saveFileName, one failing removal would end this Observable through
        // the error callback and skip the remaining tasks.
        Observable.fromIterable(wrappers).subscribeOn(Schedulers.io())
                .subscribe(this::saveFileName, JobListChangeHandler::logError);
    }

    private List<DownloadTask> filterJobs(List<DownloadTask> items) {
        return Stream.of(items).filter(this::isFinished).toList();
    }

    /**
     * Errors are logged; a failed removal is reported and the remaining entries are still processed.
     */
    private static void logError(Throwable err) {
        Log.e(JobListChangeHandler.class.getSimpleName(), "Failed to remove storage entry", err);
    }

    private boolean isFinished(DownloadTask w) {

        // Canceled and loaded tasks always qualify. A failed task qualifies only when its request
        // is not a StateHolder, so the entries for those tasks stay in storage.
        return w.getState() == TransferState.CANCELED || w.getState() == TransferState.LOADED ||
                (w.getState() == TransferState.FAILED && !(w.getRequest() instanceof StateHolder));
    }

    private void saveFileName(DownloadTask downloadTask) {
        String destination = downloadTask.getDestination();

        // TextUtils.isEmpty covers both null and empty destinations, and either is skipped.
        if (!TextUtils.isEmpty(destination)) {
            try {
                fileStorage.removeByKey(destination);
            } catch (RuntimeException e) {
                logError(e);
            }
        }
    }

    @Override
    public void onBind(TrackList list, TransferCounters counters){

        List<DownloadTask> downloadTasks = filterJobs(list.getItems());
        // An empty result starts no background work; the counters argument is not used.
        if (!downloadTasks.isEmpty()) {
            processJobs(downloadTasks);
        }
    }
}
