/*
 * Reports as a Boolean whether a file or path is available and writable. When the network is
 * connected it asks the file opener. Otherwise loadItem answers from the FileInfo2 it was given,
 * and loadItemByPath asks the remote storage for a preview. Errors emitted by any of these Singles
 * are logged and turned into false.
 */
package app.items;

import javax.inject.Provider;

import app.cache3.FileOpener;

import app.log.Log2;

import app.model.FileInfo2;

import app.storage3.RemoteStorage;

import io.reactivex.rxjava3.core.Single;

import session.Result;

public class RemoteItemLoader implements ItemLoader {
    private final FileOpener api;
    private final availability.NetworkAvailability flags;
    /**
     * Resolved only when loadItemByPath runs offline, and then on every such call.
     */
    private final Provider localSource;

    public RemoteItemLoader(FileOpener fileOpener, availability.NetworkAvailability networkAvailability, Provider localSource) {
        this.api = fileOpener;
        this.flags = networkAvailability;
        this.localSource = localSource;
    }

    private static Boolean isLoaded(Result result) {
        // True only when the result holds a value and that FileInfo2 is writable.
        return Boolean.valueOf(result.getValue() != null && ((FileInfo2) result.getValue()).isWritable());
    }

    private static Boolean isLoadedResult(Result result) {
        return Boolean.valueOf(result.getValue() != null && ((FileInfo2) result.getValue()).isWritable());
    }

    private static Boolean isFound(app.result.Result result) {
        // The value is mapped to its writability; when map yields nothing, orElse supplies false.
        return (Boolean) result.map(fileInfo2 -> {
            return Boolean.valueOf(((FileInfo2) fileInfo2).isWritable());
        }).orElse(Boolean.FALSE);
    }

    private Boolean logError(Throwable th) {
        Log2.errorWithException(getClass().getSimpleName(), th);
        return Boolean.FALSE;
    }

    @Override
    public Single loadItem(FileInfo2 fileInfo2) {
        // Offline, loadItem does no request and emits the given item's own writability.
        if (this.flags.isConnected()) {
            return this.api.openFile(fileInfo2).map(result -> {
                return isLoaded((Result) result);
            }).onErrorReturn(th -> {
                return logError((Throwable) th);
            });
        }
        return Single.just(Boolean.valueOf(fileInfo2.isWritable()));
    }

    @Override
    public Single loadItemByPath(String path) {
        if (this.flags.isConnected()) {
            return this.api.openPath(path).map(result -> {
                return isLoadedResult((Result) result);
            }).onErrorReturn(th -> {
                return logError((Throwable) th);
            });
        }
        // Offline, path lookups fall back to a preview from the remote storage.
        return ((RemoteStorage) this.localSource.get()).getPreview(path).map(result -> {
            return isFound((app.result.Result) result);
        }).onErrorReturn(th -> {
            return logError((Throwable) th);
        });
    }
}
