/*
 * Fetches the children of a remote folder through a directory gateway. If that request fails, it
 * falls back to the cached copy of the same folder, then keeps only the entries the image
 * predicate accepts. The cached copy is looked up by the folder path taken from the start image's
 * full path. Either source produces a list in the same shape, so subscribers cannot tell which one
 * answered.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.picture_viewer.predicate.ValidImagePredicate;
import com.belnonex.evmelix.utils.PathUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PagedRemoteFilesPictureViewerSourceProvider implements IPictureViewerSourceProvider {
    private final FileInfo startImage;
    private final ValidImagePredicate validImagePredicate;
    private final Gateway<RemoteFileInfo> directoryGateway;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final PathUtils pathUtils;

    public PagedRemoteFilesPictureViewerSourceProvider(
            ValidImagePredicate validImagePredicate,
            FileInfo startImage,
            Gateway<RemoteFileInfo> directoryGateway,
            ICachedRemoteFileMgr cachedRemoteFileMgr,
            PathUtils pathUtils) {
        this.startImage = startImage;
        this.validImagePredicate = validImagePredicate;
        this.directoryGateway = directoryGateway;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.pathUtils = pathUtils;
    }

    /**
     * The fallback observable is built when getFiles is called, so the cached path is computed
     * even when the remote call succeeds. The image filter runs on whichever list arrives.
     */
    @Override
    public Observable<List<FileInfo>> getFiles() {
        // Falls back to the cached folder content when the remote request fails
        return getRemoteDirChildren().onErrorResumeNext(getCachedDirChildren())
                .map(files -> getValidImages(files));
    }

    private Observable<List<FileInfo>> getRemoteDirChildren() {
        return directoryGateway.execute()
                .flatMap((DomainGatewayResult<RemoteFileInfo> result) -> {
                    // A gateway result without a value becomes an error carrying the gateway's
                    // error, which sends the stream to the cache fallback.
                    if (result.getResult() != null) {
                        return Observable.just(result.getResult());
                    } else {
                        return Observable.error(result.getError());
                    }
                })
                .map(RemoteFileInfo::getChilds);
    }

    /**
     * The folder path is derived from the start image, so this reads the cache entry of the folder
     * that contains that image.
     */
    private Observable<List<FileInfo>> getCachedDirChildren() {
        return cachedRemoteFileMgr
                .getDirFromCacheObservable(pathUtils.extractPath(startImage.getFullPath()))
                .map(result -> {
                    // A folder missing from the cache becomes an empty list rather than an error,
                    // so a failed remote call plus a cache miss yields no pictures.
                    if (result.isPresent()) {
                        return result.get().getChilds();
                    } else {
                        return new ArrayList<>();
                    }
                });
    }

    @Override
    public FileInfo getStartImage() {
        return startImage;
    }

    /**
     * Keeps the original order and returns a new list, leaving the source list unchanged.
     */
    private List<FileInfo> getValidImages(List<FileInfo> source) {
        List<FileInfo> files = new ArrayList<>();
        for (FileInfo fileInfo : source) {
            if (validImagePredicate.satisfied(fileInfo)) {
                files.add(fileInfo);
            }
        }
        return files;
    }
}
