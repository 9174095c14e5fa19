/*
 * Gives the UI the stored folders in three forms: LiveData, a one-shot Single and a change stream.
 * Each value passes through FileSyncFilter.filterAndSync, so callers only see folders the account
 * checker accepts. The rejected folders are deleted as a side effect of every emission. attachView
 * forwards a callback down to FileSyncPresenter, which receives the Disposable of each delete.
 */
package app.files.sync;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.List;
import java.util.Objects;

import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import callbacks.ResultCallback;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public class FileListPresenter {

    private final FileRepository repository;
    private final FileSyncFilter syncFilter;

    public FileListPresenter(FileRepository repository, FileSyncFilter syncFilter) {
        this.repository = repository;
        this.syncFilter = syncFilter;
    }

    public LiveData<List<AutoUploadSourceFolder>> observeFiles() {
        LiveData<List<AutoUploadSourceFolder>> liveData = repository.getLiveData();
        FileSyncFilter filter = syncFilter;
        // Copying the field to a local and checking it here makes a missing filter fail when the
        // stream is built, not at its first value.
        Objects.requireNonNull(filter);
        // Transformations.map applies the filter on the main thread for each new LiveData value,
        // so each value can start a delete.
        return Transformations.map(liveData, result -> filter.filterAndSync(result));
    }

    public Single<List<AutoUploadSourceFolder>> observeCount() {
        // The repository read is subscribed on io. The map then filters the one list it emits.
        Single<List<AutoUploadSourceFolder>> single = repository.observeFiles().subscribeOn(Schedulers.io());
        FileSyncFilter filter = syncFilter;
        Objects.requireNonNull(filter);
        return single.map(result -> filter.filterAndSync(result));
    }

    public Observable<List<AutoUploadSourceFolder>> observeStatus() {
        // Every change from the repository is filtered again, so each emission can start a new
        // delete that replaces the previous one.
        Observable<List<AutoUploadSourceFolder>> single = repository.observeChanges().subscribeOn(Schedulers.io());
        FileSyncFilter filter = syncFilter;
        Objects.requireNonNull(filter);
        return single.map(result -> filter.filterAndSync(result));
    }

    public void attachView(ResultCallback resultCallback) {
        syncFilter.attachView(resultCallback);
    }
}
