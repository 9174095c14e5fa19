package app.files.sync;

import androidx.lifecycle.B_2;
import androidx.lifecycle.b0_2;

import java.util.List;
import java.util.Objects;

import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import callbacks.ResultCallback;
import qq.s_2;
import qq.z_2;

/**
 * Exposes repository folders after filtering out folders that are not offline-available; each
 * emission also triggers deletion of the filtered-out ones.
 */
public class FileListPresenter {

    private final FileRepository repository;
    private final FileSyncFilter syncFilter;

    public FileListPresenter(FileRepository repository, FileSyncFilter syncFilter) {
        this.repository = repository;
        this.syncFilter = syncFilter;
    }

    /**
     * filterAndSync has a side effect: it starts the deletion of the non-available folders on
     * every emission.
     */
    public B_2<List<AutoUploadSourceFolder>> observeFiles() {
        B_2<List<AutoUploadSourceFolder>> liveData = repository.getLiveData();
        FileSyncFilter filter = syncFilter;
        Objects.requireNonNull(filter);
        return b0_2.a(liveData, result -> filter.filterAndSync(result));
    }

    public z_2<List<AutoUploadSourceFolder>> observeCount() {
        // Subscribes on the Nq scheduler before mapping.
        z_2<List<AutoUploadSourceFolder>> single = repository.observeFiles().O(Nq.a_2.d());
        FileSyncFilter filter = syncFilter;
        Objects.requireNonNull(filter);
        return single.D(result -> filter.filterAndSync(result));
    }

    public s_2<List<AutoUploadSourceFolder>> observeStatus() {
        s_2<List<AutoUploadSourceFolder>> single = repository.observeChanges().i1(Nq.a_2.d());
        FileSyncFilter filter = syncFilter;
        Objects.requireNonNull(filter);
        return single.C0(result -> filter.filterAndSync(result));
    }

    public void attachView(ResultCallback resultCallback) {
        syncFilter.attachView(resultCallback);
    }
}
