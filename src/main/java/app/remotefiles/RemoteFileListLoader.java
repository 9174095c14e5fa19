/*
 * Loads the children of one remote directory as an RxJava Single for a fixed GetDirConfig. load
 * fetches the updated directory, rejects it if its path differs from the requested one, and maps
 * it to its children. A WrongUserKeyException is replaced by the cached listing. Any remaining
 * error is translated by mapError.
 */
package app.remotefiles;

import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.storage3.RemoteStorage;

import data.DataSource;

import directory.DirectoryFromCacheUseCase;
import directory.UpdatedDirectoryUseCase;

import app.result.Result;

import availability.NetworkAvailability;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.exceptions.WrongUserKeyException;
import com.belnonex.evmelix.domain.exception.FilePathHasBeenChangedException;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.views.filemanager.entity_view.gateway.remote.RemoteFilesLoadingException;

import java.util.ArrayList;
import java.util.List;

public class RemoteFileListLoader implements DataSource {
    /**
     * Used only to delete the requested path when the loaded directory reports a different one.
     */
    private final RemoteStorage fileDeleter;
    private final DirectoryFromCacheUseCase fileStore;
    private final UpdatedDirectoryUseCase filesRepository;
    private final GetDirConfig request;
    private final NetworkAvailability networkStatus;

    /** Falls back to the cached directory listing when the user key is wrong. */
    private class WrongKeyRecovery implements SingleTransformer {
        private WrongKeyRecovery() {
        }

        /**
         * Only a WrongUserKeyException switches to the cached listing. Every other error is
         * re-emitted unchanged for mapError to handle.
         */
        private SingleSource recover(Throwable th) {
            return th instanceof WrongUserKeyException ? RemoteFileListLoader.this.loadRemoteFiles() : Single.error(th);
        }

        @Override // io.reactivex.rxjava3.core.SingleTransformer
        public Single apply(Single single2) {
            return single2.onErrorResumeNext(th -> recover((Throwable) th));
        }
    }

    RemoteFileListLoader(GetDirConfig getDirConfig, UpdatedDirectoryUseCase updatedDirectoryUseCase, DirectoryFromCacheUseCase directoryFromCacheUseCase, RemoteStorage remoteStorage, NetworkAvailability networkAvailability) {
        this.request = getDirConfig;
        this.filesRepository = updatedDirectoryUseCase;
        this.fileStore = directoryFromCacheUseCase;
        this.fileDeleter = remoteStorage;
        this.networkStatus = networkAvailability;
    }

    /**
     * An empty cache becomes Result.empty and then an empty list, so this Single succeeds with no
     * items instead of failing.
     */
    private Single loadRemoteFiles() {
        return this.fileStore.execute(this.request).map(value -> Result.of(value)).defaultIfEmpty(Result.empty()).map(result -> toFileList((Result) result));
    }

    /**
     * Checks run in a fixed order. A path change always passes through. Without a connection every
     * other error becomes NoInternetConnectionException. EvriMex errors pass through, and anything
     * else is wrapped.
     */
    private Single mapError(Throwable th) {
        if (th instanceof FilePathHasBeenChangedException) {
            return Single.error(th);
        }
        if (!this.networkStatus.isConnected()) {
            return Single.error(new NoInternetConnectionException());
        }
        if (th instanceof EvriMexNative.EvriMexException) {
            return Single.error(th);
        }
        return Single.error(new RemoteFilesLoadingException(th));
    }

    private static List toFileList(Result result) {
        List emptyList = new ArrayList();
        if (result.isPresent()) {
            // The children list is cloned as a shallow ArrayList copy, so the returned list is
            // separate from the one held by the cached RemoteDir.
            return (List) ((ArrayList) ((RemoteDir) result.get()).getChildren()).clone();
        }
        return emptyList;
    }

    private Single handlePathChanged(RemoteDir remoteDir) {
        // The stale requested path is deleted from RemoteStorage first. The path-change error is
        // emitted only after that delete completes, and if the delete fails, its error is emitted
        // instead.
        FilePathHasBeenChangedException filePathHasBeenChangedException = new FilePathHasBeenChangedException(this.request.getDirPath(), remoteDir.getInfo());
        return this.fileDeleter.delete(this.request.getDirPath()).andThen(Single.error(filePathHasBeenChangedException));
    }

    private Single verifyPath(RemoteDir remoteDir) {
        // The directory is accepted only if its path equals the requested path.
        if (this.request.getDirPath().equals(remoteDir.getInfo().getPath())) {
            return Single.just(remoteDir);
        }
        return handlePathChanged(remoteDir);
    }

    @Override // data.DataSource
    public Single load() {
        // Operator order matters here. WrongKeyRecovery is composed before onErrorResumeNext, so a
        // wrong key falls back to the cache before mapError sees it, and an error raised by that
        // fallback still reaches mapError.
        return this.filesRepository.execute(this.request).toSingle().flatMap(remoteDir -> verifyPath(remoteDir)).map(remoteDir -> ((RemoteDir) remoteDir).getChildren()).compose(new WrongKeyRecovery()).onErrorResumeNext(th -> mapError((Throwable) th));
    }
}
