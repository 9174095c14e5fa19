/*
 * Chooses for each requested path whether the directory listing comes from the local cache or from
 * a wrapped loader. It reads the cached entry first. When the network is down, or the decorator
 * marks that entry as an encrypted folder, it returns the cached children. Otherwise it hands the
 * path to the delegate.
 */
package com.belnonex.evmelix.bll.files_loader;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.availability.Availability;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class CachedFilesLoader implements FilesLoader {

    private final FilesLoader delegate;
    private final Availability networkAvailability;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final IFileInfoDecorator fileInfoDecorator;

    public CachedFilesLoader(FilesLoader delegate,
                             Availability networkAvailability,
                             ICachedRemoteFileMgr cachedRemoteFileMgr,
                             IFileInfoDecorator fileInfoDecorator) {
        this.delegate = delegate;
        this.networkAvailability = networkAvailability;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.fileInfoDecorator = fileInfoDecorator;
    }

    @Override
    public Single<List<FileInfo>> load(String path) {
        // single(Optional.absent()) turns a cache stream that completes without items into an
        // absent value, so the decision below always gets an Optional.
        return cachedRemoteFileMgr.getDirFromCacheObservable(path).single(Optional.absent())
                                  .flatMap(new Function<Optional<RemoteFileInfo>, Single<List<FileInfo>>>() {
                                      @Override
                                      public Single<List<FileInfo>> apply(Optional<RemoteFileInfo> optional) {
                                          // Offline or encrypted folders are served from the cache only
                                          if (!networkAvailability.available() || (optional.isPresent() && fileInfoDecorator.isEncryptedFolder(optional.get()))) {
                                              // If the device is offline and nothing is cached,
                                              // the result is an empty list rather than an error.
                                              return Single.just(optional.isPresent() ? optional.get().getChilds() : Collections.<FileInfo>emptyList());
                                          } else {
                                              // If the device is online and the folder is not
                                              // encrypted, any cached entry is ignored and only
                                              // the delegate's result is used.
                                              return delegate.load(path);
                                          }
                                      }
                                  });
    }
}
