package app.remote;

import app.model.FileInfo2;
import app.storage3.RemoteStorage;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes items on the server one after another, through the remote storage.
 */
public class RemoteDeleter {
    private final RemoteStorage remoteStorage;

    public RemoteDeleter(RemoteStorage remoteStorage) {
        this.remoteStorage = remoteStorage;
    }

    /**
     * Completes once every item is deleted; the first failure ends the run with its error.
     */
    public Completable delete(List<FileInfo2> items) {
        List<Completable> deletes = new ArrayList<>();
        for (FileInfo2 item : items) {
            deletes.add(remoteStorage.delete(item.getPath()));
        }
        return Completable.concat(deletes);
    }
}
