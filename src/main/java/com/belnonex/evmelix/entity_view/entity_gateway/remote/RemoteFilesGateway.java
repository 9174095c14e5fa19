/*
 * Loads the children of one remote directory through the cached remote file manager and emits them
 * as a list. execute first asks whether the path is cached, then refreshes the entry if it is or
 * fetches it if not, using paged calls when an offset and limit were given. It then checks that
 * the returned path still matches and unwraps the children. On a wrong user key it falls back to
 * the cached listing. Finally it filters out service entries and maps failures to specific
 * exceptions. Every field is set once in a constructor and read by all these steps.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.remote;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.exceptions.WrongUserKeyException;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.exception.FilePathHasBeenChangedException;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.core.views.filemanager.entity_view.RemoteFilesLoadingException;
import com.belnonex.evmelix.encryption.predicate.EncryptionSystemFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.ShadowFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteFilesGateway implements Gateway<List<FileInfo>> {

    /**
     * Path used for the cache check, for fetching when no FileInfo is given, for the path-change
     * check and for the wrong-key cache fallback.
     */
    private final String path;
    /**
     * When present, fetch and refresh calls address the manager with this FileInfo instead of the
     * path.
     */
    private final Optional<FileInfo> fileInfo;
    private final Availability networkAvailability;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final SortType sortType;
    /**
     * When true, the filter also drops directories whose name equals the path provider's cache
     * user folder name.
     */
    private final boolean teamfolder;
    /**
     * Absent when the package-private constructor is used and present with the paging values when
     * the public one is used; this choice decides between paged and unpaged manager calls.
     */
    private final Optional<OffsetAndLimitBundle> offsetAndLimitBundle;
    private final ShadowFilePredicate shadowFilePredicate;
    private final SystemFilePredicate systemFilePredicate;
    private final EvmelixPathProvider pathProvider;

    RemoteFilesGateway(String path, Optional<FileInfo> fileInfo,
                       EvmelixPathProvider pathProvider,
                       ICachedRemoteFileMgr cachedRemoteFileMgr,
                       SortType sortType, Availability networkAvailability,
                       ShadowFilePredicate shadowFilePredicate,
                       SystemFilePredicate systemFilePredicate, boolean teamfolder) {
        this.path = path;
        this.fileInfo = fileInfo;
        this.pathProvider = pathProvider;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.networkAvailability = networkAvailability;
        this.sortType = sortType;
        this.shadowFilePredicate = shadowFilePredicate;
        this.systemFilePredicate = systemFilePredicate;
        this.teamfolder = teamfolder;
        this.offsetAndLimitBundle = Optional.absent();
    }

    public RemoteFilesGateway(String path, Optional<FileInfo> fileInfo,
                              EvmelixPathProvider pathProvider,
                              ICachedRemoteFileMgr cachedRemoteFileMgr,
                              SortType sortType, Availability networkAvailability,
                              ShadowFilePredicate shadowFilePredicate,
                              SystemFilePredicate systemFilePredicate,
                              boolean teamfolder, int offset, int limit) {
        this.path = path;
        this.fileInfo = fileInfo;
        this.pathProvider = pathProvider;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.networkAvailability = networkAvailability;
        this.shadowFilePredicate = shadowFilePredicate;
        this.systemFilePredicate = systemFilePredicate;
        this.sortType = sortType;
        this.teamfolder = teamfolder;
        this.offsetAndLimitBundle = Optional.of(new OffsetAndLimitBundle(offset, limit));
    }

    @Override
    public Observable<List<FileInfo>> execute() {
        // Order matters here. The path check runs before the children are read. The wrong-key
        // fallback only catches errors from the steps above it. The final onErrorResumeNext
        // catches errors from every earlier step, including filtering.
        return cachedRemoteFileMgr.isItemInCache(path)
                .flatMap(this::getOrUpdateDirInfo)
                .flatMap(this::verifyFilePathHasNotBeenChanged)
                .map(it -> Optional.fromNullable(it.getChilds()).or(Collections.emptyList()))
                .compose(new EncryptedObservableTransformer(path))
                .map(this::filterServiceFiles)
                .onErrorResumeNext(this::createErrorObservable);
    }

    /**
     * Cached paths are refreshed and uncached ones are fetched. For example, a cached path with
     * offset 20 and limit 10 calls updateDirInfo(20, 10), while an uncached path with no paging
     * calls getDirInfo(). transform uses the bundle when it is present, and or falls back to the
     * unpaged method.
     */
    private Observable<? extends FileInfo> getOrUpdateDirInfo(boolean inCache) {
        if (inCache) {
            return offsetAndLimitBundle
                    .transform(it -> updateDirInfo(it.offset, it.limit))
                    .or(this::updateDirInfo);
        } else {
            return offsetAndLimitBundle
                    .transform(it -> getDirInfo(it.offset, it.limit))
                    .or(this::getDirInfo);
        }
    }

    private Observable<FileInfo> verifyFilePathHasNotBeenChanged(FileInfo fileInfo) {
        // The comparison is an exact string match, so a reply for "/a/B" to a request for "/a/b"
        // counts as a change.
        if (path.equals(fileInfo.getPath())) {
            return Observable.just(fileInfo);
        }
        return onFilePathHasBeenChanged(fileInfo);
    }

    private Observable<FileInfo> onFilePathHasBeenChanged(FileInfo fileInfo) {
        FilePathHasBeenChangedException exception = new FilePathHasBeenChangedException(path, fileInfo);
        // The cache entry for the requested path is deleted first. The exception is emitted only
        // after the delete completes, and a failing delete emits its own error instead.
        return cachedRemoteFileMgr.delete(path).andThen(Observable.error(exception));
    }

    /**
     * Errors are handled in priority order. A path-change error passes unchanged. Otherwise, when
     * the network is unavailable at the time of the error, any error becomes
     * NoInternetConnectionException, even a native one. Native EvriMex errors pass as they are.
     * Everything else is wrapped in RemoteFilesLoadingException, which keeps the cause.
     */
    private Observable<List<FileInfo>> createErrorObservable(Throwable e) {
        if (e instanceof FilePathHasBeenChangedException) {
            return Observable.error(e);
        } else if (!networkAvailability.available()) {
            return Observable.error(new NoInternetConnectionException());
        }
        if (e instanceof EvriMexNative.EvriMexException) {
            return Observable.error(e);
        }
        return Observable.error(new RemoteFilesLoadingException(e));
    }

    /**
     * Serves as the wrong-key fallback. It reads the cached directory and returns an empty list
     * when nothing is cached, or otherwise a filtered copy of its children.
     */
    private Observable<List<FileInfo>> getDirFromCacheObservable(String path) {
        return cachedRemoteFileMgr.getDirFromCacheObservable(path)
                .map(optionalRemoteDir -> {
                    List<FileInfo> result = new ArrayList<>();
                    if (optionalRemoteDir.isPresent()) {
                        // The child list is cloned so that filtering never touches the cached
                        // directory's own list. The cast requires getChilds to return an
                        // ArrayList; any other list type throws ClassCastException.
                        result = (List<FileInfo>) ((ArrayList<FileInfo>) optionalRemoteDir.get().getChilds()).clone();
                    }
                    return filterServiceFiles(result);
                });
    }

    /**
     * An entry survives only if it passes all four filters: the hidden-file setting, not being a
     * shadow file, not being an encryption system file, and the teamfolder check. The result is a
     * new list, and the input list is left unchanged.
     */
    private List<FileInfo> filterServiceFiles(List<FileInfo> fileInfoList) {
        return Stream.of(fileInfoList)
                .filter(systemFilePredicate::satisfied)
                .filter(shadowFilePredicate::satisfied)
                .filter(it -> !new EncryptionSystemFilePredicate().satisfied(it))
                .filter(this::teamfolderFilter)
                .collect(Collectors.toList());
    }

    private boolean teamfolderFilter(FileInfo fileInfo) {
        // Outside teamfolder mode every entry passes; in teamfolder mode TeamfolderPredicate
        // decides.
        return !teamfolder || new TeamfolderPredicate(pathProvider).satisfied(fileInfo);
    }

    /**
     * This unpaged fetch and the three methods below all prefer the FileInfo over the path when
     * one was supplied.
     */
    private Observable<FileInfo> getDirInfo() {
        return fileInfo.isPresent() ? cachedRemoteFileMgr.getDirInfo(fileInfo.get(), sortType) :
                cachedRemoteFileMgr.getDirInfo(path, sortType);
    }

    private Observable<FileInfo> getDirInfo(int offset, int limit) {
        return fileInfo.isPresent() ? cachedRemoteFileMgr.getDirInfo(fileInfo.get(), offset, limit, sortType) :
                cachedRemoteFileMgr.getDirInfo(path, offset, limit, sortType);
    }

    /**
     * The refresh variants return RemoteFileInfo, which is why getOrUpdateDirInfo declares a
     * wildcard FileInfo type.
     */
    private Observable<RemoteFileInfo> updateDirInfo() {
        return fileInfo.isPresent() ? cachedRemoteFileMgr.updateDirInfo(fileInfo.get(), sortType) :
                cachedRemoteFileMgr.updateDirInfo(path, sortType);
    }

    private Observable<RemoteFileInfo> updateDirInfo(int offset, int limit) {
        return fileInfo.isPresent() ? cachedRemoteFileMgr.updateDirInfo(fileInfo.get(), offset, limit, sortType) :
                cachedRemoteFileMgr.updateDirInfo(path, offset, limit, sortType);
    }

    /**
     * Pairs the paging values so that one Optional can carry both.
     */
    private static class OffsetAndLimitBundle {

        final int offset;
        final int limit;

        OffsetAndLimitBundle(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
        }
    }

    /**
     * Turns a WrongUserKeyException from upstream into the cached listing for the path and passes
     * every other error through. At its one call site the argument is the gateway's own path, so
     * this field holds the same value as the outer one.
     */
    private class EncryptedObservableTransformer implements ObservableTransformer<List<FileInfo>, List<FileInfo>> {

        private final String path;

        EncryptedObservableTransformer(String encryptedPath) {
            this.path = encryptedPath;
        }

        @Override
        public Observable<List<FileInfo>> apply(Observable<List<FileInfo>> upstream) {
            return upstream.onErrorResumeNext(throwable -> {
                if (throwable instanceof WrongUserKeyException) {
                    return getDirFromCacheObservable(path);
                } else {
                    return Observable.error(throwable);
                }
            });
        }
    }

    private static class TeamfolderPredicate implements Predicate<FileInfo> {

        private final EvmelixPathProvider pathProvider;

        private TeamfolderPredicate(EvmelixPathProvider pathProvider) {
            this.pathProvider = pathProvider;
        }

        @Override
        public boolean satisfied(FileInfo fileInfo) {
            // Rejects only directories named like the cache user folder, so a plain file with that
            // name still passes. For example, a directory with that name and isDirectory true
            // returns false.
            return !(fileInfo.isDirectory() && fileInfo.getName().equals(pathProvider.getCacheUserFolderName()));
        }
    }
}
