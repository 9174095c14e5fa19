/*
 * Decides folder writability, choosing the source when the method is called. With network it loads
 * fresh metadata through MetaGatewayLoader; offline it uses the given FileInfo's own flag or the
 * cached file manager for a path. Every path ends in a Boolean, with missing metadata, absent
 * cache entries and errors all mapped to false.
 */
package com.belnonex.evmelix.manager.permission.teamfolder_permission_loader;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Provider;

public class FolderPermissionLoaderImpl implements FolderPermissionLoader {

    private final MetaGatewayLoader metaGatewayLoader;
    private final Availability networkAvailability;
    /**
     * Held as a provider so the cache manager is resolved only on an offline path lookup.
     */
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    private final Logger logger;

    @Inject
    public FolderPermissionLoaderImpl(MetaGatewayLoader metaGatewayLoader,
                                      @Network Availability networkAvailability,
                                      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                                      Logger logger) {
        this.metaGatewayLoader = metaGatewayLoader;
        this.networkAvailability = networkAvailability;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.logger = logger;
    }

    @Override
    public Single<Boolean> isFolderWritable(FileInfo fileInfo) {
        // Network availability is checked once when the Single is built, not when it is
        // subscribed.
        if (networkAvailability.available()) {
            // A result without metadata counts as not writable.
            return metaGatewayLoader.load(fileInfo)
                    .map(result -> result.getResult() != null && result.getResult().isWritable())
                    .onErrorReturn(this::onErrorReturn);
        } else {
            // Offline the passed object's own flag is trusted as it stands.
            return Single.just(fileInfo.isWritable());
        }
    }

    @Override
    public Single<Boolean> isFolderWritable(String fullPath) {
        if (networkAvailability.available()) {
            return metaGatewayLoader.load(fullPath)
                    .map(result -> result.getResult() != null && result.getResult().isWritable())
                    .onErrorReturn(this::onErrorReturn);
        } else {
            return cachedRemoteFileMgrProvider.get()
                    .getFileFromCacheWithoutChildrenAndShares(fullPath)
                    .map(optionalFileInfo -> optionalFileInfo.transform(FileInfo::isWritable).or(false))
                    .onErrorReturn(this::onErrorReturn);
        }
    }

    /**
     * Logs and maps any error to false, so callers cannot tell a failure from a read-only folder.
     */
    private Boolean onErrorReturn(Throwable e) {
        logger.printStackTrace(e);
        return false;
    }
}
