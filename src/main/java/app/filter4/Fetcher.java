/*
 * Fetches a path through a RemoteStorage taken from the provider on every call. fetch first calls
 * rename with the parent path and the file name, and a true result is emitted as it is. A false
 * result or an error falls through to getContent for the full path.
 */
package app.filter4;

import javax.inject.Provider;

import app.storage3.RemoteStorage;
import app.util3.PathUtils;
import io.reactivex.rxjava3.core.Single;

public class Fetcher {
    private final Provider clientProvider;

    public Fetcher(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    /**
     * The provider is asked again on each call, so fetch uses whatever client it supplies at that
     * moment.
     */
    private RemoteStorage client() {
        return (RemoteStorage) this.clientProvider.get();
    }

    private static Boolean returnFalse(Throwable th) {
        return false;
    }

    public Single fetch(String path) {
        String parentPath = PathUtils.getParentPath(path);
        String fileName = PathUtils.getFileName(path);
        // A failed or negative check falls through to the content request
        return client().rename(parentPath, fileName)
                .onErrorReturn(error -> returnFalse((Throwable) error))
                .filter(result -> ((Boolean) result).booleanValue())
                .switchIfEmpty(client().getContent(path));
    }
}
