/*
 * removeFile blocks the calling thread until the local store has deleted the path. It then fetches
 * that directory from the server and walks the tree depth-first. Each fetched directory is
 * uploaded to the local store as one RemoteDir, and every child that is a directory is fetched and
 * stored the same way. Fetches go through a lazy gateway built from the API client and service
 * locator and are subscribed on the io scheduler. Because they are awaited with blocking calls,
 * removeFile holds the caller for the whole walk.
 */
package app.sync2;

import java.util.List;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.RxUtils;
import app.directory2.DirectoryGatewayProviderImpl;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import io.reactivex.rxjava3.schedulers.Schedulers;
import session.Result;

/**
 * Deletes a folder from the storage and stores the folder and its subfolders again as loaded from the server.
 */
public class FileSyncer {

    private final RemoteStorage localStore;
    private final ApiClientWrapper apiService;
    private final ServiceLocator settings;

    FileSyncer(
            RemoteStorage localStore,
            ApiClientWrapper apiService,
            ServiceLocator settings
    ) {
        this.localStore = localStore;
        this.apiService = apiService;
        this.settings = settings;
    }

    public final void removeFile(String path) {
        // Deletion completes before syncFolder starts, so the fetched tree is stored only after
        // the old entries have been removed.
        RxUtils.blockingAwait(localStore.delete(path));
        syncFolder(path);
    }

    private void syncFolder(String path) {
        RemoteDir dir = RxUtils.blockingGet(new DirectoryGatewayProviderImpl(apiService, settings)
                .createLazyGateway(path)
                .produce()
                .map(result -> (RemoteDir) result.getValue())
                .subscribeOn(Schedulers.io()));
        // When no directory comes back, this branch is skipped without an error and nothing is
        // uploaded for it.
        if (dir != null) {
            RxUtils.blockingGet(localStore.upload(dir));
            for (Object item : dir.getChildren()) {
                FileInfo2 child = (FileInfo2) item;
                if (child.isDirectory()) {
                    // Recursion depth equals the folder nesting depth below path, and each level
                    // does its own blocking fetch and upload.
                    syncFolder(child.getPath());
                }
            }
        }
    }
}
